/*
 * Runs a zero-argument settings callback chosen by a stored action code. Code 0 records a
 * cache-page quit click and code 1 a quit-popup quit click. Any other code records a quit-popup
 * confirm click, then starts a user request through the activity's UserViewModel. invoke sends
 * every code to handleAction and returns Unit.
 */
package app.setting;

import kotlin.jvm.internal.Lambda;

import com.dratedor.oversea.comic.ui.setting.SettingActivity;
import com.dratedor.oversea.comic.ui.user.UserViewModel;

import user.FetchUserCoins;
import user.RefreshUserData;
import user.RefreshUserInfo;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import app.base.RequestViewModel;

import analytics.EventTracker;

/**
 * Click callback created by SettingActivity; {@code action} selects which event is
 * tracked and whether the user request is launched.
 */
public final class SettingActionHandler extends Lambda<Unit> implements Function0<Unit> {

    /**
     * Only 0 and 1 have their own branches; any other value, including negatives, takes the
     * confirm-and-request path.
     */
    public final int action;
    public final SettingActivity activity;

    public final void handleAction() {
        final int type = this.action;
        final SettingActivity activity = this.activity;

        switch (type) {
            case 0:
                EventTracker.trackCachePageClick(activity, MapsKt.mapOf(TuplesKt.to("quit", "click")));
                return;

            case 1:
                EventTracker.trackQuitPopClick(activity, MapsKt.mapOf(TuplesKt.to("quit", "click")));
                return;

            default:
                EventTracker.trackQuitPopClick(activity, MapsKt.mapOf(TuplesKt.to("confirm", "click")));
                // The view model is fetched only on this path, so codes 0 and 1 never touch it.
                final UserViewModel userViewModel = (UserViewModel)activity.userViewModel.getValue();
                // Each of the three request objects is built from the same view model.
                RequestViewModel.launchRequest(userViewModel, new FetchUserCoins(userViewModel, null), new RefreshUserData(userViewModel, null), null, null, new RefreshUserInfo(userViewModel, null), null, false, null, 236);
        }
    }

    @Override
    public final Unit invoke() {
        // All branches behave the same, so the result does not depend on action.
        switch (this.action) {
            default:
                this.handleAction();
                return Unit.INSTANCE;
            case 0:
                this.handleAction();
                return Unit.INSTANCE;
            case 1:
                this.handleAction();
                return Unit.INSTANCE;
        }
    }

    public SettingActionHandler(final SettingActivity activity, final int action) {
        // The arity is 0 to match Function0.
        super(0);
        this.action = action;
        this.activity = activity;
    }
}
