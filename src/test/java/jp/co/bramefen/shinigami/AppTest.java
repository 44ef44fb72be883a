/*
 * Runs under Robolectric against the app's own package and checks two things. First, the app both
 * defines and requests its C2D_MESSAGE permission. Second, the generated R classes and the
 * packaged resource table hold the same ids.
 */
package jp.co.bramefen.shinigami;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void appDeclaresAndRequestsItsC2dMessagePermission() throws Exception {
        PackageManager packageManager = context.getPackageManager();
        // The permission's owning package must be this app, not another package declaring the same
        // name.
        assertEquals(context.getPackageName(), packageManager.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0).packageName);
        assertTrue(Arrays.asList(packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions).contains(Manifest.permission.C2D_MESSAGE));
    }

    @Test
    public void everyIdOpensItsOwnResourceAndNoOther() throws Exception {
        Resources resources = context.getResources();
        int ids = 0;
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                // The field's class and name must match the resource's type and entry name, so a
                // mismatched id fails here.
                assertEquals(type.getSimpleName() + "/" + field.getName(), resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id));
                resources.openRawResource(id).close();
                ids++;
            }
        }
        // Steps the type byte from 0x01 to 0x0f, scanning entries from zero until the first
        // missing id.
        for (int type = 0x7f010000; type < 0x7f100000; type += 0x10000) {
            try {
                for (int id = type; ; id++) {
                    resources.getResourceName(id);
                    ids--;
                }
            } catch (Resources.NotFoundException end) {
            }
        }
        // A count of zero means the R fields and the table entries number the same.
        assertEquals(0, ids);
    }
}
