/*
 * Runs a task-based API call that can declare required features, completing a CompletableTask.
 * execute passes the connection's client and the task source to the request. A RemoteException
 * fails the task with an exception built from its status, and a RuntimeException fails it
 * directly. A DeadObjectException propagates to the caller. register tracks the task source and
 * queues a removal listener on the default executor. Features and the auto-resolve flag come
 * straight from the request.
 */
package app.connection;

import analytics.ExceptionMapper;
import analytics.StatusErrors;

import android.os.DeadObjectException;
import android.os.RemoteException;

import apiclient.ApiException2;
import calls.TaskApiCall;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

import tasks.CompletableTask;
import tasks.CompletionListenerEntry;
import tasks.CompletionTask;
import tasks.TaskExecutors;
import tracking.PendingTracker;

public final class FeatureGatedCall extends FeatureAwareApiCall {
    public final CompletableTask taskSource;
    public final TaskApiCall request;
    public final ExceptionMapper client;

    public FeatureGatedCall(int i, TaskApiCall request, CompletableTask taskSource, ExceptionMapper client) {
        super(i);
        this.taskSource = taskSource;
        this.request = request;
        this.client = client;

        // Mode 2 cannot be combined with auto-resolving missing features, so construction fails
        // with IllegalArgumentException.
        if (i == 2 && request.autoResolveMissingFeatures) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final void onFailure(Status status) {
        ApiException2 deferredStatus = StatusErrors.toException(status);
        taskSource.setException(deferredStatus);
    }

    @Override
    public final void onException(RuntimeException exception) {
        taskSource.setException(exception);
    }

    @Override
    public final void execute(ClientConnection connection) throws DeadObjectException {
        TaskApiCall request = this.request;
        CompletableTask taskSource = this.taskSource;

        try {
            request.execute(connection.client, taskSource);
        } catch (DeadObjectException fatalError) {
            throw fatalError;
        } catch (RemoteException remoteException) {
            onFailure(ApiCall.statusOf(remoteException));
        } catch (RuntimeException runtimeException) {
            onException(runtimeException);
        }
    }

    @Override
    public final void register(PendingTracker consumer, boolean notify) {
        // The notify flag is kept per task source; the removal listener queued below is given the
        // tracker and the same source.
        consumer.pendingTasks.put(taskSource, Boolean.valueOf(notify));
        CompletionTask task = taskSource.task;
        TaskRemovalListener removalListener = new TaskRemovalListener(consumer, taskSource);
        CompletionListenerEntry entry = new CompletionListenerEntry(TaskExecutors.DEFAULT, removalListener);
        task.listenerQueue.add(entry);
        task.flushIfComplete();
    }

    @Override
    public final boolean shouldAutoResolve(ClientConnection connection) {
        return request.autoResolveMissingFeatures;
    }

    @Override
    public final Feature[] requiredFeatures(ClientConnection connection) {
        return (Feature[]) request.features;
    }
}
