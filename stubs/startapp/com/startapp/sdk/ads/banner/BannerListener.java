/*
 * Stand-in for the StartApp ad SDK's BannerListener, which no registry here serves: only the
 * member the app calls.
 */
package com.startapp.sdk.ads.banner;

import android.view.View;

public interface BannerListener {

    void onReceiveAd(View banner);
}
