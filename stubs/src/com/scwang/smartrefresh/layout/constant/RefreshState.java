// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves: only what this app calls.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish
}
