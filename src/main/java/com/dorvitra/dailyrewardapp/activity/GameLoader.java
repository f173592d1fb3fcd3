/*
 * Shows one web page in a full-screen WebView, taking its URL from the GAME_PASSING String extra
 * set by the activity that starts it.
 */
package com.dorvitra.dailyrewardapp.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvitra.dailyrewardapp.R;

/**
 * Plays a game or a promotion: loads the "GAME_PASSING" URL in a WebView. Links opened from the
 * page load in the same WebView rather than in a browser.
 */
public class GameLoader extends AppCompatActivity {
    public WebView gameWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_loader);
        gameWebView = findViewById(R.id.game_web_view);
        // Scripts must be enabled here; without this the page still loads, but none of its scripts
        // run.
        gameWebView.getSettings().setJavaScriptEnabled(true);
        gameWebView.setWebViewClient(new WebViewClient());
        gameWebView.loadUrl(getIntent().getStringExtra("GAME_PASSING"));
    }
}
