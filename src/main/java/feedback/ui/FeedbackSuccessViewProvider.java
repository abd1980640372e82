/*
 * Supplies one view or intent value of the feedback success screen, chosen by kind when invoke is
 * called. Each call looks the value up again on the activity, so nothing is cached. Kinds 1 and 2
 * share findTextView, and kind 3 and any other value share readUserValue; both helpers switch on
 * kind again.
 */
package feedback.ui;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratedor.oversea.comic.R;
import com.dratedor.pay.feedback.FeedbackSuccessActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 视图提供者
 * View provider
 */
public final class FeedbackSuccessViewProvider extends Lambda<Object> implements Function0<Object> {
    /**
     * 0 gives the back image, 1 the again text, 2 the back text, 3 the user id, and any other
     * value the user name.
     */
    public final int kind;
    public final FeedbackSuccessActivity activity;

    public FeedbackSuccessViewProvider(FeedbackSuccessActivity activity, int kind) {
        super(0);

        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch(kind)
        {
            case 0:
                return (ImageView) this.activity.findViewById(R.id.iv_back);
            case 1:
                return findTextView();
            case 2:
                return findTextView();
            case 3:
                return readUserValue();
            default:
                return readUserValue();
        }
    }

    public final TextView findTextView() {
        switch(kind)
        {
            case 1:
                return (TextView) this.activity.findViewById(R.id.tv_again);
            default:
                // Reached for kind 2: invoke case 2 calls this method, no case here matches, and
                // it returns the tv_back view.
                return (TextView) this.activity.findViewById(R.id.tv_back);
        }
    }

    public final String readUserValue() {
        switch(kind)
        {
            case 3:
                Intent intent = this.activity.getIntent();
                return intent != null ? intent.getStringExtra("userId") : null;
            default:
                Intent intent2 = this.activity.getIntent();
                return intent2 != null ? intent2.getStringExtra("userName") : null;
        }
    }
}
