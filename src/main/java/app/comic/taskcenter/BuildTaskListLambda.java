/*
 * Wraps buildTaskList as a one-argument suspend block that Kotlin's coroutine machinery can run.
 * invoke uses create to make a fresh instance bound to the given continuation, then runs
 * invokeSuspend, which calls buildTaskList with the held view model.
 */
package app.comic.taskcenter;

import com.dratedor.oversea.comic.ui.task.TaskCenterViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/** The request block of the task-centre list: buildTaskList(viewModel). */
public final class BuildTaskListLambda extends SuspendLambda implements Function1<Object, Object> {
    public final TaskCenterViewModel viewModel;
    public int label;

    public BuildTaskListLambda(TaskCenterViewModel model, Continuation continuation) {
        super(1, continuation);
        viewModel = model;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new BuildTaskListLambda(viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((BuildTaskListLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A resumption that carries a failure rethrows its exception here.
        ResultKt.throwOnFailure(obj);
        // A second resume, with label already 1, returns the list that buildTaskList delivered
        // instead of calling it again.
        if (label != 0) {
            return obj;
        }
        label = 1;
        // Returns the list, or COROUTINE_SUSPENDED; the list then comes back as obj on resumption.
        return BuildTaskListLambdaKt.buildTaskList(viewModel, this);
    }
}
