package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/** Runs its entries one after another: h posts the steps on the main looper, j holds the entries. */
public final class cf {
    public final Handler h = new Handler(Looper.getMainLooper());
    public final ArrayList<bf> j = new ArrayList<>();
}
