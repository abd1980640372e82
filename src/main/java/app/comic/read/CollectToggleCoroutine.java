package app.comic.read;

import com.dratedor.oversea.comic.R;
import com.dratedor.oversea.comic.model.Comic;
import com.dratedor.oversea.comic.model.Config;
import com.dratedor.oversea.comic.model.Task;
import com.dratedor.oversea.comic.ui.read.ReadActivity;
import com.dratedor.oversea.comic.ui.task.TaskCenterViewModel;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import config.AppConfigHolder;

import androidx.lifecycle.ViewModelKt;


/**
 * Applies a new collected state to the reader: the comic's follow flag is set to 1 or 0 and the
 * collect icon is swapped. On collecting, the first newbie task with type 0 and status 0 is stored
 * on the activity and may be claimed, and the reader stays open. In every other case the activity
 * finishes.
 */
public final class CollectToggleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReadActivity activity;
    /**
     * Set by create from the Boolean argument; invokeSuspend reads it rather than its own
     * argument.
     */
    public boolean collected;

    @Override
    public final Object invoke(Object o, Object o2) {
        boolean booleanValue = ((Boolean) o).booleanValue();
        Continuation continuation = (Continuation) o2;
        return ((CollectToggleCoroutine) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean newCollected;
        Task.TaskType.TaskItem taskItem;
        ResultKt.throwOnFailure(obj);
        newCollected = collected;
        Comic comic = activity.getComic();
        if (comic != null) {
            comic.setFollow(newCollected ? 1 : 0);
        }
        activity.getBinding().includeReadController.ivCollect.setImageResource(newCollected ? R.mipmap.icon_read_view_collected :
                R.mipmap.icon_read_view_uncollected);
        // The reader is left unless a pending newbie task was found.
        boolean canFinish = true;
        if (newCollected) {
            Task task = AppConfigHolder.currentTask;
            Task.TaskType newbieList;
            List<Task.TaskType.TaskItem> taskList;
            // Any missing link in the chain (no current task, no newbie list, or no list) yields
            // an empty list, so the loop below finds nothing.
            if (task == null || (newbieList = task.getNewbieList()) == null || (taskList = newbieList.getList()) == null)
                taskList = CollectionsKt.emptyList();
            Iterator<Task.TaskType.TaskItem> myIterator = taskList.iterator();
            // Stops on the first item with task type 0 and status 0; running out of items leaves
            // taskItem null.
            do {
                if (!myIterator.hasNext()) {
                    taskItem = null;
                    break;
                }
                taskItem = myIterator.next();
            } while (!(taskItem.getTaskType() == 0 && taskItem.getStatus() == 0));
            if (taskItem != null) {
                activity.setNewbieTaskItem(taskItem);
                TaskCenterViewModel taskCenterViewModel = activity.getTaskCenterViewModel();
                int taskId = taskItem.getId();
                Config s = AppConfigHolder.config;
                // The claim is skipped only when a config exists with taskCenterSwitch 0. With no
                // config, or with a switch of 1, the task is claimed.
                if (!(s != null && s.getTaskCenterSwitch() == 0)) {
                    taskCenterViewModel.claimTask(taskId);
                }
                // Even when the claim is skipped, a found task keeps the reader open.
                canFinish = false;
            }
        }
        if (canFinish)
            activity.finish();

        return Unit.INSTANCE;
    }

    public CollectToggleCoroutine(ReadActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CollectToggleCoroutine collectToggleCoroutine = new CollectToggleCoroutine(activity, continuation);
        collectToggleCoroutine.collected = ((Boolean) obj).booleanValue();
        return collectToggleCoroutine;
    }
}
