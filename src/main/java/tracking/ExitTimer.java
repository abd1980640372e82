package tracking;

import java.lang.ref.WeakReference;

/** A tracked activity's pending exit, from its start until it resumes or stops. */
public final class ExitTimer {
    public WeakReference activityRef;
    public final int kind;

    public ExitTimer(WeakReference activityRef, int kind) {
        this.activityRef = activityRef;
        this.kind = kind;
    }

    public final void cancel() {
        activityRef = new WeakReference(null);
    }
}
