/*
 * Base for a pull-to-refresh header on SimpleComponent that colours a title, an arrow and a
 * progress view. onInitialized keeps the RefreshKernel and asks it to paint the background in
 * primaryColor; setPrimaryColors updates that background and the accent colour. Starting or
 * releasing the refresh shows and animates the progress view, and detaching cancels the
 * animations. Measuring pads or centres the content around the height of the tallest child.
 */
package refresh2;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import ui.loading.LoadingDrawableBase;
import ui.loading.SpinnerDrawable;

/**
 * The title, arrow and progress views must be set before use. applyColor, onStartAnimator and detach
 * dereference them without null checks.
 */
public abstract class RefreshHeaderBase extends SimpleComponent {

    public TextView titleView;
    public ImageView arrowView;
    public ImageView progressView;
    public TriangleArrowDrawable arrowDrawable;
    public SpinnerDrawable progressDrawable;
    public RefreshKernel listener;
    public int reboundDuration = 500;
    /**
     * Background colour requested from the kernel; it stays 0 until setPrimaryColors sets it.
     */
    public int primaryColor;
    /**
     * True after a direct applyColor call, so setPrimaryColors then leaves the accent colour
     * alone.
     */
    public boolean primaryColorSet;
    /**
     * The 20 defaults are replaced on the first measure by the view's own padding, with 20dp used
     * for a side that is zero.
     */
    public int paddingTop = 20;
    public int paddingBottom = 20;
    /**
     * 0 means no child height has been recorded; once nonzero it holds the tallest child's height
     * and is not updated again.
     */
    public int maxChildHeight = 0;
    /**
     * Stops a nested setPrimaryColors call made during the background redraw.
     */
    public boolean colorsApplying;

    /**
     * The text colour is always set; each drawable that exists gets the colour on its paint, and
     * its view is invalidated to redraw.
     */
    public final void applyColor(int i) {
        this.primaryColorSet = true;
        this.titleView.setTextColor(i);
        LoadingDrawableBase loadingDrawableBase = this.arrowDrawable;
        if (loadingDrawableBase != null) {
            loadingDrawableBase.paint.setColor(i);
            this.arrowView.invalidateDrawable(this.arrowDrawable);
        }
        LoadingDrawableBase loadingDrawableBase2 = this.progressDrawable;
        if (loadingDrawableBase2 != null) {
            loadingDrawableBase2.paint.setColor(i);
            this.progressView.invalidateDrawable(this.progressDrawable);
        }
    }

    @Override
    public void setPrimaryColors(int... iArr) {
        if (iArr.length > 0) {
            // An image background is left as it is; only the first colour is used for the
            // background.
            if (!(getBackground() instanceof BitmapDrawable) && !this.colorsApplying) {
                int i2 = iArr[0];
                this.colorsApplying = true;
                this.primaryColor = i2;
                RefreshKernel listener = this.listener;
                if (listener != null) {
                    listener.requestDrawBackgroundFor(this, i2);
                }
                this.colorsApplying = false;
            }
            if (!this.primaryColorSet) {
                // Example: setPrimaryColors(bg, fg) paints the background bg, colours text and
                // drawables fg, then clears the flag that applyColor set, so a later call can
                // recolour them.
                if (iArr.length > 1) {
                    applyColor(iArr[1]);
                }
                this.primaryColorSet = false;
            }
        }
    }

    public RefreshHeaderBase(Context context) {
        super(context, null, 0);
        this.mSpinnerStyle = SpinnerStyle.Translate;
    }

    @Override
    public final void onInitialized(RefreshKernel listener, int i, int i2) {
        this.listener = listener;
        listener.requestDrawBackgroundFor(this, this.primaryColor);
    }

    @Override
    public final void onStartAnimator(RefreshLayout kernel, int i, int i2) {
        View view = this.progressView;
        // Only a hidden progress view is started, so repeated calls do not restart the animation.
        if (view.getVisibility() != VISIBLE) {
            view.setVisibility(VISIBLE);
            Drawable drawable = this.progressView.getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).start();
            } else {
                // Without an Animatable drawable the view itself spins: 36000 degrees over 100000
                // ms is 100 turns, one per second.
                view.animate().rotation(36000.0f).setDuration(100000L);
            }
        }
    }

    @Override
    public final void onReleased(RefreshLayout kernel, int i, int i2) {
        onStartAnimator(kernel, i, i2);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        View view = this.arrowView;
        View view2 = this.progressView;
        view.animate().cancel();
        view2.animate().cancel();
        // A running Animatable drawable is stopped as well, so no animation outlives the window.
        Drawable drawable = this.progressView.getDrawable();
        if (drawable instanceof Animatable) {
            Animatable animatable = (Animatable) drawable;
            if (animatable.isRunning()) {
                animatable.stop();
            }
        }
    }

    @Override
    public final void onMeasure(int i, int i2) {
        // Only on the first measure: the view's own padding is kept, a zero side becomes 20dp, and
        // clipping is turned off so children can draw into the padding.
        if (this.maxChildHeight == 0) {
            this.paddingTop = getPaddingTop();
            this.paddingBottom = getPaddingBottom();
            if (this.paddingTop == 0 || this.paddingBottom == 0) {
                int paddingLeft = getPaddingLeft();
                int paddingRight = getPaddingRight();
                int i3 = this.paddingTop;
                this.paddingTop = i3 == 0 ? SmartUtil.dp2px(20.0f) : i3;
                int i4 = this.paddingBottom;
                this.paddingBottom = i4 == 0 ? SmartUtil.dp2px(20.0f) : i4;
                setPadding(paddingLeft, this.paddingTop, paddingRight, this.paddingBottom);
            }
            setClipToPadding(false);
        }
        if (View.MeasureSpec.getMode(i2) == MeasureSpec.EXACTLY) {
            int size = View.MeasureSpec.getSize(i2);
            int i5 = this.maxChildHeight;
            // On the first measure maxChildHeight is 0, so the padding is 0. Later, a size of 100
            // against a tallest child of 140 gives -20 at top and bottom.
            if (size < i5) {
                // Negative padding keeps the content centered when the height is too small
                int i6 = (size - i5) / 2;
                setPadding(getPaddingLeft(), i6, getPaddingRight(), i6);
            } else {
                setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
            }
        } else {
            setPadding(getPaddingLeft(), this.paddingTop, getPaddingRight(), this.paddingBottom);
        }
        super.onMeasure(i, i2);
        // If every child measures 0, the search runs again on the next measure.
        if (this.maxChildHeight == 0) {
            for (int i7 = 0; i7 < getChildCount(); i7++) {
                int measuredHeight = getChildAt(i7).getMeasuredHeight();
                if (this.maxChildHeight < measuredHeight) {
                    this.maxChildHeight = measuredHeight;
                }
            }
        }
    }
}
