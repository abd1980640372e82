/*
 * Callback that receives a RefreshKernel and two SessionTracker values in one call.
 */
package callback;

import refresh.RefreshKernel;

import session.SessionTracker;

public interface DualResultCallback {
    void onResult(RefreshKernel kernel, SessionTracker tracker, SessionTracker tracker2);
}
