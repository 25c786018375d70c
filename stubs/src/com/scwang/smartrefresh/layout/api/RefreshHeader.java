// Small stand-in for the SmartRefreshLayout library.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
