package refresh;

import android.view.ViewGroup;

/**
 * Refresh Kernel Interface 内核接口
 */
public interface RefreshKernel {

    /**
     * 获取布局
     */
    ViewGroup getLayout();



    /**
     * 设置拖拽中状态
     * @param isDragging 是否正在拖动
     * @return RefreshKernel
     */
    RefreshKernel setDragging(boolean isDragging);

}
