package feedback.ui;

import android.content.Intent;
import android.view.View;

import com.dratedor.pay.feedback.FeedbackActivity;
import com.dratedor.pay.feedback.FeedbackSuccessActivity;

/**
 * 反馈成功页点击
 * Clicks of the feedback-sent page, by kind: 0 (close) and 1 (back) leave it; 2 opens the feedback page again
 * for the same user.
 */
public final class FeedbackSuccessClickListener implements View.OnClickListener {
    public final FeedbackSuccessActivity activity;
    public final int kind;

    public FeedbackSuccessClickListener(FeedbackSuccessActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 2) {
            Intent intent = new Intent(activity, FeedbackActivity.class);
            intent.putExtra("userId", activity.getIntent().getStringExtra("userId"));
            intent.putExtra("userName", activity.getIntent().getStringExtra("userName"));
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
