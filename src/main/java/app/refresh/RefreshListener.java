package app.refresh;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * The app's pull-to-refresh callback: it gets the SmartRefreshLayout that was pulled.
 */
public interface RefreshListener extends OnRefreshListener {
    void onRefresh(SmartRefreshLayout smartRefreshLayout);

    /**
     * The layout passed in must be a SmartRefreshLayout, or the cast fails.
     */
    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        onRefresh((SmartRefreshLayout) refreshLayout);
    }
}
