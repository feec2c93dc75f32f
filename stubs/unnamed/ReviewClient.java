// Stand-in for the store's in-app review service client. With no store here, a review-flow
// request answers at once through a Task, successful, with the review info: the package name the
// review is for.
package unnamed;

import com.google.android.gms.tasks.CompletableTask;
import com.google.android.gms.tasks.Task;

public class ReviewClient {
    public final ReviewConnection connection;

    public ReviewClient(ReviewConnection connection) {
        this.connection = connection;
    }

    public Task<Object> requestFlow() {
        CompletableTask<Object> task = new CompletableTask<>();
        task.complete(false, true, connection.context.getPackageName(), null);
        return task;
    }
}
