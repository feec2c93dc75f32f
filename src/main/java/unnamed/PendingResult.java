package unnamed;

import java.util.concurrent.CompletableFuture;

/** An ad response still to come: completed with the response, or failed with the error. */
public final class PendingResult extends ComponentBase {
    public final CompletableFuture<AdResponse> future = new CompletableFuture<>();

    public PendingResult() {
        super("Ads");
    }

    public void complete(AdResponse response) {
        future.complete(response);
    }

    @Override
    public void fail(ResultException error) {
        future.completeExceptionally(error);
    }
}
