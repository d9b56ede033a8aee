/*
 * Asks the UserManager system service whether the calling user is unlocked.
 */
package support.compat;

import android.content.Context;
import android.os.UserManager;

public abstract class UserUnlockHelper {

    public static boolean isUserUnlocked2(Context context) {
        UserManager userManager = context.getSystemService(UserManager.class);
        return userManager.isUserUnlocked();
    }


}
