/*
 * Continuation frame for LauncherRepository.loadLauncherList. On resume it stores the incoming
 * value in result, flags label and hands itself back to loadLauncherList, which takes no other
 * argument.
 */
package rank;

import data.LauncherRepository;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadLauncherListContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final LauncherRepository service;

    public LoadLauncherListContinuation(LauncherRepository launcherRepository, Continuation continuation) {
        super(continuation);
        this.service = launcherRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.loadLauncherList(this);
    }
}
