/*
 * Runs one install offer. onCreate shows the offer from the intent's String extras and wires the
 * button to open its link, and every onResume checks whether the offered package is now installed.
 * The first resume that finds it starts a countdown, whose onFinish adds the coin reward to the
 * stored user_points balance and records the slot as done in AppConfig. The fields carry the
 * extras from onCreate to the countdown, and countDownTimer also serves as the flag that the
 * reward is already under way.
 */
package com.dorvitra.dailyrewardapp.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.dorvitra.dailyrewardapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

import core.data.prefs.config.AppConfig;

/**
 * Shows one offer from AppsActivity's String extras. Its button opens the offer's link. Once the
 * offered package is installed, it counts down "timer" seconds, credits "coin" to user_points,
 * marks the slot done under isTaskCompleteN with N the "isEqual" extra, and finishes.
 */
public class InstallActivity extends AppCompatActivity {
    /**
     * All four stay Strings from the intent; coin and timer are parsed only when used, so a
     * non-numeric value throws NumberFormatException at that point.
     */
    public String pkg, coin, timer, isEqual;
    public TextView timerText;
    public CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_install);

        Intent intent = getIntent();
        pkg = intent.getStringExtra("pkg");
        coin = intent.getStringExtra("coin");
        timer = intent.getStringExtra("timer");
        isEqual = intent.getStringExtra("isEqual");
        String link = intent.getStringExtra("link");

        RoundedImageView logo = findViewById(R.id.install_logo);
        TextView name = findViewById(R.id.install_name);
        TextView desc = findViewById(R.id.install_desc);
        TextView coinText = findViewById(R.id.install_coin);
        timerText = findViewById(R.id.install_timer);

        Glide.with(this)
                .load(intent.getStringExtra("logo"))
                .placeholder(R.drawable.loading)
                .into(logo);
        name.setText(intent.getStringExtra("name"));
        // The raw markup string from the config is rendered here, as on the card.
        desc.setText(Html.fromHtml(intent.getStringExtra("desc")));
        coinText.setText(coin);

        findViewById(R.id.install_button).setOnClickListener(view -> {
            try {
                // When no app can handle the link, startActivity throws ActivityNotFoundException
                // and a toast is shown instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            } catch (ActivityNotFoundException e) {
                AppConfig.showToast(this, "Failed to load.");
            }
        });
    }

    /**
     * Runs on return from the store or browser. The countdown starts once, the first time the
     * package is found installed.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A non-null timer means the countdown has already started, so each opening credits at
        // most once; a package not yet installed makes it wait for a later resume, such as the
        // return from the store. onResume always follows onCreate, so a package that is already
        // installed starts the count at once.
        if (countDownTimer != null || !AppsActivity.isAppInstalled(this, pkg)) return;
        // The long literal keeps the product from overflowing int: "5" gives 5000 ms, ticking
        // every 1000 ms.
        countDownTimer = new CountDownTimer(Integer.parseInt(timer) * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up to whole seconds: 4001 ms shows 5 and 3000 ms shows
                // 3.
                timerText.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                // An empty balance, as before the first credit, counts as 0.
                String points = AppConfig.getValue(InstallActivity.this, "user_points");
                // A stored balance that is not a number throws here, before anything is written.
                int balance = points.isEmpty() ? 0 : Integer.parseInt(points);
                AppConfig.setValue(InstallActivity.this, "user_points",
                        String.valueOf(balance + Integer.parseInt(coin)));
                // The value is the slot number itself, for example "2" under isTaskComplete2; only
                // the slot's own number marks it done.
                AppConfig.setValue(InstallActivity.this, "isTaskComplete" + isEqual, isEqual);
                finish();
            }
        }.start();
    }
}
