/*
 * Runs a remote call whose outcome is delivered through an ApiMethodResult rather than a task.
 * execute hands the connection's RemoteClient to the result. A remote failure becomes a failed
 * Status, and a DeadObjectException fails the result and is then rethrown. A RuntimeException is
 * turned into a Status with code 10 through onException. register records the result in the
 * tracker and attaches a listener that removes it again.
 */
package app.connection;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import bridge.RemoteClient;
import checks.AnalyticsHolder;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import results.ApiMethodCall;
import results.ApiMethodResult;
import tracking.PendingTracker;

public final class ApiCallRunner extends ApiCall {
    public final ApiMethodResult pendingResult;

    public ApiCallRunner(ApiMethodCall pendingResult) {
        super(1);
        this.pendingResult = pendingResult;
    }

    @Override
    public final void onFailure(Status status) {
        try {
            BasePendingResult statusPendingResult = this.pendingResult;
            // Only failure statuses, where b is above zero, may be delivered; an
            // IllegalStateException from this check or from q is logged and not propagated.
            AnalyticsHolder.checkState(!(status.b <= 0), "Failed result must not be success");
            statusPendingResult.q(status);
        } catch (IllegalStateException exception) {
            Log.w("ApiCallRunner", "Exception reporting failure", exception);
        }
    }

    @Override
    public final void onException(RuntimeException exception) {
        String simpleName = exception.getClass().getSimpleName();
        String message = exception.getLocalizedMessage();
        // Capacity is the name length plus two for ": " plus the message length, with a null
        // message counted as "null"; for example, "IllegalStateException" (21) and "bad" (3) give
        // 26.
        StringBuilder builder = new StringBuilder(simpleName.length() + 2 + String.valueOf(message).length());
        builder.append(simpleName).append(": ").append(message);
        onFailure(new Status(10, builder.toString()));
    }

    @Override
    public final void execute(ClientConnection connection) throws DeadObjectException {
        try {
            ApiMethodResult pendingResult = this.pendingResult;
            RemoteClient callback = connection.client;

            try {
                pendingResult.r(callback);
            } catch (DeadObjectException exception) {
                String exceptionMessage = exception.getLocalizedMessage();
                // After failing the result, the DeadObjectException is rethrown so execute's
                // caller also sees it; other RemoteExceptions only fail the result.
                Status deadObjectStatus = new Status(1, 8, exceptionMessage, null, null);
                AnalyticsHolder.checkState(!(deadObjectStatus.b <= 0), "Failed result must not be success");
                pendingResult.q(deadObjectStatus);
                throw exception;
            } catch (RemoteException exception) {
                String remoteErrorMessage = exception.getLocalizedMessage();
                Status unavailableStatus = new Status(1, 8, remoteErrorMessage, null, null);
                AnalyticsHolder.checkState(!(unavailableStatus.b <= 0), "Failed result must not be success");
                pendingResult.q(unavailableStatus);
            }
        } catch (RuntimeException exception) {
            onException(exception);
        }
    }

    @Override
    public final void register(PendingTracker consumer, boolean notify) {
        // The notify flag is stored per result, and the listener attached next is given the
        // tracker and the result.
        consumer.pendingResults.put(this.pendingResult, Boolean.valueOf(notify));
        this.pendingResult.m(new ResultRemovalListener(consumer, this.pendingResult));
    }
}
