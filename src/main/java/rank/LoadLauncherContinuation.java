/*
 * Continuation frame for LauncherRepository.loadLauncher. On resume it stores the incoming value
 * in result, flags label and calls loadLauncher again with 0 and this frame, so the call can read
 * both fields.
 */
package rank;

import data.LauncherRepository;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadLauncherContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final LauncherRepository service;

    public LoadLauncherContinuation(LauncherRepository launcherRepository, Continuation continuation) {
        super(continuation);
        this.service = launcherRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.loadLauncher(0, this);
    }
}
