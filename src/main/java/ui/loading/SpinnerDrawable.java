/*
 * Draws a wheel of twelve capsule-shaped spokes around the centre of its bounds and turns it in 30
 * degree steps. A looping ValueAnimator feeds values to onAnimationUpdate, which stores a snapped
 * angle and requests a redraw; draw then rotates the canvas by that angle and paints each spoke
 * with rising alpha. start and stop attach and detach this drawable as the animator's update
 * listener.
 */
package ui.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

public final class SpinnerDrawable extends LoadingDrawableBase implements Animatable, ValueAnimator.AnimatorUpdateListener {

    /**
     * Bounds size the spoke path was last built for; starting at 0 means the first draw with
     * non-empty bounds builds it.
     */
    public int cachedWidth = 0;
    public int cachedHeight = 0;
    public int angle = 0;
    public final Path path;
    public final ValueAnimator animator;

    public SpinnerDrawable() {
        path = new Path();
        // Values run from 30 to 3600 over ten seconds with no interpolator, which Android treats
        // as linear, and restart forever: roughly ten turns per cycle.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public final boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public final void start() {
        if (!animator.isRunning()) {
            // The listener is added only when not running, so repeated start calls do not register
            // it twice.
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public final void stop() {
        if (animator.isRunning()) {
            // Removing every listener lets a later start add this drawable again as the sole
            // update listener.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        final int value = (int) animator.getAnimatedValue();
        // snap the rotation to whole 30 degree steps
        angle = (value / 30) * 30;
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        final Rect bound = getBounds();
        final int width = bound.width();
        final int height = bound.height();
        // Spoke thickness unit: width 220 gives 10, and bounds narrower than 22 still get 1.
        final float minor = Math.max(1.0f, width / 22.0f);

        // The path is rebuilt only when the size changes, not on every frame.
        if (cachedWidth != width || cachedHeight != height) {
            cachedWidth = width;
            cachedHeight = height;
            path.reset();
            // Two circles joined by a rect form one spoke right of the centre: with width 220 and
            // minor 10, circles of radius 10 at x 210 and 170 plus a rect from 170 to 210 span x
            // 160 to 220.
            path.addCircle(width - minor, height / 2.0f, minor, Path.Direction.CW);
            path.addRect(width - minor * 5.0f, height / 2.0f - minor, width - minor, height / 2.0f + minor, Path.Direction.CW);
            path.addCircle(width - minor * 5.0f, height / 2.0f, minor, Path.Direction.CW);
        }

        canvas.save();
        // The snapped angle turns the whole wheel; canvas rotation accepts angles beyond 360.
        canvas.rotate(angle, width / 2.0f, height / 2.0f);

        // Twelve passes; under the alpha formula spoke 10 reaches exactly 255 and spoke 11 would
        // be 272 without the cap.
        for (int i = 0; i < 12; i++) {
            // Alpha rises by 17 per spoke, starting at 85 and capped at 255, so spokes drawn later are more opaque.
            paint.setAlpha(Math.min(255, (i + 5) * 17));
            // Each spoke turns 30 degrees past the last, so twelve cover a full circle; restore
            // then undoes all thirteen rotations so later drawing is unaffected.
            canvas.rotate(30, width / 2.0f, height / 2.0f);
            canvas.drawPath(path, paint);
        }

        canvas.restore();
    }
}
