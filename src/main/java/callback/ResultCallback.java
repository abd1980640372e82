/*
 * Single-method callback that accepts the SmartRefreshLayout library's RefreshKernel type.
 */
package callback;

import com.scwang.smart.refresh.layout.api.RefreshKernel;

public interface ResultCallback {
    void accept(RefreshKernel kernel);
}
