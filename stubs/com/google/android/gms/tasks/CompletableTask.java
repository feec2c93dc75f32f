// Stand-in for the tasks Google Play services completes itself: a Task completed once through
// complete, telling its listeners on the completing thread.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public final class CompletableTask<TResult> extends Task<TResult> {
    private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private boolean successful;
    private TResult result;
    private Exception exception;

    /** Completes the task once: cancelled, or successful with the result, or failed with the exception. */
    public void complete(boolean canceled, boolean successful, TResult result, Exception exception) {
        List<OnCompleteListener<TResult>> toTell;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.canceled = canceled;
            this.successful = successful;
            this.result = result;
            this.exception = exception;
            toTell = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener<TResult> listener : toTell) {
            listener.onComplete(this);
        }
    }

    @Override
    public synchronized boolean isCanceled() {
        return canceled;
    }

    @Override
    public synchronized boolean isSuccessful() {
        return successful;
    }

    @Override
    public synchronized TResult getResult() {
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    @Override
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }
}
