package refresh;

/**
 * 刷新尾部接口
 */
public interface RefreshFooter extends RefreshComponent {

    /**
     * 设置没有更多数据
     * @param noMoreData 是否没有更多数据了
     */
    boolean setNoMoreData(boolean noMoreData);
}
