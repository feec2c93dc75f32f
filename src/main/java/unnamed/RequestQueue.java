package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/** Runs its entries one after another: handler posts the steps on the main looper. */
public final class RequestQueue {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<RequestEntry> entries = new ArrayList<>();
}
