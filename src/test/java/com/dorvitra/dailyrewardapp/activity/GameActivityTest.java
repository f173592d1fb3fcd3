/*
 * Drives the game lobby, GameActivity, under Robolectric against the sample config served by
 * ConfigServer, and also checks GameLoader and a failed AppConfig.refresh. openLobby chooses the
 * network state before the lobby is created, because the lobby reads connectivity while it starts,
 * and nextStarted reads the intents the lobby records instead of launching them. The server runs
 * once per class; the server-down test restarts it in a finally block, so the tests that follow
 * still find it running.
 */
package com.dorvitra.dailyrewardapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.dorvitra.dailyrewardapp.R;
import com.dorvitra.dailyrewardapp.TestDevice;
import com.sun.net.httpserver.HttpServer;

import core.data.prefs.config.AppConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ConfigServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /**
     * Without goOnline, Robolectric's default network lacks VALIDATED, which the lobby treats as
     * offline.
     */
    private static GameActivity openLobby(boolean online) {
        if (online) TestDevice.goOnline(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    private static Intent nextStarted(GameActivity lobby) {
        // Each call removes the intent it returns from the recorded queue, and it gives null when
        // nothing was started.
        return shadowOf(lobby).getNextStartedActivity();
    }

    @Test
    public void lobbyShowsRemoteConfigAndBalance() {
        // Stored before the lobby is created so that it shows this value; the other values come
        // from the fetched config.
        AppConfig.setValue(RuntimeEnvironment.getApplication(), "user_points", "70");
        GameActivity lobby = openLobby(true);

        assertEquals("4", lobby.gameCountTextView.getText().toString());
        assertEquals("12", lobby.totalGameTextView.getText().toString());
        assertEquals(240, lobby.promotionBannerLayout.getLayoutParams().height);
        assertEquals("70", lobby.userPointsTextView.getText().toString());
    }

    @Test
    public void promotionOpensByItsMode() {
        GameActivity lobby = openLobby(true);
        // The sample config hides promotion 3.
        assertEquals(View.GONE, lobby.promotion3Image.getVisibility());

        lobby.promotion2Image.performClick();
        Intent browser = nextStarted(lobby);
        // Promotion 2's mode opens its link outside the app with ACTION_VIEW, and the lobby stays
        // open.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/promotions/2", browser.getDataString());
        assertFalse(lobby.isFinishing());

        lobby.promotion1Image.performClick();
        Intent loader = nextStarted(lobby);
        // Promotion 1's mode passes its link to GameLoader instead, and the lobby finishes behind
        // it.
        assertEquals(GameLoader.class.getName(), loader.getComponent().getClassName());
        assertEquals("https://example.com/promotions/1", loader.getStringExtra("GAME_PASSING"));
        assertTrue(lobby.isFinishing());
    }

    @Test
    public void promotionWithNoBrowserShowsToast() {
        // Because unresolvable intents now throw, opening the browser for promotion 2 fails into
        // the toast instead of crashing, and the lobby stays open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        GameActivity lobby = openLobby(true);

        lobby.promotion2Image.performClick();

        assertEquals("Failed to load.", ShadowToast.getTextOfLatestToast());
        assertFalse(lobby.isFinishing());
    }

    @Test
    public void gameTapOpensGameLoaderWithItsLink() {
        GameActivity lobby = openLobby(true);
        // g2 and g4 are disabled, g6 and later are not configured at all.
        assertEquals(View.GONE, lobby.mpGame2Layout.getVisibility());
        assertEquals(View.GONE, lobby.gameCard2.getVisibility());
        assertEquals(View.GONE, lobby.gameCard4.getVisibility());
        assertEquals("Fruit Match", lobby.gameName1Text.getText().toString());

        // Card 3 holds the third game, and its link is sent under GAME_PASSING.
        lobby.gameCard3.performClick();

        Intent intent = nextStarted(lobby);
        assertEquals(GameLoader.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://example.com/games/bubble-pop", intent.getStringExtra("GAME_PASSING"));
    }

    @Test
    public void offlineShowsToastAndBindsNoGame() {
        GameActivity lobby = openLobby(false);

        // When offline, the lobby only shows the toast: mpGame2Layout stays visible, no click
        // listener is set and the game names stay empty.
        assertEquals("Please Check your Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, lobby.mpGame2Layout.getVisibility());
        assertFalse(lobby.mpGame1Layout.hasOnClickListeners());
        assertEquals("", lobby.gameName1Text.getText().toString());
    }

    @Test
    public void backClosesWithSlide() {
        GameActivity lobby = openLobby(true);

        // Back finishes the lobby and sets the slide pair as its pending transition.
        lobby.onBackPressed();

        assertTrue(lobby.isFinishing());
        assertEquals(R.anim.slide_enter, shadowOf(lobby).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.slide_exit, shadowOf(lobby).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void gameLoaderPlaysTheTappedGame() {
        GameActivity lobby = openLobby(true);
        lobby.mpGame1Layout.performClick();

        // Building GameLoader from the lobby's recorded intent carries the GAME_PASSING extra
        // across.
        GameLoader loader = Robolectric.buildActivity(GameLoader.class, nextStarted(lobby)).setup().get();

        WebView webView = loader.findViewById(R.id.game_web_view);
        // Robolectric's WebView records the loaded URL without fetching the page.
        assertEquals("https://example.com/games/space-racer", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertNotNull(shadowOf(webView).getWebViewClient());
    }

    @Test
    public void refreshWithServerDownKeepsStoredValues() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppConfig.setValue(context, "game_count", "9");
        // With the server stopped, the connection is refused, so refresh's worker fails quickly
        // and nothing is overwritten.
        server.stop(0);
        try {
            AppConfig.refresh(context);
        } finally {
            // Restarted in finally and stored in the static field, so later tests and stopServer
            // find a live server even if refresh throws.
            server = ConfigServer.start();
        }
        // The locally stored 9 survives because a failed fetch writes nothing.
        assertEquals("9", AppConfig.getValue(context, "game_count"));
    }
}
