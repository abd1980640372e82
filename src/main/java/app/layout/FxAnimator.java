/*
 * Abstract show and hide animation driver for a floating FxManagerView. The concrete object must
 * be an AnimatorConfig, which supplies the scale values and the duration. Each call cancels the
 * previous animator of its kind and builds a new set that runs scaleX, scaleY and alpha together.
 * The set is stored in the matching field and then started.
 */
package app.layout;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import app.anim.AnimatorConfig;

import com.petterp.floatingx.view.FxManagerView;

import java.util.Arrays;

public abstract class FxAnimator {

    /**
     * Last set built by show, replaced on each show call.
     */
    public AnimatorSet showAnimator;

    public AnimatorSet hideAnimator;

    // 显示时的动画：按配置的比例缩放并渐显
    public final void show(FxManagerView managerView) {
        Animator previous = showAnimator;
        if (previous != null) {
            previous.cancel();
        }
        // The cast throws ClassCastException unless the subclass is an AnimatorConfig.
        AnimatorConfig config = (AnimatorConfig) this;
        float[] scales = config.scales;
        // Each scale animator gets its own copy of the configured scale array.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(managerView, "scaleX", Arrays.copyOf(scales, scales.length));
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(managerView, "scaleY", Arrays.copyOf(scales, scales.length));
        ObjectAnimator alpha = ObjectAnimator.ofFloat(managerView, "alpha", new float[]{0.0F, 1.0F});
        AnimatorSet set = new AnimatorSet();
        set.setDuration(config.duration);
        set.play(scaleX).with(scaleY).with(alpha);
        showAnimator = set;

        boolean running = set.isRunning();
        Animator animator = showAnimator;
        if (running) {
            if (animator != null) {
                animator.getDuration();
            }
            return;
        }
        if (animator != null) {
            // Starting the set runs all three animations together for config.duration
            // milliseconds.
            animator.start();
        }
        Animator started = showAnimator;
        if (started != null) {
            started.getDuration();
            started.getStartDelay();
        }
    }

    // 隐藏时的动画，返回动画时长
    public final long hide(FxManagerView managerView) {
        Animator previous = hideAnimator;
        if (previous != null) {
            previous.cancel();
        }
        AnimatorConfig config = (AnimatorConfig) this;
        // Hiding always scales from full size to zero and fades out, ignoring the configured
        // scales.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(managerView, "scaleX", new float[]{1.0F, 0.0F});
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(managerView, "scaleY", new float[]{1.0F, 0.0F});
        ObjectAnimator alpha = ObjectAnimator.ofFloat(managerView, "alpha", new float[]{1.0F, 0.0F});
        AnimatorSet set = new AnimatorSet();
        set.setDuration(config.duration);
        set.play(scaleX).with(scaleY).with(alpha);
        hideAnimator = set;

        boolean running = set.isRunning();
        Animator animator = hideAnimator;
        long totalDuration = 0L;
        if (running) {
            return animator != null ? animator.getDuration() : totalDuration;
        }
        if (animator != null) {
            animator.start();
        }
        Animator started = hideAnimator;
        if (started != null) {
            long duration = started.getDuration();
            // Example: with config.duration 300 and the new set's default start delay of 0, hide
            // returns 300 milliseconds.
            totalDuration = started.getStartDelay() + duration;
        }
        return totalDuration;
    }

}
