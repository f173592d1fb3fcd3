/*
 * Marks the emulated active network as validated, so AppConfig.isInternetAvailable returns true
 * and the lobby treats the device as online.
 */
package com.dorvitra.dailyrewardapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Robolectric's device has a connected network whose capabilities lack VALIDATED: this reports it
 * online, as a device that reaches the internet would.
 */
public class TestDevice {

    public static void goOnline(Context context) {
        ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
        // A fresh capabilities object holding only VALIDATED replaces whatever Robolectric
        // reported for the active network.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivityManager)
                .setNetworkCapabilities(connectivityManager.getActiveNetwork(), capabilities);
    }
}
