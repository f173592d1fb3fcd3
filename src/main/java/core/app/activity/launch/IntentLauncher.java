/*
 * Copies one stored config value onto an intent as a String extra and starts an activity; a key
 * that was never stored gives an empty-string extra.
 */
package core.app.activity.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import core.data.prefs.config.AppConfig;

public class IntentLauncher {

    /**
     * Resolves the config key and puts its stored value into intent under the extra name, then has
     * activity start the start intent (the same intent, at every caller).
     */
    public static void putExtraAndStart(Context context, String key, Intent intent, String name,
            Activity activity, Intent start) {
        // The extra reaches the started activity only because callers pass the same object as
        // intent and start; an extra put after startActivity would not arrive.
        intent.putExtra(name, AppConfig.getValue(context, key));
        activity.startActivity(start);
    }
}
