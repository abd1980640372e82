/*
 * Looper-bound handler for pending-result messages. Message 1 carries a Pair of callback and
 * result and invokes the callback with the result; a RuntimeException from the callback is
 * rethrown. Message 2 calls o with Status.i on a BasePendingResult. Any other code is logged
 * through Log.wtf with a fresh exception for its stack trace.
 */
package app.connection;

import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import androidx.compose.ui.platform.n0_2;

import apiclient.ApiResult;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import handlers.LooperHandler;
import text.TextBuilder;

public final class ResultHandler extends LooperHandler {
    public ResultHandler(Looper looper) {
        super(looper, 1);
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        switch (what) {
            case 1:
                Pair dataWrapper = (Pair) message.obj;
                TextBuilder.check(dataWrapper.first);
                ApiResult pendingResult = (ApiResult) dataWrapper.second;
                try {
                    ((ResultCallback) dataWrapper.first).onResult(pendingResult);
                } catch (RuntimeException e) {
                    n0_2 resultHolder = BasePendingResult.R;
                    throw e;
                }

            case 2:
                ((BasePendingResult) message.obj).o(Status.i);
                return;

            default:
                // Capacity 45 covers the 34-character prefix plus up to 11 characters for an int
                // such as -2147483648.
                StringBuilder stringBuilder = new StringBuilder(45);
                stringBuilder.append("Don't know how to handle message: ").append(what);
                Exception exception = new Exception();
                Log.wtf("BasePendingResult", stringBuilder.toString(), exception);
        }
    }
}
