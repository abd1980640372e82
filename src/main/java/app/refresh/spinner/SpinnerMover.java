/*
 * Drives a SmartRefreshLayout by reading and writing its fields directly, so every method here
 * shares that one layout's state. moveSpinner stores a new offset in b, may push a drag state
 * through W0.updateState, shifts T0's content, then repositions or resizes R0 and S0 and reports
 * the move to them. updateState turns a requested RefreshState into y, setViceState,
 * setStateRefreshing, setStateLoading or a spring back. setComponentFlag records the a1 and b1
 * flags that moveSpinner reads when deciding to redraw.
 */
package app.refresh.spinner;

import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import refresh.RefreshComponent;
import refresh.RefreshFooter;
import refreshbase.BaseRefreshComponent;
import refreshconstant.RefreshState;
import refreshconstant.SpinnerStyle;
import refreshcontent.RefreshContent;

public final class SpinnerMover {
    public final SmartRefreshLayout refreshLayout;

    public SpinnerMover(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    /**
     * Returns the animator from the layout's p called with target i, 0, W and f; updateState uses
     * it with 0.
     */
    public final ValueAnimator animateSpring(int i) {
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        return smartRefreshLayout.p(i, 0, smartRefreshLayout.W, smartRefreshLayout.f);
    }

    /**
     * Positive i is handled through R0, negative through S0, and 0 through both; z enables the
     * drag-state update and the horizontal-drag reports.
     */
    public final void moveSpinner(int i, boolean z) {
        int i2;
        boolean z2;
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        // nothing to do when the spinner did not move and no component handles horizontal drags
        if (smartRefreshLayout.b == i) {
            RefreshComponent refreshComponent = smartRefreshLayout.R0;
            if (refreshComponent == null || !refreshComponent.isDragging()) {
                RefreshFooter refreshFooter = smartRefreshLayout.S0;
                if (refreshFooter == null || !((BaseRefreshComponent) refreshFooter).isDragging()) {
                    return;
                }
            }
        }
        // b is overwritten first, so every later read of b, including translations, sizes and the
        // i4 != b checks, sees the new offset while i4 keeps the old one.
        int i4 = smartRefreshLayout.b;
        smartRefreshLayout.b = i;
        float f2 = smartRefreshLayout.P0;
        float f3 = smartRefreshLayout.O0;
        if (z) {
            RefreshState viceState = smartRefreshLayout.Y0;
            // Release checks come before pull checks, so a pull past the threshold reports a
            // release state; i of 0 pushes nothing.
            if (viceState.isDragging || viceState.isOpening) {
                // A ratio below 10 is scaled by G0, otherwise it is taken as pixels: f3 = 2.5 with
                // G0 = 100 gives 250, so i = 300 asks for ReleaseToRefresh unless X0 is already
                // ReleaseToTwoLevel.
                if (i > (f3 < 10.0f ? smartRefreshLayout.G0 * f3 : f3)) {
                    if (smartRefreshLayout.X0 != RefreshState.ReleaseToTwoLevel) {
                        smartRefreshLayout.W0.updateState(RefreshState.ReleaseToRefresh);
                    }
                } else if (-i > (f2 < 10.0f ? smartRefreshLayout.I0 * f2 : f2) && !smartRefreshLayout.t0) {
                    smartRefreshLayout.W0.updateState(RefreshState.ReleaseToLoad);
                } else if (i < 0 && !smartRefreshLayout.t0) {
                    smartRefreshLayout.W0.updateState(RefreshState.PullUpToLoad);
                } else if (i > 0) {
                    smartRefreshLayout.W0.updateState(RefreshState.PullDownToRefresh);
                }
            }
        }
        RefreshContent refreshContent = smartRefreshLayout.T0;
        if (refreshContent != null) {
            // i2 is the content offset and z2 whether content moves: i passes through when w
            // returns true for R0, otherwise content snaps to 0 only if the old offset was
            // negative, e.g. i4 = -50, i = 30 gives i2 = 0, z2 = true.
            if (i >= 0) {
                boolean z4 = smartRefreshLayout.f0;
                if (smartRefreshLayout.w(smartRefreshLayout.R0, z4)) {
                    i2 = i;
                    z2 = true;
                } else if (i4 >= 0) {
                    i2 = 0;
                    z2 = false;
                } else {
                    i2 = 0;
                    z2 = true;
                }
            } else {
                i2 = 0;
                z2 = false;
            }
            // For i of 0 this runs after the block above and may override it; an old positive
            // offset with S0 rejected by w snaps content to 0.
            if (i <= 0) {
                boolean z3 = smartRefreshLayout.g0;
                if (smartRefreshLayout.w(smartRefreshLayout.S0, z3)) {
                    i2 = i;
                    z2 = true;
                } else if (i4 > 0) {
                    i2 = 0;
                    z2 = true;
                }
            }
            if (z2) {
                smartRefreshLayout.T0.moveContent(i2, smartRefreshLayout.P, smartRefreshLayout.Q);
                // Only when t0, u0 and h0 all hold does a Translate-style S0 follow the content,
                // clamped by Math.max so negative i2 leaves it at 0.
                if (smartRefreshLayout.t0 && smartRefreshLayout.u0 && smartRefreshLayout.h0) {
                    RefreshFooter view8 = smartRefreshLayout.S0;
                    if (view8 instanceof RefreshFooter && ((BaseRefreshComponent) view8).getSpinnerStyle() == SpinnerStyle.Translate && smartRefreshLayout.v(smartRefreshLayout.c0)) {
                        ((BaseRefreshComponent) smartRefreshLayout.S0).getView().setTranslationY(Math.max(0, i2));
                    }
                }
                RefreshComponent refreshComponent2;
                // A side needs a redraw when d0 is set and R0 is FixedBehind, or a1 is nonzero;
                // the S0 side uses e0 and b1.
                boolean z5 = smartRefreshLayout.d0 && (refreshComponent2 = smartRefreshLayout.R0) != null && refreshComponent2.getSpinnerStyle() == SpinnerStyle.FixedBehind;
                boolean headerNeedsDraw = z5 || smartRefreshLayout.a1 != 0;
                RefreshFooter refreshFooter2;
                boolean z6 = smartRefreshLayout.e0 && (refreshFooter2 = smartRefreshLayout.S0) != null && ((BaseRefreshComponent) refreshFooter2).getSpinnerStyle() == SpinnerStyle.FixedBehind;
                boolean footerNeedsDraw = z6 || smartRefreshLayout.b1 != 0;
                // Invalidate only when the new content offset or the old offset lies on a side
                // that needs a redraw.
                if (headerNeedsDraw && (i2 >= 0 || i4 > 0) || footerNeedsDraw && (i2 <= 0 || i4 < 0)) {
                    smartRefreshLayout.invalidate();
                }
            }
        }
        // Runs for a non-negative offset or a previously positive one, so a move from positive to
        // negative still reports 0 to R0.
        if ((i >= 0 || i4 > 0) && smartRefreshLayout.R0 != null) {
            int max = Math.max(i, 0);
            int i6 = smartRefreshLayout.G0;
            float f4 = smartRefreshLayout.M0;
            // i7 uses the same below-10 ratio rule with M0 and G0, e.g. M0 = 2.0 and G0 = 100 give
            // 200.
            int i7 = (int) (f4 < 10.0f ? f4 * i6 : f4);
            // f7 is the offset as a fraction of the f3 threshold: i = 125 against 250 gives 0.5;
            // beyond the threshold it exceeds 1.
            float f7 = max * 1.0f / (f3 < 10.0f ? f3 * i6 : f3);
            // R0 is only touched when v returns true for b0, or in RefreshFinish when z is false.
            if (smartRefreshLayout.v(smartRefreshLayout.b0) || (smartRefreshLayout.X0 == RefreshState.RefreshFinish && !z)) {
                // Skipped when the offset is unchanged, which can only happen here when the early
                // return was bypassed because a component is dragging.
                if (i4 != smartRefreshLayout.b) {
                    if (smartRefreshLayout.R0.getSpinnerStyle() == SpinnerStyle.Translate) {
                        smartRefreshLayout.R0.getView().setTranslationY(smartRefreshLayout.b);
                        // After translating R0, redraw only when a nonzero a1 has a Paint in U0
                        // and w rejects R0.
                        if (smartRefreshLayout.a1 != 0 && smartRefreshLayout.U0 != null) {
                            boolean z7 = smartRefreshLayout.f0;
                            if (!smartRefreshLayout.w(smartRefreshLayout.R0, z7)) {
                                smartRefreshLayout.invalidate();
                            }
                        }
                    } else if (smartRefreshLayout.R0.getSpinnerStyle().scale) {
                        View view2 = smartRefreshLayout.R0.getView();
                        ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
                        ViewGroup.MarginLayoutParams layoutParams2;
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            layoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams;
                        } else {
                            layoutParams2 = SmartRefreshLayout.k1;
                        }
                        // Height is remeasured to the offset minus vertical margins, floored at 0,
                        // with the measured width kept; non-margin params use the shared k1
                        // margins, and the view is placed at the left margin and topMargin plus
                        // K0.
                        view2.measure(View.MeasureSpec.makeMeasureSpec(view2.getMeasuredWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(Math.max((smartRefreshLayout.b - layoutParams2.bottomMargin) - layoutParams2.topMargin, 0), View.MeasureSpec.EXACTLY));
                        int i9 = layoutParams2.leftMargin;
                        int i10 = layoutParams2.topMargin + smartRefreshLayout.K0;
                        view2.layout(i9, i10, view2.getMeasuredWidth() + i9, view2.getMeasuredHeight() + i10);
                    }
                    smartRefreshLayout.R0.onMoving(f7, max, i6, i7, z);
                }
                if (z && smartRefreshLayout.R0.isDragging()) {
                    int i11 = (int) smartRefreshLayout.j;
                    int width = smartRefreshLayout.getWidth();
                    // Zero width is replaced by 1 so the ratio never divides by zero; j = 540 over
                    // width 1080 gives 0.5.
                    float f9 = smartRefreshLayout.j / (width == 0 ? 1 : width);
                    smartRefreshLayout.R0.onHorizontalDrag(f9, i11, width);
                }
            }
        }
        // Mirror of the R0 block with signs flipped, also entered in LoadFinish when z is false: i
        // = -80 gives i12 = 80.
        if ((i <= 0 || i4 < 0) && smartRefreshLayout.S0 != null) {
            int i12 = -Math.min(i, 0);
            int i13 = smartRefreshLayout.I0;
            float f10 = smartRefreshLayout.N0;
            int i14 = (int) (f10 < 10.0f ? f10 * i13 : f10);
            float f12 = i12 * 1.0f / (f2 < 10.0f ? f2 * i13 : f2);
            if (smartRefreshLayout.v(smartRefreshLayout.c0) || (smartRefreshLayout.X0 == RefreshState.LoadFinish && !z)) {
                if (i4 != smartRefreshLayout.b) {
                    if (((BaseRefreshComponent) smartRefreshLayout.S0).getSpinnerStyle() == SpinnerStyle.Translate) {
                        ((BaseRefreshComponent) smartRefreshLayout.S0).getView().setTranslationY(smartRefreshLayout.b);
                        if (smartRefreshLayout.b1 != 0 && smartRefreshLayout.U0 != null) {
                            boolean z8 = smartRefreshLayout.g0;
                            if (!smartRefreshLayout.w(smartRefreshLayout.S0, z8)) {
                                smartRefreshLayout.invalidate();
                            }
                        }
                    } else if (((BaseRefreshComponent) smartRefreshLayout.S0).getSpinnerStyle().scale) {
                        View view4 = ((BaseRefreshComponent) smartRefreshLayout.S0).getView();
                        ViewGroup.LayoutParams layoutParams3 = view4.getLayoutParams();
                        ViewGroup.MarginLayoutParams layoutParams4;
                        if (layoutParams3 instanceof ViewGroup.MarginLayoutParams) {
                            layoutParams4 = (ViewGroup.MarginLayoutParams) layoutParams3;
                        } else {
                            layoutParams4 = SmartRefreshLayout.k1;
                        }
                        // Height comes from the negated offset minus margins, floored at 0, and
                        // the bottom edge sits at measured height plus topMargin minus L0, so S0
                        // extends upward from there.
                        view4.measure(View.MeasureSpec.makeMeasureSpec(view4.getMeasuredWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(Math.max((-smartRefreshLayout.b) - layoutParams4.bottomMargin - layoutParams4.topMargin, 0), View.MeasureSpec.EXACTLY));
                        int i16 = layoutParams4.leftMargin;
                        int measuredHeight = (smartRefreshLayout.getMeasuredHeight() + layoutParams4.topMargin) - smartRefreshLayout.L0;
                        view4.layout(i16, measuredHeight - view4.getMeasuredHeight(), view4.getMeasuredWidth() + i16, measuredHeight);
                    }
                    ((BaseRefreshComponent) smartRefreshLayout.S0).onMoving(f12, i12, i13, i14, z);
                }
                if (z && ((BaseRefreshComponent) smartRefreshLayout.S0).isDragging()) {
                    int i18 = (int) smartRefreshLayout.j;
                    int width3 = smartRefreshLayout.getWidth();
                    float f14 = smartRefreshLayout.j / (width3 == 0 ? 1 : width3);
                    ((BaseRefreshComponent) smartRefreshLayout.S0).onHorizontalDrag(f14, i18, width3);
                }
            }
        }
    }

    /**
     * Stores the flag for whichever of R0 or S0 equals the component, checking R0 first; any other
     * component is ignored.
     */
    public final void setComponentFlag(RefreshComponent refreshComponent, int i) {
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        // U0 is created only for a nonzero flag, since moveSpinner's Translate branches require U0
        // together with a nonzero flag.
        if (smartRefreshLayout.U0 == null && i != 0) {
            smartRefreshLayout.U0 = new Paint();
        }
        if (refreshComponent.equals(smartRefreshLayout.R0)) {
            smartRefreshLayout.a1 = i;
        } else if (refreshComponent.equals(smartRefreshLayout.S0)) {
            smartRefreshLayout.b1 = i;
        }
    }

    /**
     * Each case acts on a fixed constant rather than refreshState, so what a state triggers
     * depends on its position in the RefreshState enum.
     */
    public final void updateState(RefreshState refreshState) {
        switch (refreshState.ordinal()) {
            // With b at 0 a non-None X0 goes to y(None); a nonzero b springs back to 0; None at
            // rest does nothing.
            case 0:
                RefreshState refreshState2 = this.refreshLayout.X0;
                RefreshState refreshState3 = RefreshState.None;
                if (refreshState2 != refreshState3 && this.refreshLayout.b == 0) {
                    this.refreshLayout.y(refreshState3);
                    return;
                } else if (this.refreshLayout.b != 0) {
                    animateSpring(0);
                    return;
                } else {
                    return;
                }
            // Downward states go to y only when X0 is not opening and v returns true for b0;
            // otherwise they go to setViceState.
            case 1:
                RefreshState refreshState4 = this.refreshLayout.X0;
                if (!refreshState4.isOpening && this.refreshLayout.v(this.refreshLayout.b0)) {
                    this.refreshLayout.y(RefreshState.PullDownToRefresh);
                    return;
                }
                this.refreshLayout.setViceState(RefreshState.PullDownToRefresh);
                return;
            // Upward states also need X0 not finishing and at least one of t0, h0 and u0 false
            // before reaching y.
            case 2:
                if (this.refreshLayout.v(this.refreshLayout.c0)) {
                    RefreshState refreshState5 = this.refreshLayout.X0;
                    if (!refreshState5.isOpening && !refreshState5.isFinishing && (!this.refreshLayout.t0 || !this.refreshLayout.h0 || !this.refreshLayout.u0)) {
                        this.refreshLayout.y(RefreshState.PullUpToLoad);
                        return;
                    }
                }
                this.refreshLayout.setViceState(RefreshState.PullUpToLoad);
                return;
            case 3:
                RefreshState refreshState6 = this.refreshLayout.X0;
                if (!refreshState6.isOpening && this.refreshLayout.v(this.refreshLayout.b0)) {
                    this.refreshLayout.y(RefreshState.PullDownCanceled);
                    // The recursive call runs case 0 on X0 and b as left by y, so it may reset the
                    // state or spring the offset back.
                    updateState(RefreshState.None);
                    return;
                }
                this.refreshLayout.setViceState(RefreshState.PullDownCanceled);
                return;
            case 4:
                if (this.refreshLayout.v(this.refreshLayout.c0) && !this.refreshLayout.X0.isOpening && (!this.refreshLayout.t0 || !this.refreshLayout.h0 || !this.refreshLayout.u0)) {
                    this.refreshLayout.y(RefreshState.PullUpCanceled);
                    updateState(RefreshState.None);
                    return;
                }
                this.refreshLayout.setViceState(RefreshState.PullUpCanceled);
                return;
            case 5:
                RefreshState refreshState7 = this.refreshLayout.X0;
                if (!refreshState7.isOpening && this.refreshLayout.v(this.refreshLayout.b0)) {
                    this.refreshLayout.y(RefreshState.ReleaseToRefresh);
                    return;
                }
                this.refreshLayout.setViceState(RefreshState.ReleaseToRefresh);
                return;
            case 6:
                if (this.refreshLayout.v(this.refreshLayout.c0)) {
                    RefreshState refreshState8 = this.refreshLayout.X0;
                    if (!refreshState8.isOpening && !refreshState8.isFinishing && (!this.refreshLayout.t0 || !this.refreshLayout.h0 || !this.refreshLayout.u0)) {
                        this.refreshLayout.y(RefreshState.ReleaseToLoad);
                        return;
                    }
                }
                this.refreshLayout.setViceState(RefreshState.ReleaseToLoad);
                return;
            case 7:
                RefreshState refreshState9 = this.refreshLayout.X0;
                if (!refreshState9.isOpening && this.refreshLayout.v(this.refreshLayout.b0)) {
                    this.refreshLayout.y(RefreshState.ReleaseToTwoLevel);
                    return;
                }
                this.refreshLayout.setViceState(RefreshState.ReleaseToTwoLevel);
                return;
            // Ordinal 8 and any unlisted ordinal pass the requested state straight to y.
            case 8:
            default:
                this.refreshLayout.y(refreshState);
                return;
            case 9:
                RefreshState refreshState10 = this.refreshLayout.X0;
                if (!refreshState10.isOpening && this.refreshLayout.v(this.refreshLayout.b0)) {
                    this.refreshLayout.y(RefreshState.RefreshReleased);
                    return;
                }
                this.refreshLayout.setViceState(RefreshState.RefreshReleased);
                return;
            case 10:
                RefreshState refreshState11 = this.refreshLayout.X0;
                if (!refreshState11.isOpening && this.refreshLayout.v(this.refreshLayout.c0)) {
                    this.refreshLayout.y(RefreshState.LoadReleased);
                    return;
                }
                this.refreshLayout.setViceState(RefreshState.LoadReleased);
                return;
            // Ordinals 11 and 12 bypass y and set refreshing or loading directly.
            case 11:
                this.refreshLayout.setStateRefreshing(true);
                return;
            case 12:
                this.refreshLayout.setStateLoading(true);
                return;
        }
    }
}
