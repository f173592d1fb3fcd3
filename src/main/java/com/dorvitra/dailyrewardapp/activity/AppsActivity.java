/*
 * Shows up to ten app-install offer cards and opens InstallActivity with an offer's details when a
 * shown card is tapped. Each card is filled from AppConfig string keys named a1_ through a10_.
 * onCreate binds every view and reads the show flag, logo, title, description, link, package, coin
 * and timer for each slot, then either fills and shows the card or hides it. onResume refreshes
 * the points text and hides any card whose completion key holds its own slot number or whose
 * package is already on the device, which the static isAppInstalled helper checks. A banner ad is
 * requested only when the ads_type key equals startapp, in any letter case.
 */
package com.dorvitra.dailyrewardapp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import common.reward.core.ads.AppsBannerListener;
import core.data.prefs.config.AppConfig;

import com.bumptech.glide.Glide;
import com.dorvitra.dailyrewardapp.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.startapp.sdk.ads.banner.Banner;

/**
 * Each slot N uses a parallel set of fields named appN. Adding another offer needs a field in
 * every group, matching layout ids, the AppConfig reads, a show block and both onResume checks.
 */
public class AppsActivity extends AppCompatActivity {

    /**
     * Package names are kept as fields rather than locals because onResume passes them to
     * isAppInstalled after onCreate has returned; the click listeners also read them from here
     * when tapped.
     */
    public String app1Pkg, app2Pkg, app3Pkg, app4Pkg, app5Pkg, app6Pkg, app7Pkg, app8Pkg, app9Pkg, app10Pkg;
    /**
     * The card root of each slot; its visibility alone decides whether an offer appears, and it is
     * the view whose click starts InstallActivity.
     */
    public CardView app1Card, app2Card, app3Card, app4Card, app5Card, app6Card, app7Card, app8Card, app9Card, app10Card;
    /**
     * Image views into which Glide loads each slot's logo source taken from AppConfig.
     */
    public RoundedImageView app1Logo, app2Logo, app3Logo, app4Logo, app5Logo, app6Logo, app7Logo,
            app8Logo, app9Logo, app10Logo;
    /**
     * Per-slot text views: title and coin receive plain config strings, while the description is
     * parsed as HTML before display.
     */
    public TextView app1Title, app2Title, app3Title, app4Title, app5Title, app6Title, app7Title,
            app8Title, app9Title, app10Title, app1Coin, app2Coin, app3Coin, app4Coin, app5Coin, app6Coin,
            app7Coin, app8Coin, app9Coin, app10Coin, app1Desc, app2Desc, app3Desc, app4Desc, app5Desc,
            app6Desc, app7Desc, app8Desc, app9Desc, app10Desc;
    /**
     * Self reference used as the Context for AppConfig, Glide, the Intents and the package check;
     * it is null until onCreate assigns it.
     */
    public AppsActivity activity;
    /**
     * Shows the stored user_points value; onResume refreshes it, so a balance changed on another
     * screen appears on return.
     */
    public TextView pointsText;

    /**
     * Builds the whole offer list once per activity instance; the view lookups must come after
     * setContentView, and the config reads after activity is assigned, because each depends on the
     * earlier step.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates activity_apps, which must contain every appN card and its logo, title, coin and
        // desc children; findViewById returns null for any id the layout lacks.
        setContentView(R.layout.activity_apps);

        // Must be set before the first AppConfig call below, since every one of them passes this
        // field as the Context.
        activity = AppsActivity.this;
        pointsText = findViewById(R.id.user_points_text_view);

        // Card roots for slots 1 to 10, using the ids app1 to app10.
        app1Card = findViewById(R.id.app1);
        app2Card = findViewById(R.id.app2);
        app3Card = findViewById(R.id.app3);
        app4Card = findViewById(R.id.app4);
        app5Card = findViewById(R.id.app5);
        app6Card = findViewById(R.id.app6);
        app7Card = findViewById(R.id.app7);
        app8Card = findViewById(R.id.app8);
        app9Card = findViewById(R.id.app9);
        app10Card = findViewById(R.id.app10);

        // Logo views follow the appN_logo id pattern.
        app1Logo = findViewById(R.id.app1_logo);
        app2Logo = findViewById(R.id.app2_logo);
        app3Logo = findViewById(R.id.app3_logo);
        app4Logo = findViewById(R.id.app4_logo);
        app5Logo = findViewById(R.id.app5_logo);
        app6Logo = findViewById(R.id.app6_logo);
        app7Logo = findViewById(R.id.app7_logo);
        app8Logo = findViewById(R.id.app8_logo);
        app9Logo = findViewById(R.id.app9_logo);
        app10Logo = findViewById(R.id.app10_logo);

        // Title, coin and description views follow the appN_title, appN_coin and appN_desc id
        // patterns in the same slot order.
        app1Title = findViewById(R.id.app1_title);
        app2Title = findViewById(R.id.app2_title);
        app3Title = findViewById(R.id.app3_title);
        app4Title = findViewById(R.id.app4_title);
        app5Title = findViewById(R.id.app5_title);
        app6Title = findViewById(R.id.app6_title);
        app7Title = findViewById(R.id.app7_title);
        app8Title = findViewById(R.id.app8_title);
        app9Title = findViewById(R.id.app9_title);
        app10Title = findViewById(R.id.app10_title);

        app1Coin = findViewById(R.id.app1_coin);
        app2Coin = findViewById(R.id.app2_coin);
        app3Coin = findViewById(R.id.app3_coin);
        app4Coin = findViewById(R.id.app4_coin);
        app5Coin = findViewById(R.id.app5_coin);
        app6Coin = findViewById(R.id.app6_coin);
        app7Coin = findViewById(R.id.app7_coin);
        app8Coin = findViewById(R.id.app8_coin);
        app9Coin = findViewById(R.id.app9_coin);
        app10Coin = findViewById(R.id.app10_coin);

        app1Desc = findViewById(R.id.app1_desc);
        app2Desc = findViewById(R.id.app2_desc);
        app3Desc = findViewById(R.id.app3_desc);
        app4Desc = findViewById(R.id.app4_desc);
        app5Desc = findViewById(R.id.app5_desc);
        app6Desc = findViewById(R.id.app6_desc);
        app7Desc = findViewById(R.id.app7_desc);
        app8Desc = findViewById(R.id.app8_desc);
        app9Desc = findViewById(R.id.app9_desc);
        app10Desc = findViewById(R.id.app10_desc);

        // Only a value equal to true in any letter case shows a card; false, an empty string or
        // any other text hides it. Because equalsIgnoreCase is called on the returned value, each
        // key has to yield a non-null string.
        String isShow1 = AppConfig.getString(activity, "a1_show");
        String isShow2 = AppConfig.getString(activity, "a2_show");
        String isShow3 = AppConfig.getString(activity, "a3_show");
        String isShow4 = AppConfig.getString(activity, "a4_show");
        String isShow5 = AppConfig.getString(activity, "a5_show");
        String isShow6 = AppConfig.getString(activity, "a6_show");
        String isShow7 = AppConfig.getString(activity, "a7_show");
        String isShow8 = AppConfig.getString(activity, "a8_show");
        String isShow9 = AppConfig.getString(activity, "a9_show");
        String isShow10 = AppConfig.getString(activity, "a10_show");

        // Logo sources go to Glide for the card and are also passed unchanged to InstallActivity.
        String logo1 = AppConfig.getString(activity, "a1_logo");
        String logo2 = AppConfig.getString(activity, "a2_logo");
        String logo3 = AppConfig.getString(activity, "a3_logo");
        String logo4 = AppConfig.getString(activity, "a4_logo");
        String logo5 = AppConfig.getString(activity, "a5_logo");
        String logo6 = AppConfig.getString(activity, "a6_logo");
        String logo7 = AppConfig.getString(activity, "a7_logo");
        String logo8 = AppConfig.getString(activity, "a8_logo");
        String logo9 = AppConfig.getString(activity, "a9_logo");
        String logo10 = AppConfig.getString(activity, "a10_logo");

        // Titles appear on the card and are sent as the name extra.
        String title1 = AppConfig.getString(activity, "a1_title");
        String title2 = AppConfig.getString(activity, "a2_title");
        String title3 = AppConfig.getString(activity, "a3_title");
        String title4 = AppConfig.getString(activity, "a4_title");
        String title5 = AppConfig.getString(activity, "a5_title");
        String title6 = AppConfig.getString(activity, "a6_title");
        String title7 = AppConfig.getString(activity, "a7_title");
        String title8 = AppConfig.getString(activity, "a8_title");
        String title9 = AppConfig.getString(activity, "a9_title");
        String title10 = AppConfig.getString(activity, "a10_title");

        // Descriptions are kept raw here: the card shows them parsed as HTML, but the intent
        // carries the raw markup.
        String desc1 = AppConfig.getString(activity, "a1_desc");
        String desc2 = AppConfig.getString(activity, "a2_desc");
        String desc3 = AppConfig.getString(activity, "a3_desc");
        String desc4 = AppConfig.getString(activity, "a4_desc");
        String desc5 = AppConfig.getString(activity, "a5_desc");
        String desc6 = AppConfig.getString(activity, "a6_desc");
        String desc7 = AppConfig.getString(activity, "a7_desc");
        String desc8 = AppConfig.getString(activity, "a8_desc");
        String desc9 = AppConfig.getString(activity, "a9_desc");
        String desc10 = AppConfig.getString(activity, "a10_desc");

        // Links never appear on the cards; they only travel to InstallActivity in the link extra.
        String link1 = AppConfig.getString(activity, "a1_link");
        String link2 = AppConfig.getString(activity, "a2_link");
        String link3 = AppConfig.getString(activity, "a3_link");
        String link4 = AppConfig.getString(activity, "a4_link");
        String link5 = AppConfig.getString(activity, "a5_link");
        String link6 = AppConfig.getString(activity, "a6_link");
        String link7 = AppConfig.getString(activity, "a7_link");
        String link8 = AppConfig.getString(activity, "a8_link");
        String link9 = AppConfig.getString(activity, "a9_link");
        String link10 = AppConfig.getString(activity, "a10_link");

        // These go into fields, not locals, because onResume needs them for the installed-app
        // check.
        app1Pkg = AppConfig.getString(activity, "a1_pkg");
        app2Pkg = AppConfig.getString(activity, "a2_pkg");
        app3Pkg = AppConfig.getString(activity, "a3_pkg");
        app4Pkg = AppConfig.getString(activity, "a4_pkg");
        app5Pkg = AppConfig.getString(activity, "a5_pkg");
        app6Pkg = AppConfig.getString(activity, "a6_pkg");
        app7Pkg = AppConfig.getString(activity, "a7_pkg");
        app8Pkg = AppConfig.getString(activity, "a8_pkg");
        app9Pkg = AppConfig.getString(activity, "a9_pkg");
        app10Pkg = AppConfig.getString(activity, "a10_pkg");

        // Coin amounts stay strings; they are displayed as text and passed as a string extra, and
        // are never parsed here.
        String coin1 = AppConfig.getString(activity, "a1_coin");
        String coin2 = AppConfig.getString(activity, "a2_coin");
        String coin3 = AppConfig.getString(activity, "a3_coin");
        String coin4 = AppConfig.getString(activity, "a4_coin");
        String coin5 = AppConfig.getString(activity, "a5_coin");
        String coin6 = AppConfig.getString(activity, "a6_coin");
        String coin7 = AppConfig.getString(activity, "a7_coin");
        String coin8 = AppConfig.getString(activity, "a8_coin");
        String coin9 = AppConfig.getString(activity, "a9_coin");
        String coin10 = AppConfig.getString(activity, "a10_coin");

        // Timer values are only forwarded in the timer extra and are not used anywhere in this
        // class.
        String timer1 = AppConfig.getString(activity, "a1_timer");
        String timer2 = AppConfig.getString(activity, "a2_timer");
        String timer3 = AppConfig.getString(activity, "a3_timer");
        String timer4 = AppConfig.getString(activity, "a4_timer");
        String timer5 = AppConfig.getString(activity, "a5_timer");
        String timer6 = AppConfig.getString(activity, "a6_timer");
        String timer7 = AppConfig.getString(activity, "a7_timer");
        String timer8 = AppConfig.getString(activity, "a8_timer");
        String timer9 = AppConfig.getString(activity, "a9_timer");
        String timer10 = AppConfig.getString(activity, "a10_timer");

        // Slot 1: a flag of true or TRUE shows and fills the card; any other value hides it, and a
        // hidden card never gets a click listener.
        if (isShow1.equalsIgnoreCase("true")) {
            app1Card.setVisibility(View.VISIBLE);

            // Glide shows the loading drawable until the logo arrives and ties the request to this
            // activity's lifecycle.
            Glide.with(activity)
                    .load(logo1)
                    .placeholder(R.drawable.loading)
                    .into(app1Logo);
            app1Title.setText(title1);
            // Html.fromHtml turns tags such as <b> into styled text, so descriptions may hold
            // markup; title and coin are set as plain text.
            app1Desc.setText(Html.fromHtml(desc1));
            app1Coin.setText(coin1);

            // The listener captures the effectively final locals logo1, title1 and so on, so a tap
            // sends the values read in this onCreate; app1Pkg is read from the field at the moment
            // of the tap.
            app1Card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every extra is a String put under the keys logo, name, desc, link, pkg, coin
                    // and timer.
                    Intent intent = new Intent(activity, InstallActivity.class);
                    intent.putExtra("logo", logo1);
                    intent.putExtra("name", title1);
                    intent.putExtra("desc", desc1);
                    intent.putExtra("link", link1);
                    intent.putExtra("pkg", app1Pkg);
                    intent.putExtra("coin", coin1);
                    intent.putExtra("timer", timer1);
                    // isEqual carries the slot number as text, the same value onResume expects to
                    // find in isTaskComplete1 before it hides this card.
                    intent.putExtra("isEqual", "1");
                    startActivity(intent);
                }
            });
        } else app1Card.setVisibility(View.GONE);

        // Slot 2 repeats the slot 1 pattern using the a2_ keys and the app2 views.
        if (isShow2.equalsIgnoreCase("true")) {
            app2Card.setVisibility(View.VISIBLE);

            Glide.with(activity)
                    .load(logo2)
                    .placeholder(R.drawable.loading)
                    .into(app2Logo);
            app2Title.setText(title2);
            app2Desc.setText(Html.fromHtml(desc2));
            app2Coin.setText(coin2);

            app2Card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, InstallActivity.class);
                    intent.putExtra("logo", logo2);
                    intent.putExtra("name", title2);
                    intent.putExtra("desc", desc2);
                    intent.putExtra("link", link2);
                    intent.putExtra("pkg", app2Pkg);
                    intent.putExtra("coin", coin2);
                    intent.putExtra("timer", timer2);
                    // The value 2 matches the check in onResume that hides card 2 when
                    // isTaskComplete2 holds 2; each slot passes its own number.
                    intent.putExtra("isEqual", "2");
                    startActivity(intent);
                }
            });
        } else app2Card.setVisibility(View.GONE);

        // Slot 3 follows the same show, fill and click rules with the a3_ keys.
        if (isShow3.equalsIgnoreCase("true")) {
            app3Card.setVisibility(View.VISIBLE);

            Glide.with(activity)
                    .load(logo3)
                    .placeholder(R.drawable.loading)
                    .into(app3Logo);
            app3Title.setText(title3);
            app3Desc.setText(Html.fromHtml(desc3));
            app3Coin.setText(coin3);

            app3Card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, InstallActivity.class);
                    intent.putExtra("logo", logo3);
                    intent.putExtra("name", title3);
                    intent.putExtra("desc", desc3);
                    intent.putExtra("link", link3);
                    intent.putExtra("pkg", app3Pkg);
                    intent.putExtra("coin", coin3);
                    intent.putExtra("timer", timer3);
                    intent.putExtra("isEqual", "3");
                    startActivity(intent);
                }
            });
        } else app3Card.setVisibility(View.GONE);

        // Slot 4 follows the same show, fill and click rules with the a4_ keys.
        if (isShow4.equalsIgnoreCase("true")) {
            app4Card.setVisibility(View.VISIBLE);

            Glide.with(activity)
                    .load(logo4)
                    .placeholder(R.drawable.loading)
                    .into(app4Logo);
            app4Title.setText(title4);
            app4Desc.setText(Html.fromHtml(desc4));
            app4Coin.setText(coin4);

            app4Card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, InstallActivity.class);
                    intent.putExtra("logo", logo4);
                    intent.putExtra("name", title4);
                    intent.putExtra("desc", desc4);
                    intent.putExtra("link", link4);
                    intent.putExtra("pkg", app4Pkg);
                    intent.putExtra("coin", coin4);
                    intent.putExtra("timer", timer4);
                    intent.putExtra("isEqual", "4");
                    startActivity(intent);
                }
            });
        } else app4Card.setVisibility(View.GONE);

        // Slot 5 follows the same pattern; its card stays hidden unless a5_show is true.
        if (isShow5.equalsIgnoreCase("true")) {
            app5Card.setVisibility(View.VISIBLE);

            Glide.with(activity)
                    .load(logo5)
                    .placeholder(R.drawable.loading)
                    .into(app5Logo);
            app5Title.setText(title5);
            app5Desc.setText(Html.fromHtml(desc5));
            app5Coin.setText(coin5);

            app5Card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, InstallActivity.class);
                    intent.putExtra("logo", logo5);
                    intent.putExtra("name", title5);
                    intent.putExtra("desc", desc5);
                    intent.putExtra("link", link5);
                    intent.putExtra("pkg", app5Pkg);
                    intent.putExtra("coin", coin5);
                    intent.putExtra("timer", timer5);
                    intent.putExtra("isEqual", "5");
                    startActivity(intent);
                }
            });
        } else app5Card.setVisibility(View.GONE);

        // Slot 6 follows the same pattern; its card stays hidden unless a6_show is true.
        if (isShow6.equalsIgnoreCase("true")) {
            app6Card.setVisibility(View.VISIBLE);

            Glide.with(activity)
                    .load(logo6)
                    .placeholder(R.drawable.loading)
                    .into(app6Logo);
            app6Title.setText(title6);
            app6Desc.setText(Html.fromHtml(desc6));
            app6Coin.setText(coin6);

            app6Card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, InstallActivity.class);
                    intent.putExtra("logo", logo6);
                    intent.putExtra("name", title6);
                    intent.putExtra("desc", desc6);
                    intent.putExtra("link", link6);
                    intent.putExtra("pkg", app6Pkg);
                    intent.putExtra("coin", coin6);
                    intent.putExtra("timer", timer6);
                    intent.putExtra("isEqual", "6");
                    startActivity(intent);
                }
            });
        } else app6Card.setVisibility(View.GONE);

        // Slot 7 follows the same pattern with the a7_ keys and app7 views.
        if (isShow7.equalsIgnoreCase("true")) {
            app7Card.setVisibility(View.VISIBLE);

            Glide.with(activity)
                    .load(logo7)
                    .placeholder(R.drawable.loading)
                    .into(app7Logo);
            app7Title.setText(title7);
            app7Desc.setText(Html.fromHtml(desc7));
            app7Coin.setText(coin7);

            app7Card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, InstallActivity.class);
                    intent.putExtra("logo", logo7);
                    intent.putExtra("name", title7);
                    intent.putExtra("desc", desc7);
                    intent.putExtra("link", link7);
                    intent.putExtra("pkg", app7Pkg);
                    intent.putExtra("coin", coin7);
                    intent.putExtra("timer", timer7);
                    intent.putExtra("isEqual", "7");
                    startActivity(intent);
                }
            });
        } else app7Card.setVisibility(View.GONE);

        // Slot 8 follows the same pattern with the a8_ keys and app8 views.
        if (isShow8.equalsIgnoreCase("true")) {
            app8Card.setVisibility(View.VISIBLE);

            Glide.with(activity)
                    .load(logo8)
                    .placeholder(R.drawable.loading)
                    .into(app8Logo);
            app8Title.setText(title8);
            app8Desc.setText(Html.fromHtml(desc8));
            app8Coin.setText(coin8);

            app8Card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, InstallActivity.class);
                    intent.putExtra("logo", logo8);
                    intent.putExtra("name", title8);
                    intent.putExtra("desc", desc8);
                    intent.putExtra("link", link8);
                    intent.putExtra("pkg", app8Pkg);
                    intent.putExtra("coin", coin8);
                    intent.putExtra("timer", timer8);
                    intent.putExtra("isEqual", "8");
                    startActivity(intent);
                }
            });
        } else app8Card.setVisibility(View.GONE);

        // Slot 9 follows the same pattern with the a9_ keys and app9 views.
        if (isShow9.equalsIgnoreCase("true")) {
            app9Card.setVisibility(View.VISIBLE);

            Glide.with(activity)
                    .load(logo9)
                    .placeholder(R.drawable.loading)
                    .into(app9Logo);
            app9Title.setText(title9);
            app9Desc.setText(Html.fromHtml(desc9));
            app9Coin.setText(coin9);

            app9Card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, InstallActivity.class);
                    intent.putExtra("logo", logo9);
                    intent.putExtra("name", title9);
                    intent.putExtra("desc", desc9);
                    intent.putExtra("link", link9);
                    intent.putExtra("pkg", app9Pkg);
                    intent.putExtra("coin", coin9);
                    intent.putExtra("timer", timer9);
                    intent.putExtra("isEqual", "9");
                    startActivity(intent);
                }
            });
        } else app9Card.setVisibility(View.GONE);

        // Slot 10 follows the same pattern with the a10_ keys and app10 views.
        if (isShow10.equalsIgnoreCase("true")) {
            app10Card.setVisibility(View.VISIBLE);

            Glide.with(activity)
                    .load(logo10)
                    .placeholder(R.drawable.loading)
                    .into(app10Logo);
            app10Title.setText(title10);
            app10Desc.setText(Html.fromHtml(desc10));
            app10Coin.setText(coin10);

            app10Card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, InstallActivity.class);
                    intent.putExtra("logo", logo10);
                    intent.putExtra("name", title10);
                    intent.putExtra("desc", desc10);
                    intent.putExtra("link", link10);
                    intent.putExtra("pkg", app10Pkg);
                    intent.putExtra("coin", coin10);
                    intent.putExtra("timer", timer10);
                    // The two-digit value 10 pairs with the isTaskComplete10 check against 10; the
                    // comparison is on whole strings, so 1 and 10 do not match each other.
                    intent.putExtra("isEqual", "10");
                    startActivity(intent);
                }
            });
        } else app10Card.setVisibility(View.GONE);

        // The banner step runs only when ads_type equals startapp in any letter case; for any
        // other value banner_container is left as the layout defines it.
        if (AppConfig.getString(activity, "ads_type").equalsIgnoreCase("startapp")) {
            LinearLayout linearLayout = findViewById(R.id.banner_container);
            // Requests a banner sized 300 by 50. The Banner object is neither stored in a field
            // nor added to a view in this method; the listener receives this activity and the
            // container.
            new Banner(activity, new AppsBannerListener(this, linearLayout)).loadAd(300, 50);
        }
    }

    /**
     * Returns true when PackageManager finds the package and false when it throws
     * NameNotFoundException. For example, if a3_pkg names an app already on the device, this
     * returns true and onResume hides card 3.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Only whether this call throws matters; the returned ApplicationInfo is discarded,
            // and flag 0 asks for no extra data.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException ex) {
            return false;
        }
    }

    /**
     * Runs after onCreate and again on every return to this screen, such as coming back from
     * InstallActivity. It only hides cards and never shows them again, so a card hidden once stays
     * hidden while this activity instance lives.
     */
    @Override
    public void onResume() {
        // The points value is shown as the stored string, unchanged.
        pointsText.setText(AppConfig.getString(activity, "user_points"));

        // One completion marker per slot, read fresh on every resume so that a task finished on
        // another screen takes effect here.
        String isTaskComplete1 = AppConfig.getString(activity, "isTaskComplete1");
        String isTaskComplete2 = AppConfig.getString(activity, "isTaskComplete2");
        String isTaskComplete3 = AppConfig.getString(activity, "isTaskComplete3");
        String isTaskComplete4 = AppConfig.getString(activity, "isTaskComplete4");
        String isTaskComplete5 = AppConfig.getString(activity, "isTaskComplete5");
        String isTaskComplete6 = AppConfig.getString(activity, "isTaskComplete6");
        String isTaskComplete7 = AppConfig.getString(activity, "isTaskComplete7");
        String isTaskComplete8 = AppConfig.getString(activity, "isTaskComplete8");
        String isTaskComplete9 = AppConfig.getString(activity, "isTaskComplete9");
        String isTaskComplete10 = AppConfig.getString(activity, "isTaskComplete10");

        // Hide offers whose task has already been completed
        if (isTaskComplete1.equalsIgnoreCase("1")) app1Card.setVisibility(View.GONE);
        // Each slot compares against its own number; for example, isTaskComplete2 must hold 2, not
        // 1 or true, for card 2 to be hidden.
        if (isTaskComplete2.equalsIgnoreCase("2")) app2Card.setVisibility(View.GONE);
        if (isTaskComplete3.equalsIgnoreCase("3")) app3Card.setVisibility(View.GONE);
        if (isTaskComplete4.equalsIgnoreCase("4")) app4Card.setVisibility(View.GONE);
        if (isTaskComplete5.equalsIgnoreCase("5")) app5Card.setVisibility(View.GONE);
        if (isTaskComplete6.equalsIgnoreCase("6")) app6Card.setVisibility(View.GONE);
        if (isTaskComplete7.equalsIgnoreCase("7")) app7Card.setVisibility(View.GONE);
        if (isTaskComplete8.equalsIgnoreCase("8")) app8Card.setVisibility(View.GONE);
        if (isTaskComplete9.equalsIgnoreCase("9")) app9Card.setVisibility(View.GONE);
        if (isTaskComplete10.equalsIgnoreCase("10")) app10Card.setVisibility(View.GONE);

        // Hide offers for apps that are already installed
        if (isAppInstalled(activity, app1Pkg)) app1Card.setVisibility(View.GONE);
        // The installed check is separate from the completion check, and either one alone hides
        // the card; a card that is already hidden is simply set to GONE again.
        if (isAppInstalled(activity, app2Pkg)) app2Card.setVisibility(View.GONE);
        if (isAppInstalled(activity, app3Pkg)) app3Card.setVisibility(View.GONE);
        if (isAppInstalled(activity, app4Pkg)) app4Card.setVisibility(View.GONE);
        if (isAppInstalled(activity, app5Pkg)) app5Card.setVisibility(View.GONE);
        if (isAppInstalled(activity, app6Pkg)) app6Card.setVisibility(View.GONE);
        if (isAppInstalled(activity, app7Pkg)) app7Card.setVisibility(View.GONE);
        if (isAppInstalled(activity, app8Pkg)) app8Card.setVisibility(View.GONE);
        if (isAppInstalled(activity, app9Pkg)) app9Card.setVisibility(View.GONE);
        if (isAppInstalled(activity, app10Pkg)) app10Card.setVisibility(View.GONE);

        // The parent onResume runs only after the points text and all twenty visibility checks
        // above have finished.
        super.onResume();
    }
}
