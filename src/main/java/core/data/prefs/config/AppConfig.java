/*
 * Keeps every value as a string in one private SharedPreferences file and refreshes that file from
 * a remote JSON config. refresh merges the fetched keys into the same file the app uses for its
 * own values, so a remote key with the same name as a local one, such as user_points or
 * isTaskCompleteN, overwrites it, and keys missing from the remote config are never removed. Reads
 * give "" for unknown keys, which callers must handle. The connectivity helpers and showToast wrap
 * system services for the activities.
 */
package core.data.prefs.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.dorvitra.dailyrewardapp.R;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

/**
 * The app's one config store. Remote config values and the app's own values (the points balance,
 * completed tasks) are all strings in the same SharedPreferences file.
 */
public class AppConfig {
    private static final String PREFS_NAME = "app_config";
    /**
     * Used for both the connect timeout and the read timeout; refresh waits twice this long for
     * the worker.
     */
    private static final int TIMEOUT_MS = 10000;

    /**
     * Returns the stored string, or "" when the key has never been stored.
     */
    public static String getValue(Context context, String key) {
        // Callers that parse numbers must check for this empty default first, as InstallActivity
        // does for the balance.
        return prefs(context).getString(key, "");
    }

    /**
     * The same read as getValue, under the name AppsActivity uses.
     */
    public static String getString(Context context, String key) {
        return getValue(context, key);
    }

    public static void setValue(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes the file later, so an immediate
        // getValue already sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * Fetches the remote config, a flat JSON object of string values, from the URL in the
     * config_url string resource and stores every key. The caller waits for it, but the network
     * call runs on a worker thread. On any failure, including a timeout, what is stored is kept.
     */
    public static void refresh(Context context) {
        String configUrl = context.getString(R.string.config_url);
        // A one-slot array lets the lambda hand back its result, since a lambda can only capture
        // effectively final locals; the slot stays null on any failure.
        JSONObject[] fetched = new JSONObject[1];
        Thread worker = new Thread(() -> {
            try {
                // An HTTP error status makes getInputStream throw IOException, so a 404 or 500
                // keeps the stored values, just as a dropped connection does.
                HttpURLConnection connection = (HttpURLConnection) new URL(configUrl).openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                StringBuilder body = new StringBuilder();
                try (BufferedReader reader = new BufferedReader(
                        new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                    for (String line; (line = reader.readLine()) != null; ) {
                        body.append(line).append('\n');
                    }
                } finally {
                    connection.disconnect();
                }
                // A body that is not a JSON object throws JSONException here and leaves fetched[0]
                // null.
                fetched[0] = new JSONObject(body.toString());
            } catch (Exception e) {
                Log.w("AppConfig", "Remote config not fetched, keeping the stored values", e);
            }
        });
        worker.start();
        try {
            // Blocks the calling thread, which at start is App.onCreate's main thread, for at most
            // 20000 ms, one connect timeout plus one read timeout; the read timeout applies to
            // each read, so a slow transfer can run longer than this wait.
            worker.join(2 * TIMEOUT_MS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag, which was cleared when the exception was caught, so the
            // caller can still see it.
            Thread.currentThread().interrupt();
        }
        // A worker still running after the wait is abandoned and its late result ignored; the
        // result is read only from a finished thread, and join makes its write to fetched[0]
        // visible here.
        JSONObject config = worker.isAlive() ? null : fetched[0];
        if (config == null) return;
        SharedPreferences.Editor editor = prefs(context).edit();
        for (Iterator<String> keys = config.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // optString turns values that are not strings into text, so the number 4 is stored as
            // "4".
            editor.putString(key, config.optString(key));
        }
        // A single apply commits all fetched keys together.
        editor.apply();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo networkInfo = connectivity(context).getActiveNetworkInfo();
        // True for any connected network, even one without internet access; isInternetAvailable is
        // the stricter check.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * True when the system has validated that the active network reaches the internet.
     */
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivityManager = connectivity(context);
        NetworkCapabilities capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // Without an active network there are no capabilities, which gives false.
        return capabilities != null
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static ConnectivityManager connectivity(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
