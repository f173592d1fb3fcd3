/*
 * Stand-in for the StartApp ad SDK's Banner, which no registry here serves: a plain view with the
 * word "Ad" that fetches no ad. loadAd sizes it and hands it to the listener at once.
 */
package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class Banner extends TextView {
    private final BannerListener listener;

    public Banner(Activity activity, BannerListener listener) {
        super(activity);
        this.listener = listener;
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    public void loadAd(int widthDp, int heightDp) {
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(
                Math.round(widthDp * density), Math.round(heightDp * density)));
        // This stub never reports a failed load; the SDK's listener can also receive
        // onFailedToReceiveAd.
        listener.onReceiveAd(this);
    }
}
