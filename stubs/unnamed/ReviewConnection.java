// Stand-in for the connection to the store's in-app review service: it holds the application
// context the service is asked for.
package unnamed;

import android.content.Context;

public class ReviewConnection {
    public final Context context;

    public ReviewConnection(Context context) {
        this.context = context;
    }
}
