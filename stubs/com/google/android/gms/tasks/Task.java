// Stand-in for Google Play services' Task: an operation that completes once, successfully with a
// result, with an exception, or cancelled.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract boolean isCanceled();

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    /** The listener is told on completion, at once if the task is already complete. */
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
