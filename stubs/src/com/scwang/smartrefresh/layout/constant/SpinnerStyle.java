// Small stand-in for the SmartRefreshLayout library.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
