/*
 * Moves from the feedback form to the success page once submission is done. invoke builds a fresh
 * instance through create, which ignores the scope value and keeps only the activity. It then runs
 * invokeSuspend directly.
 */
package feedback.ui;

import android.content.Intent;

import com.dratedor.pay.feedback.FeedbackActivity;
import com.dratedor.pay.feedback.FeedbackSuccessActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import util.ViewUtils;

/**
 * 提交反馈后跳转到成功页的协程
 * Coroutine that opens the success page after feedback is submitted
 */
public final class FeedbackSubmitCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    public final FeedbackActivity activity;

    public FeedbackSubmitCoroutine(FeedbackActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ViewUtils.throwOnFailure(result);
        
        Intent intent = new Intent(activity, FeedbackSuccessActivity.class);
        // The success page reads these same extras by name, so the keys must match what
        // FeedbackSuccessViewProvider looks up.
        intent.putExtra("userId", activity.getIntent().getStringExtra("userId"));
        intent.putExtra("userName", activity.getIntent().getStringExtra("userName"));
        activity.startActivity(intent);
        // Finishing after startActivity removes the form from the back stack, so pressing back on
        // the success page does not return to it.
        activity.finish();
        
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        return ((FeedbackSubmitCoroutine) create(scope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FeedbackSubmitCoroutine(activity, completion);
    }
}
