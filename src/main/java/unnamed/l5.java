package unnamed;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.function.Supplier;

/** d gives the app-link preferences of the running app. */
public final class l5 implements Supplier<SharedPreferences> {
    public static final l5 d = new l5();

    private l5() {
    }

    @Override
    public SharedPreferences get() {
        return ActivityThread.currentApplication().getSharedPreferences("applink_prefs", Context.MODE_PRIVATE);
    }
}
