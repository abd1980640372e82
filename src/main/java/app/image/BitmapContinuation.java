/*
 * Holds the saved state of a suspended HttpClient.loadBitmap call, so that resuming it re-enters
 * loadBitmap with this object and its bitmap field.
 */
package app.image;

import android.graphics.Bitmap;

import coroutines.Continuation;

import continuations.ContinuationImpl;

public final class BitmapContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public Bitmap bitmap;
    public final HttpClient loader;

    public BitmapContinuation(HttpClient loader, Continuation continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the lower bits of state, which hold the saved step, stay as
        // they were.
        this.state |= Integer.MIN_VALUE;
        return loader.loadBitmap(null, this);
    }
}
