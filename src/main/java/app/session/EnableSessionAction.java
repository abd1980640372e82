/*
 * Holds a suspend lambda that marks a SessionOwner enabled and cancels that owner's scope. invoke
 * builds a fresh copy through create and runs it at once with Unit, so each call starts from the
 * first step and shares no state with earlier runs.
 */
package app.session;

import jobs.CoroutineScope;
import jobs.IoScopeProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.Continuation;

import continuations.SuspendLambda;

import util.ViewUtils;

public final class EnableSessionAction extends SuspendLambda implements Function2 {
    public final SessionOwner session;

    @Override
    public final Object invoke(  Object object, Object object2) {
        // Both arguments are cast: a non-CoroutineScope first argument or a non-Continuation
        // second one throws ClassCastException.
        return ((EnableSessionAction) create( (CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    public EnableSessionAction(SessionOwner session, Continuation continuation) {
        super(2, continuation);
        this.session = session;
    }

    @Override
    public final Continuation create(Object obj,  Continuation continuation) {
        return new EnableSessionAction(session, continuation);
    }

    @Override
    public final Object invokeSuspend( Object obj) {
        // The incoming result goes through ViewUtils.checkResult before any session state changes.
        ViewUtils.checkResult(obj);
        SessionOwner session = this.session;
        // The flag is set before the scope is cancelled, so it already holds when the cancellation
        // takes effect.
        session.enabled = true;
        IoScopeProvider.cancel(session.scope);
        return Unit.INSTANCE;
    }
}
