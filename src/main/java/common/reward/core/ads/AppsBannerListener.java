/*
 * Adds a received banner view to a given container, posting the addView to the activity's UI
 * thread.
 */
package common.reward.core.ads;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.startapp.sdk.ads.banner.BannerListener;

/**
 * Puts the apps screen's banner into its container once the ad has arrived.
 */
public class AppsBannerListener implements BannerListener {
    private final Activity activity;
    private final LinearLayout container;

    public AppsBannerListener(Activity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onReceiveAd(View banner) {
        // View changes must happen on the UI thread; runOnUiThread posts the add there from any
        // thread and runs it inline when already on that thread.
        activity.runOnUiThread(() -> container.addView(banner));
    }
}
