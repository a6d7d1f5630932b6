package app.prefs;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.dorralio.ios13keyboard.KeyboardApp;
import com.dorralio.ios13keyboard.keyboardView.SimpleIME;

/**
 * The app's own preferences file (remote config values, theme unlocks) and the keyboard's state in the
 * system input method settings.
 */
public class AppPreferences {

    public static SharedPreferences getPreferences() {
        // Needs KeyboardApp.onCreate to have set the instance. Within a process the system hands
        // out one SharedPreferences object per file name.
        return KeyboardApp.getInstance().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /** 1 = ads from AdMob; any other value (0 by default) shows none. */
    public static int getAdProvider() {
        return getPreferences().getInt("AdMobShowStatus", 0);
    }

    /** Whether this app's keyboard is among the enabled input methods. */
    public static boolean isKeyboardEnabled(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS);
        if (enabled == null) {
            return false;
        }
        // Entries are "id;subtypeHash;..." joined by ':'.
        for (String entry : enabled.split(":")) {
            // Keeps the component id: "pkg/.Svc;123" gives "pkg/.Svc"; an entry without ';' is
            // used whole.
            if (isThisKeyboard(context, entry.split(";")[0])) {
                return true;
            }
        }
        return false;
    }

    /** Whether this app's keyboard is the current input method. */
    public static boolean isKeyboardSelected(Context context) {
        // DEFAULT_INPUT_METHOD can be unset (null), and isThisKeyboard then returns false.
        return isThisKeyboard(context, Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD));
    }

    private static boolean isThisKeyboard(Context context, String id) {
        // Comparing ComponentNames makes the short "pkg/.Cls" form equal to the full class name.
        // Text without '/' unflattens to null and never matches.
        return id != null && new ComponentName(context, SimpleIME.class).equals(ComponentName.unflattenFromString(id));
    }
}
