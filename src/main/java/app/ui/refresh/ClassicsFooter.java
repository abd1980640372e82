package app.ui.refresh;

import refresh.d_2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bg.c_2;

import com.dratedor.oversea.comic.R;

import refresh2.b_2;

/**
 * Load-more footer with an arrow, a progress image and a title. Each text comes from a styled
 * attribute or falls back to an app string resource.
 */
public final class ClassicsFooter extends b_2 implements ag.b_2 {

    public boolean noMoreData;
    
    public final String pullingText;
    public final String releaseText;
    public final String loadingText;
    public final String refreshingText;
    public final String finishText;
    public final String failedText;
    public final String nothingText;

    public ClassicsFooter(final Context context) {
        super(context);
        this.noMoreData = false;
        // The layout must be inflated before the views below are looked up, or findViewById
        // returns null.
        View.inflate(context, R.layout.srl_classics_footer, this);
        final ImageView arrowView = (ImageView) this.findViewById(R.id.srl_classics_arrow);
        this.e = arrowView;
        final ImageView progressView = (ImageView) this.findViewById(R.id.srl_classics_progress);
        this.f = progressView;
        this.d = (TextView) this.findViewById(R.id.srl_classics_title);
        // The attribute set is null, so values come only from the context theme.
        final TypedArray ta = context.obtainStyledAttributes(null, xf.a_2.a);
        final RelativeLayout.LayoutParams layoutParamsArrow = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        final RelativeLayout.LayoutParams layoutParamsProgress = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        // The margin defaults to fg.a_2.c(20.0f) when unset. The progress image copies the arrow's
        // margin.
        layoutParamsArrow.rightMargin = ta.getDimensionPixelSize(4, fg.a_2.c(20.0f));
        layoutParamsProgress.rightMargin = layoutParamsArrow.rightMargin;
        layoutParamsArrow.width = ta.getLayoutDimension(3, layoutParamsArrow.width);
        layoutParamsArrow.height = ta.getLayoutDimension(3, layoutParamsArrow.height);
        layoutParamsProgress.width = ta.getLayoutDimension(6, layoutParamsProgress.width);
        layoutParamsProgress.height = ta.getLayoutDimension(6, layoutParamsProgress.height);
        // Index 7 is read last, so when present it overrides the separate sizes of both images.
        layoutParamsArrow.width = ta.getLayoutDimension(7, layoutParamsArrow.width);
        layoutParamsArrow.height = ta.getLayoutDimension(7, layoutParamsArrow.height);
        layoutParamsProgress.width = ta.getLayoutDimension(7, layoutParamsProgress.width);
        layoutParamsProgress.height = ta.getLayoutDimension(7, layoutParamsProgress.height);
        this.m = ta.getInt(8, this.m);

        // The stored int indexes c_2.h directly, so it must lie within that array's bounds.
        int ordinal = this.b.a;
        ordinal = ta.getInt(1, ordinal);
        this.b = c_2.h[ordinal];

        if (ta.hasValue(2)) {
            arrowView.setImageDrawable(ta.getDrawable(2));
        } else if (arrowView.getDrawable() == null) {
            this.h = new vf.a_2();
            this.h.a.setColor(-10066330);
            arrowView.setImageDrawable(this.h);
        }
        if (ta.hasValue(5)) {
            progressView.setImageDrawable(ta.getDrawable(5));
        } else if (progressView.getDrawable() == null) {
            this.i = new uf.b_2();
            this.i.a.setColor(-10066330);
            progressView.setImageDrawable(this.i);
        }
        if (ta.hasValue(17)) {
            d.setTextSize(0, ta.getDimensionPixelSize(17, fg.a_2.c(16.0f)));
        }
        if (ta.hasValue(9)) {
            l = ta.getColor(9, 0);
            k = true;

            // g may still be null during construction. When it is set, it receives the color at
            // once.
            if (g != null) {
                g.c(this, l);
            }
        }
        if (ta.hasValue(0)) {
            j(ta.getColor(0, 0));
        }

        pullingText = ta.hasValue(14) ? ta.getString(14) : context.getString(R.string.srl_footer_pulling);
        releaseText = ta.hasValue(16) ? ta.getString(16) : context.getString(R.string.srl_footer_release);
        loadingText = ta.hasValue(12) ? ta.getString(12) : context.getString(R.string.srl_footer_loading);
        refreshingText = ta.hasValue(15) ? ta.getString(15) : context.getString(R.string.srl_footer_refreshing);
        finishText = ta.hasValue(11) ? ta.getString(11) : context.getString(R.string.srl_footer_finish);
        failedText = ta.hasValue(10) ? ta.getString(10) : context.getString(R.string.srl_footer_failed);
        nothingText = ta.hasValue(13) ? ta.getString(13) : context.getString(R.string.srl_footer_nothing);

        // Must come after the last attribute read, because the TypedArray cannot be used once
        // recycled.
        ta.recycle();
        progressView.animate().setInterpolator(null);
        // The layout editor shows the loading state with the arrow hidden. At runtime the footer
        // starts in the pulling state with the progress image hidden.
        d.setText((isInEditMode() ? loadingText : pullingText));
        if (isInEditMode()) {
            arrowView.setVisibility(GONE);
        } else {
            progressView.setVisibility(GONE);
        }
    }

    @Override
    public final int h(final d_2 kernel, final boolean success) {
        final ImageView progressView = this.f;
        final Drawable drawable = progressView.getDrawable();
        if (drawable instanceof Animatable) {
            final Animatable animatable = (Animatable) drawable;
            if (animatable.isRunning()) {
                animatable.stop();
            }
        } else {
            // A drawable that is not Animatable is snapped back to zero rotation with no
            // animation.
            progressView.animate().rotation(0.0F).setDuration(0L);
        }
        progressView.setVisibility(GONE);
        if (this.noMoreData) {
            return 0;
        }
        d.setText(success ? finishText : failedText);
        return this.m;
    }

    @Override
    public final void c(final d_2 kernel,
            final bg.b_2 oldState, final bg.b_2 newState) {
        final View arrowView = this.e;
        if (!this.noMoreData) {
            switch (newState.ordinal()) {
                case 0:
                    arrowView.setVisibility(VISIBLE);
                    d.setText(this.pullingText);
                    // The arrow sits at 180 degrees while pulling and turns back to 0 when the
                    // release text shows.
                    arrowView.animate().rotation(180.0f);
                    break;
                case 2:
                    d.setText(this.pullingText);
                    arrowView.animate().rotation(180.0f);
                    break;
                case 6:
                    d.setText(this.releaseText);
                    arrowView.animate().rotation(0.0f);
                    break;
                case 10:
                case 12:
                    arrowView.setVisibility(GONE);
                    d.setText(this.loadingText);
                    break;
                case 11:
                    d.setText(this.refreshingText);
                    arrowView.setVisibility(GONE);
                    break;
                default:
            }

        }
    }

    @Override
    public final boolean d(final boolean b) {
        if (this.noMoreData != b) {
            this.noMoreData = b;
            final View arrowView = this.e;
            final TextView titleView = this.d;
            int visibility;
            if (b) {
                titleView.setText(this.nothingText);
                visibility = GONE;
            } else {
                titleView.setText(this.pullingText);
                visibility = VISIBLE;
            }
            arrowView.setVisibility(visibility);
            return true;
        }
        return true;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(int... colors) {
        if (b == c_2.e) {
            super.setPrimaryColors(colors);
        }
    }
}
