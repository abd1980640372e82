/*
 * No-argument action that logs the user out through the activity's UserViewModel.
 */
package app.comic.taskcenter;

import com.dratedor.oversea.comic.ui.task.TaskCenterActivity;
import com.dratedor.oversea.comic.ui.user.UserViewModel;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TaskRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final TaskCenterActivity activity;
    /**
     * Both switches branch on mode, but every branch does the same thing, so any int value leads
     * to logout.
     */
    public final int mode;

    public TaskRefreshAction(TaskCenterActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        switch (mode) {
            case 0:
                refreshUser();
                break;
            default:
                refreshUser();
                break;

        }

        return Unit.INSTANCE;
    }

    /**
     * The UserViewModel is looked up from the activity on each call, not cached.
     */
    public final void refreshUser() {
        switch (this.mode) {
            case 0:
                ((UserViewModel) this.activity.getUserViewModel()).logout();
                return;
            default:
                ((UserViewModel) this.activity.getUserViewModel()).logout();
                return;
        }
    }
}
