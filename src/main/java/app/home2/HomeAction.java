/*
 * Runs one of two home-screen actions on a MainActivity, chosen by an action code, as a
 * no-argument Kotlin lambda. invoke calls handle for every code and returns Unit. Code 0 opens
 * VipActivity with the extra "from" set to "homeVipCoupon". Code 1 and every other code call
 * openGooglePlay.
 */
package app.home2;

import android.content.Intent;

import kotlin.jvm.internal.Lambda;

import com.dratedor.oversea.comic.ui.home.MainActivity;
import com.dratedor.oversea.comic.ui.vip.VipActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeAction extends Lambda implements Function0 {
    public final int action;
    public final MainActivity activity;

    public HomeAction(MainActivity mainActivity, int i) {
        super(0);
        this.action = i;
        this.activity = mainActivity;
    }

    public final void handle() {
        int i = this.action;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                Intent intent = new Intent(mainActivity, VipActivity.class);
                intent.putExtra("from", "homeVipCoupon");
                mainActivity.startActivity(intent);
                return;
            case 1:
                mainActivity.openGooglePlay();
                return;
            default:
                mainActivity.openGooglePlay();
                return;
        }
    }

    @Override
    public final Object invoke() {
        // All three branches do the same thing, so the code matters only inside handle.
        switch (this.action) {
            case 0:
                handle();
                return Unit.INSTANCE;
            case 1:
                handle();
                return Unit.INSTANCE;
            default:
                handle();
                return Unit.INSTANCE;
        }
    }
}
