// Small stand-in for youth Banner (com.youth.banner).
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
