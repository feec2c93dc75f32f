/*
 * Supplies the running app's private "applink_prefs" preferences. No Context has to be passed in,
 * and the private constructor leaves INSTANCE as the only object.
 */
package unnamed;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.function.Supplier;

/** INSTANCE gives the app-link preferences of the running app. */
public final class AppLinkPreferences implements Supplier<SharedPreferences> {
    public static final AppLinkPreferences INSTANCE = new AppLinkPreferences();

    private AppLinkPreferences() {
    }

    @Override
    public SharedPreferences get() {
        // The application is looked up again on every call, so nothing is held between calls.
        return ActivityThread.currentApplication().getSharedPreferences("applink_prefs", Context.MODE_PRIVATE);
    }
}
