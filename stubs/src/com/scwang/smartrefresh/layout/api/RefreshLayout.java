// Small stand-in for the SmartRefreshLayout library.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void finishRefresh(int delayed);

    void finishLoadMore(int delayed);
}
