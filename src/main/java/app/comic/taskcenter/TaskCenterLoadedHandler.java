/*
 * Reacts to a loaded Task. It stores the task in AppConfigHolder.currentTask and keeps only the
 * normal-list items whose task type is 1. From those items it sends TimeTaskUtil a node per item,
 * the largest time and the first item's date, with every time divided by 60. It then launches the
 * task list request on the activity's view model, and TaskListCollector writes that request's list
 * into mutablePoints.
 */
package app.comic.taskcenter;

import com.dratedor.oversea.comic.model.Task;
import com.dratedor.oversea.comic.ui.task.TaskCenterActivity;
import com.dratedor.oversea.comic.ui.task.TaskCenterViewModel;

import androidx.lifecycle.ViewModelKt;

import config.AppConfigHolder;

import kotlin.coroutines.Continuation;

import app.prefs.TimeTaskUtil;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class TaskCenterLoadedHandler extends Lambda implements Function1 {
    public final TaskCenterActivity activity;

    public TaskCenterLoadedHandler(TaskCenterActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Task localTask = (Task) obj;
        // This is stored before any null check, so a null task also overwrites the shared value
        // with null.
        AppConfigHolder.currentTask = localTask;
        // This stays 0 when the task, its normal list or the list's items are null, and when no
        // item has type 1.
        int maxTaskTimes = 0;

        List<Task.TaskType.TaskItem> localList = null;

        if (localTask != null) {
            Task.TaskType list = localTask.getNormalList();

            if (list != null) {
                Iterable<Task.TaskType.TaskItem> iterable = (Iterable<Task.TaskType.TaskItem>) list.getList();
                if (iterable != null) {
                    ArrayList<Task.TaskType.TaskItem> list2 = new ArrayList<>();

                    for (Task.TaskType.TaskItem component : iterable) {
                        // Only type 1 items are kept. The maximum, the date and the minute nodes
                        // below all work on this filtered list.
                        if (component.getTaskType() == 1) {
                            list2.add(component);
                        }
                    }
                    localList = list2;
                }
            }
        }

        // A null list and an empty filtered list end the same way: a maximum of 0, an empty date
        // and no nodes.
        List<Task.TaskType.TaskItem> list = localList;

        // Largest task time among the timed tasks
        if (list != null) {
            Iterator<Task.TaskType.TaskItem> itemIterator = list.iterator();

            Task.TaskType.TaskItem maxItem;
            // This finds the first item with the largest getTaskTimes. The comparison is strict,
            // so on a tie the earlier item wins. For example, times 300, 900, 900 select the
            // second item and give 900.
            if (itemIterator.hasNext()) {
                maxItem = itemIterator.next();
                if (itemIterator.hasNext()) {
                    int maxTimes = maxItem.getTaskTimes();
                    do {
                        Object element = itemIterator.next();
                        int elementTimes = ((Task.TaskType.TaskItem) element).getTaskTimes();
                        if (maxTimes < elementTimes) {
                            maxItem = (Task.TaskType.TaskItem) element;
                            maxTimes = elementTimes;
                        }
                    } while (itemIterator.hasNext());
                }
            } else {
                maxItem = null;
            }
            if (maxItem != null) {
                maxTaskTimes = maxItem.getTaskTimes();
            }
        }
        Task.TaskType.TaskItem firstItem = list == null ? null : (Task.TaskType.TaskItem) CollectionsKt.firstOrNull(list);
        // The date is taken from the first filtered item, not from the item with the largest time.
        // A missing date becomes the empty string.
        String date = firstItem == null ? null : firstItem.getDate();
        if (date == null) {
            date = "";
        }

        // The initial capacity matches the list size. The loop then adds one node per item, in
        // list order.
        List<Long> nodes = list == null ? null : new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        if (nodes == null) {
            nodes = CollectionsKt.emptyList();
        } else {
            Iterator<Task.TaskType.TaskItem> itemIterator = list.iterator();
            while (itemIterator.hasNext()) {
                // Division truncates: times 150 and 900 become nodes 2 and 15.
                nodes.add(Long.valueOf(itemIterator.next().getTaskTimes() / 60L));
            }
        }
        TimeTaskUtil.INSTANCE.updateMinuteNodes(nodes);

        // The maximum is truncated the same way, so 930 passes 15.
        TimeTaskUtil.INSTANCE.init(date, maxTaskTimes / 60L);

        int po = TaskCenterActivity.DEFAULT_POSITION;
        TaskCenterViewModel viewModel = activity.getTaskCenterViewModel();
        // The request runs in the view model's own scope. BuildTaskListLambda is the request and
        // TaskListCollector receives the resulting list; the null and false arguments are passed
        // to launchRequest as they are.
        viewModel.launchRequest(new BuildTaskListLambda(viewModel, (Continuation) null), new TaskListCollector(viewModel, (Continuation) null), null, null, null, null, false, ViewModelKt.getViewModelScope(viewModel));
        return Unit.INSTANCE;
    }

}
