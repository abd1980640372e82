package refresh;

import android.view.View;

import callback.DualResultCallback;

import state.RefreshState;

import style.SpinnerStyle;

/**
 * 刷新组件接口
 */
public interface RefreshComponent extends DualResultCallback {

    //<editor-fold desc="Life Cycle">

    /**
     * 获取当前视图
     * @return 代表本身的视图
     */
    View getView();

    /**
     * 样式
     * @return 显示比例方式
     */
    SpinnerStyle getSpinnerStyle();

    /**
     * 初始化
     * @param state          RefreshState
     * @param height         HeaderHeight 或 FooterHeight
     * @param maxDragHeight maxDragHeight 最大拉动高度
     */
    void onInitialized(RefreshState state, int height, int maxDragHeight);

    /**
     * 拉动时的移动
     * @param percent  percent 拉动的百分比
     * @param offset  offset 当前拉动的偏移量
     * @param height   HeaderHeight 或 FooterHeight
     * @param maxDragHeight maxDragHeight 最大拉动高度
     * @param isDragging 是否正在拖动
     */
    void onMoving(float percent, int offset, int height, int maxDragHeight, boolean isDragging);

    /**
     * 水平方向的移动
     * @param percent  拉动的百分比
     * @param offset   当前的偏移量
     * @param maxOffset 最大偏移量
     */
    void onHorizontalMoving(float percent, int offset, int maxOffset);

    /**
     * 当手指释放时
     * @param kernel     RefreshKernel {@link RefreshKernel}
     * @param height     HeaderHeight 或 FooterHeight
     * @param extendHeight 到达指定刷新的位置
     */
    void onReleased(RefreshKernel kernel, int height, int extendHeight);

    /**
     * 开始加载动画
     */
    void onStartAnimator(RefreshKernel kernel, int height, int extendHeight);

    /**
     * 加载动画执行完成
     * @param kernel   RefreshKernel {@link RefreshKernel}
     * @param success  是否加载成功
     * @return 动画时长
     */
    int onFinished(RefreshKernel kernel, boolean success);

    /**
     * 是否正在拖动
     */
    boolean isDragging();

    //</editor-fold>

    //<editor-fold desc="Interface">

    void setPrimaryColors(int... colors);

    //</editor-fold>
}
