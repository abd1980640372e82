/*
 * Supplies one object of the feedback form screen, chosen by kind: an adapter, a view found on the
 * activity, or a user value from the launching intent. invoke handles kinds 0 to 3 itself. It
 * passes kinds 4 to 7 to findTextView, and 8 or any other value to readUserExtra; both helpers
 * switch on kind again to pick the view id or the extra key.
 */
package feedback.ui;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratedor.oversea.comic.R;
import com.dratedor.pay.feedback.FeedbackActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 视图提供者
 * View provider
 */
public final class FeedbackViewProvider extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final FeedbackActivity activity;

    public FeedbackViewProvider(FeedbackActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Creates a new adapter on every call, so a caller that needs one shared adapter
                // must invoke this once and keep the result.
                return new FeedbackTypeAdapter(activity);
            case 1:
                return (EditText) activity.findViewById(R.id.et);
            case 2:
                return (ImageView) activity.findViewById(R.id.iv_back);
            case 3:
                return (RecyclerView) activity.findViewById(R.id.rv);
            case 4:
                return findTextView();
            case 5:
                return findTextView();
            case 6:
                return findTextView();
            case 7:
                return findTextView();
            case 8:
                return readUserExtra();
            default:
                return readUserExtra();
        }
    }

    public final TextView findTextView() {
        switch (kind) {
            case 4:
                return (TextView) activity.findViewById(R.id.tv_1);
            case 5:
                 return (TextView) activity.findViewById(R.id.tv_2);
            case 6:
                 return (TextView) activity.findViewById(R.id.tv_apply);
            default:
                 // Reached for kind 7: invoke passes 7 to findTextView, no case matches, and
                 // tv_text_length is returned.
                 return (TextView) activity.findViewById(R.id.tv_text_length);
        }
    }

    public final String readUserExtra() {
        switch (kind) {
            case 8: {
                Intent intent = activity.getIntent();
                // Null when the activity has no intent or the extra is absent.
                return intent != null ? intent.getStringExtra("userId") : null;
            }
            default: {
                Intent intent = activity.getIntent();
                return intent != null ? intent.getStringExtra("userName") : null;
            }
        }
    }
}
