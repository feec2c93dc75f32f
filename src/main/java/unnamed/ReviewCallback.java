package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Told when a review-flow request completes (kind 1, from the level); a successful one's result
 * is kept as ReviewHolder.reviewInfo.
 */
public class ReviewCallback implements OnCompleteListener<Object> {
    public final int kind;

    public ReviewCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (task.isSuccessful()) {
            ReviewHolder.reviewInfo = task.getResult();
        }
    }
}
