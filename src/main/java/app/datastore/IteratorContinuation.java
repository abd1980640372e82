/*
 * Suspended-call state for the static ImageLoaders.loadAll, keeping an Iterator and a Serializable
 * source beside the resume result and integer state. invokeSuspend records the result, sets the
 * sign bit of state and calls loadAll(owner, null, null, this).
 */
package app.datastore;

import java.io.Serializable;
import java.util.Iterator;

import app.imageload.ImageLoaders;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorContinuation extends ContinuationImpl {
    public final ImageLoaders owner;
    public Object result;
    public Iterator iterator;
    public int state;
    public Serializable source;

    public IteratorContinuation(ImageLoaders imageLoaders, Continuation continuation) {
        super(continuation);
        this.owner = imageLoaders;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return ImageLoaders.loadAll(this.owner, null, null, this);
    }
}
