/*
 * Drives the offer list and the install flow through real activities under Robolectric, with the
 * sample config served on localhost:8089 by ConfigServer, which starts once for the class. Each
 * test gets a fresh application and empty preferences, so a value set with AppConfig.setValue
 * applies only to that test and must be set before the activity that reads it is created or
 * resumed. Started intents are recorded, not delivered, so the install flow is chained by hand:
 * tap a card, take the recorded intent, build InstallActivity from it, then advance the main
 * looper's clock to run the countdown.
 */
package com.dorvitra.dailyrewardapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvitra.dailyrewardapp.R;
import com.sun.net.httpserver.HttpServer;

import core.data.prefs.config.AppConfig;

import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.ConfigServer;

/**
 * The app's own start (App) fetches the sample config of stubs/server before each test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppsActivityTest {
    private static HttpServer server;
    /**
     * The application context uses the same preferences file as the activities, so setValue here
     * writes what they read.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = ConfigServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    private static void install(String packageName) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        // Registers the package with the shadow package manager, so a package lookup reports it as
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo);
    }

    /** Taps offer 2 (Weather Now: 30 coins, 5 seconds) and opens InstallActivity as started. */
    private static ActivityController<InstallActivity> openOffer2() {
        AppsActivity apps = Robolectric.buildActivity(AppsActivity.class).setup().get();
        // The click records an intent instead of launching anything; the next line turns that
        // intent into a running InstallActivity, and its setup also runs onResume.
        apps.app2Card.performClick();
        return Robolectric.buildActivity(InstallActivity.class, shadowOf(apps).getNextStartedActivity()).setup();
    }

    @Test
    public void offersListFromConfig() {
        // Set before the activity is built, so the stored balance is already there when the
        // activity reads it.
        AppConfig.setValue(context, "user_points", "120");
        AppsActivity apps = Robolectric.buildActivity(AppsActivity.class).setup().get();

        assertEquals(View.VISIBLE, apps.app1Card.getVisibility());
        // The loading placeholder stands in the logo until Glide has fetched it.
        assertNotNull(apps.app1Logo.getDrawable());
        assertEquals("Notes Pro", apps.app1Title.getText().toString());
        assertEquals("Install and open Notes Pro", apps.app1Desc.getText().toString());
        assertEquals("50", apps.app1Coin.getText().toString());
        // "TRUE" shows offer 2; "false" and a missing a4_show hide theirs.
        assertEquals(View.VISIBLE, apps.app2Card.getVisibility());
        assertEquals(View.GONE, apps.app3Card.getVisibility());
        assertEquals(View.GONE, apps.app4Card.getVisibility());
        assertEquals("120", apps.pointsText.getText().toString());
    }

    @Test
    public void tapStartsInstallActivityWithTheSlotsOffer() {
        AppsActivity apps = Robolectric.buildActivity(AppsActivity.class).setup().get();

        apps.app2Card.performClick();

        Intent intent = shadowOf(apps).getNextStartedActivity();
        assertEquals(InstallActivity.class.getName(), intent.getComponent().getClassName());
        // The extras are the slot's config values, copied unchanged; the logo URL points at
        // ConfigServer's image.png.
        assertEquals("http://localhost:8089/image.png", intent.getStringExtra("logo"));
        assertEquals("Weather Now", intent.getStringExtra("name"));
        assertEquals("Install <i>Weather Now</i>", intent.getStringExtra("desc"));
        assertEquals("market://details?id=com.example.weather", intent.getStringExtra("link"));
        assertEquals("com.example.weather", intent.getStringExtra("pkg"));
        assertEquals("30", intent.getStringExtra("coin"));
        assertEquals("5", intent.getStringExtra("timer"));
        // isEqual carries the slot number as text, and InstallActivity stores it back under
        // isTaskComplete2.
        assertEquals("2", intent.getStringExtra("isEqual"));
    }

    @Test
    public void installedAppEarnsCoinsAfterTheTimer() {
        ActivityController<InstallActivity> controller = openOffer2();
        InstallActivity install = controller.get();
        assertEquals("Weather Now", ((TextView) install.findViewById(R.id.install_name)).getText().toString());

        // Not installed yet: no countdown, nothing credited.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // Empty rather than "0", because nothing has written the balance yet.
        assertEquals("", AppConfig.getValue(context, "user_points"));

        install("com.example.weather");
        // Pausing and resuming runs onResume again, which now finds the package and starts the
        // 5-second count.
        controller.pause().resume();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // After 2 s about 3000 ms remain, shown rounded up as (3000 + 999) / 1000 = 3.
        assertEquals("3", install.timerText.getText().toString());
        // Four more seconds pass the 5 s total, so onFinish credits the coins, marks the slot and
        // finishes.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);

        // An empty balance counts as 0, so 0 + 30 gives "30".
        assertEquals("30", AppConfig.getValue(context, "user_points"));
        assertEquals("2", AppConfig.getValue(context, "isTaskComplete2"));
        assertTrue(install.isFinishing());
    }

    @Test
    public void creditAddsToTheBalance() {
        AppConfig.setValue(context, "user_points", "20");
        // Installed before the offer opens, so the countdown starts at InstallActivity's first
        // resume and no pause is needed.
        install("com.example.weather");

        openOffer2();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);

        // The 20 already stored plus the offer's 30.
        assertEquals("50", AppConfig.getValue(context, "user_points"));
    }

    @Test
    public void linkNoAppOpensShowsToast() {
        // Makes startActivity throw ActivityNotFoundException when nothing resolves the intent, as
        // happens on a device with no app for the market link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        InstallActivity install = openOffer2().get();

        install.findViewById(R.id.install_button).performClick();

        assertEquals("Failed to load.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void doneOrInstalledOffersHiddenOnReturn() {
        ActivityController<AppsActivity> controller = Robolectric.buildActivity(AppsActivity.class).setup();
        AppsActivity apps = controller.get();

        // Written after setup, so only the next resume can pick it up.
        AppConfig.setValue(context, "isTaskComplete1", "1");
        // Only "2" marks slot 2 done.
        AppConfig.setValue(context, "isTaskComplete2", "1");
        // The cards are checked again on every resume, not only when the activity is created.
        controller.pause().resume();
        assertEquals(View.GONE, apps.app1Card.getVisibility());
        assertEquals(View.VISIBLE, apps.app2Card.getVisibility());

        install("com.example.weather");
        controller.pause().resume();
        // An installed package hides its card even though no completion was recorded for it.
        assertEquals(View.GONE, apps.app2Card.getVisibility());
    }

    @Test
    public void bannerPlacedOnlyForStartApp() {
        AppsActivity apps = Robolectric.buildActivity(AppsActivity.class).setup().get();
        LinearLayout container = apps.findViewById(R.id.banner_container);
        // With the sample config's ads_type, the banner's "Ad" view is added synchronously during
        // setup, so it is already the first child.
        assertEquals("Ad", ((TextView) container.getChildAt(0)).getText().toString());

        AppConfig.setValue(context, "ads_type", "admob");
        apps = Robolectric.buildActivity(AppsActivity.class).setup().get();
        // With "admob", nothing is added to this container.
        assertEquals(0, ((LinearLayout) apps.findViewById(R.id.banner_container)).getChildCount());
    }
}
