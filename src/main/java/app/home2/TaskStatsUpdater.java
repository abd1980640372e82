/*
 * Takes a Task, stores it in AppConfigHolder.currentTask, and derives timing data for TimeTaskUtil
 * from the items in its normal list whose task type is 1. It builds that filtered list, finds the
 * largest task time and reads the date of the first item. It then converts each item's task time
 * to whole minutes. The minute list goes to updateMinuteNodes before init is called with the date
 * and the largest time in minutes. A shared instance is kept in the static field.
 */
package app.home2;

import com.dratedor.oversea.comic.model.Task;

import app.prefs.TimeTaskUtil;

import kotlin.jvm.internal.Lambda;

import config.AppConfigHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class TaskStatsUpdater extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final TaskStatsUpdater instance = new TaskStatsUpdater();

    public TaskStatsUpdater() {
        super(1);
    }

    @Override
    public final Unit invoke(Object obj) {
        Task.TaskType normalTaskType;
        List<Task.TaskType.TaskItem> list;
        Task task = (Task) obj;
        // The task is stored even when it is null, before any checks.
        AppConfigHolder.currentTask = task;
        ArrayList arrayList;
        if (task != null && (normalTaskType = task.getNormalList()) != null && (list = normalTaskType.getList()) != null) {
            arrayList = new ArrayList();
            for (Object obj2 : list) {
                if (((Task.TaskType.TaskItem) obj2).getTaskType() == 1) {
                    arrayList.add(obj2);
                }
            }
        } else {
            // A null task, normal list or item list leaves arrayList null, so the later steps fall
            // back to zero, an empty string and an empty list.
            arrayList = null;
        }
        // the largest task time among the type-1 tasks
        int i = 0;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            if (it.hasNext()) {
                // With a single item the comparison loop is skipped and that item's time is used.
                // Ties keep the earlier item.
                Object next = it.next();
                if (it.hasNext()) {
                    int taskTimes = ((Task.TaskType.TaskItem) next).getTaskTimes();
                    do {
                        Object next2 = it.next();
                        int taskTimes2 = ((Task.TaskType.TaskItem) next2).getTaskTimes();
                        if (taskTimes < taskTimes2) {
                            next = next2;
                            taskTimes = taskTimes2;
                        }
                    } while (it.hasNext());
                }
                Task.TaskType.TaskItem taskItem = (Task.TaskType.TaskItem) next;
                if (taskItem != null) {
                    i = taskItem.getTaskTimes();
                }
            }
        }
        long j = i;
        String str = "";
        if (arrayList != null) {
            Task.TaskType.TaskItem taskItem2 = (Task.TaskType.TaskItem) CollectionsKt.firstOrNull(arrayList);
            if (taskItem2 != null) {
                String date = taskItem2.getDate();
                if (date != null) {
                    str = date;
                }
            }
        }
        List arrayList2 = arrayList != null ? new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10)) : CollectionsKt.emptyList();
        if (arrayList != null) {
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                Object next3 = it2.next();
                long taskTimes3 = ((Task.TaskType.TaskItem) next3).getTaskTimes();
                // Integer division: a time of 150 becomes 2, and 59 becomes 0.
                arrayList2.add(Long.valueOf(taskTimes3 / 60));
            }
        }
        TimeTaskUtil.updateMinuteNodes(arrayList2);
        // j holds the maximum in raw units. For example, type-1 times of 90 and 150 give j = 150,
        // so init receives 2. The date is "" when the first item has none.
        TimeTaskUtil.init(str, j / 60);
        return Unit.INSTANCE;
    }
}
