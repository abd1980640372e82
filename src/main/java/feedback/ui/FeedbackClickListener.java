/*
 * Serves both buttons of the payment feedback page, chosen by the kind fixed at construction. The
 * submit path reads the selection from the FeedbackTypeAdapter behind R.id.rv and the text from
 * R.id.et, and sends them through sendPayFeedback. Only when that call succeeds does it launch
 * FeedbackSubmitCoroutine on the activity's lifecycle scope.
 */
package feedback.ui;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.dratedor.oversea.comic.R;
import com.dratedor.pay.feedback.FeedbackActivity;

import feedback.PayFeedbackSenderKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * 反馈页点击
 * Clicks of the payment feedback page, by kind: 0 closes it; 1 submits the chosen type and text (both required)
 * and opens the success page.
 */
public final class FeedbackClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;
    public final int kind;

    public FeedbackClickListener(FeedbackActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        // The cast below expects this list's adapter to be a FeedbackTypeAdapter; any other
        // adapter throws ClassCastException.
        RecyclerView list = activity.findViewById(R.id.rv);
        TextSpec type = ((FeedbackTypeAdapter) list.getAdapter()).getSelected();
        EditText input = activity.findViewById(R.id.et);
        // Trimming makes text of only spaces count as empty, so it stops the submit without a
        // message.
        String content = input.getText().toString().trim();
        if (type == null || content.isEmpty()) {
            return;
        }
        Log.d("AcmeBilling", "feedback type = " + type.type + " content = " + content);
        // The backend gets the type's localized label, not its type field, which only reaches the
        // log; on failure a toast shows instead.
        PayFeedbackSenderKt.sendPayFeedback(activity, activity.getString(type.stringId), content, () -> {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FeedbackSubmitCoroutine(activity, null));
            return Unit.INSTANCE;
        });
    }
}
