/*
 * Holds one permission name, prefixed with the package, as a compile-time string constant.
 */
package jp.co.bramefen.shinigami;

public final class Manifest {
        public static final class permission {
		public static final String C2D_MESSAGE="jp.co.bramefen.shinigami.permission.C2D_MESSAGE";
}
}
