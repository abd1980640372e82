/*
 * Single-method callback that receives a SmartRefreshLayout through onRefresh.
 */
package callback;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface RefreshCallback {
    void onRefresh(SmartRefreshLayout layout);
}
