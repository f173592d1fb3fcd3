/*
 * Builds a screen of remotely configured promotion banners and game tiles, then routes taps either
 * to the in-app GameLoader screen or to an outside browser. onCreate binds every view, reads the
 * twenty game enable flags, calls AppConfig.refresh, and then fills each banner and tile from
 * AppConfig keys, hiding any whose flag is not "true". Tile taps go through IntentLauncher toward
 * GameLoader, while banner taps go through openGameLoader or openInBrowser, chosen by a per-banner
 * open mode. onResume redraws the points text each time the screen comes back, and onBackPressed
 * closes it with a slide animation.
 */
package com.dorvitra.dailyrewardapp.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.dorvitra.dailyrewardapp.R;

import core.app.activity.launch.IntentLauncher;
import core.data.prefs.config.AppConfig;

/**
 * Holds one field per view in the layout, so each banner, tile image, title and card is set up by
 * its own block in onCreate rather than in a loop.
 */
public class GameActivity extends AppCompatActivity {
    /**
     * Set to this at the start of onCreate's config work and used as the Context by every
     * AppConfig, Glide and Intent call and inside the click lambdas, so it stays null until
     * onCreate has run.
     */
    public GameActivity activity;
    /**
     * The two mpGame images belong to the featured slots fed by config keys g1 and g2; gameImage1
     * to gameImage18 belong to the grid fed by g3 to g20.
     */
    public ImageView mpGame1Image,mpGame2Image,gameImage1,gameImage2,gameImage3,gameImage4,gameImage5,gameImage6,gameImage7,gameImage8,gameImage9,gameImage10,gameImage11,gameImage12,gameImage13,gameImage14,gameImage15,gameImage16,gameImage17,gameImage18;
    public ImageView promotion1Image,promotion2Image,promotion3Image,promotion4Image;
    /**
     * Title views for the eighteen grid tiles, numbered like the cards: gameNameNText shows the
     * title of config game N+2.
     */
    public TextView gameName1Text,gameName2Text,gameName3Text,gameName4Text,gameName5Text,gameName6Text,gameName7Text,gameName8Text,gameName9Text,gameName10Text,gameName11Text,gameName12Text,gameName13Text,gameName14Text,gameName15Text,gameName16Text,gameName17Text,gameName18Text;
    public TextView userPointsTextView,gameCountTextView,totalGameTextView,mpGame1Title,mpGame2Title;
    /**
     * Whole tappable tiles; a tile with its game disabled is set to GONE so the grid closes the
     * gap, and only enabled tiles get a click listener.
     */
    public CardView gameCard1,gameCard2,gameCard3,gameCard4,gameCard5,gameCard6,gameCard7,gameCard8,gameCard9,gameCard10,gameCard11,gameCard12,gameCard13,gameCard14,gameCard15,gameCard16,gameCard17,gameCard18;
    public LinearLayout promotionBannerLayout;
    public CardView mpGame1Layout,mpGame2Layout;
    /**
     * Binds views, applies config in a fixed order (flags, refresh, counts, banner height,
     * banners, then games), and installs click handlers that read the link keys again when tapped.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below; otherwise each lookup returns
        // null and the first setText or getLayoutParams throws.
        setContentView(R.layout.activity_game);
        activity = this;
        userPointsTextView = findViewById(R.id.user_points_text_view);
        gameCountTextView = findViewById(R.id.game_count_textView);
        totalGameTextView = findViewById(R.id.total_game);
        promotionBannerLayout = findViewById(R.id.promotion_height);
        promotion1Image = findViewById(R.id.promotion_1);
        promotion2Image = findViewById(R.id.promotion_2);
        promotion3Image = findViewById(R.id.promotion_3);
        promotion4Image = findViewById(R.id.promotion_4);
        mpGame1Image = findViewById(R.id.mp_game1);
        mpGame2Image = findViewById(R.id.mp_game2);
        mpGame1Layout = findViewById(R.id.mp_game1_layout);
        mpGame2Layout = findViewById(R.id.mp_game2_layout);
        mpGame1Title = findViewById(R.id.mp_game1_title);
        mpGame2Title = findViewById(R.id.mp_game2_title);
        // Grid slot numbers lag the config numbers by two: gameImage1, gameName1Text and gameCard1
        // show game g3, and gameImage18 shows g20.
        gameImage1 = findViewById(R.id.game_image1);
        gameImage2 = findViewById(R.id.game_image2);
        gameImage3 = findViewById(R.id.game_image3);
        gameImage4 = findViewById(R.id.game_image4);
        gameImage5 = findViewById(R.id.game_image5);
        gameImage6 = findViewById(R.id.game_image6);
        gameImage7 = findViewById(R.id.game_image7);
        gameImage8 = findViewById(R.id.game_image8);
        gameImage9 = findViewById(R.id.game_image9);
        gameImage10 = findViewById(R.id.game_image10);
        gameImage11 = findViewById(R.id.game_image11);
        gameImage12 = findViewById(R.id.game_image12);
        gameImage13 = findViewById(R.id.game_image13);
        gameImage14 = findViewById(R.id.game_image14);
        gameImage15 = findViewById(R.id.game_image15);
        gameImage16 = findViewById(R.id.game_image16);
        gameImage17 = findViewById(R.id.game_image17);
        gameImage18 = findViewById(R.id.game_image18);
        gameName1Text = findViewById(R.id.game_name1);
        gameName2Text = findViewById(R.id.game_name2);
        gameName3Text = findViewById(R.id.game_name3);
        gameName4Text = findViewById(R.id.game_name4);
        gameName5Text = findViewById(R.id.game_name5);
        gameName6Text = findViewById(R.id.game_name6);
        gameName7Text = findViewById(R.id.game_name7);
        gameName8Text = findViewById(R.id.game_name8);
        gameName9Text = findViewById(R.id.game_name9);
        gameName10Text = findViewById(R.id.game_name10);
        gameName11Text = findViewById(R.id.game_name11);
        gameName12Text = findViewById(R.id.game_name12);
        gameName13Text = findViewById(R.id.game_name13);
        gameName14Text = findViewById(R.id.game_name14);
        gameName15Text = findViewById(R.id.game_name15);
        gameName16Text = findViewById(R.id.game_name16);
        gameName17Text = findViewById(R.id.game_name17);
        gameName18Text = findViewById(R.id.game_name18);
        gameCard1 = findViewById(R.id.game1);
        gameCard2 = findViewById(R.id.game2);
        gameCard3 = findViewById(R.id.game3);
        gameCard4 = findViewById(R.id.game4);
        gameCard5 = findViewById(R.id.game5);
        gameCard6 = findViewById(R.id.game6);
        gameCard7 = findViewById(R.id.game7);
        gameCard8 = findViewById(R.id.game8);
        gameCard9 = findViewById(R.id.game9);
        gameCard10 = findViewById(R.id.game10);
        gameCard11 = findViewById(R.id.game11);
        gameCard12 = findViewById(R.id.game12);
        gameCard13 = findViewById(R.id.game13);
        gameCard14 = findViewById(R.id.game14);
        gameCard15 = findViewById(R.id.game15);
        gameCard16 = findViewById(R.id.game16);
        gameCard17 = findViewById(R.id.game17);
        gameCard18 = findViewById(R.id.game18);

        // All twenty flags are captured before AppConfig.refresh runs, while titles, images,
        // counts and banner settings are read after it, so moving the refresh call changes which
        // reads come after it.
        String is_g1_enable = AppConfig.getValue(activity,"is_g1_enable");
        String is_g2_enable = AppConfig.getValue(activity,"is_g2_enable");
        String is_g3_enable = AppConfig.getValue(activity,"is_g3_enable");
        String is_g4_enable = AppConfig.getValue(activity,"is_g4_enable");
        String is_g5_enable = AppConfig.getValue(activity,"is_g5_enable");
        String is_g6_enable = AppConfig.getValue(activity,"is_g6_enable");
        String is_g7_enable = AppConfig.getValue(activity,"is_g7_enable");
        String is_g8_enable = AppConfig.getValue(activity,"is_g8_enable");
        String is_g9_enable = AppConfig.getValue(activity,"is_g9_enable");
        String is_g10_enable = AppConfig.getValue(activity,"is_g10_enable");
        String is_g11_enable = AppConfig.getValue(activity,"is_g11_enable");
        String is_g12_enable = AppConfig.getValue(activity,"is_g12_enable");
        String is_g13_enable = AppConfig.getValue(activity,"is_g13_enable");
        String is_g14_enable = AppConfig.getValue(activity,"is_g14_enable");
        String is_g15_enable = AppConfig.getValue(activity,"is_g15_enable");
        String is_g16_enable = AppConfig.getValue(activity,"is_g16_enable");
        String is_g17_enable = AppConfig.getValue(activity,"is_g17_enable");
        String is_g18_enable = AppConfig.getValue(activity,"is_g18_enable");
        String is_g19_enable = AppConfig.getValue(activity,"is_g19_enable");
        String is_g20_enable = AppConfig.getValue(activity,"is_g20_enable");
        AppConfig.refresh(activity);

        // Both counters show the raw config strings with no parsing or formatting.
        gameCountTextView.setText(AppConfig.getValue(activity, "game_count"));
        totalGameTextView.setText(AppConfig.getValue(activity, "daily_game_count"));
        //banner height
        ViewGroup.LayoutParams layoutParams = promotionBannerLayout.getLayoutParams();
        // The config string must be a plain integer or Integer.parseInt throws and onCreate fails.
        // It is used as a pixel height, so "300" gives a 300 px strip, while "-1" and "-2" match
        // the Android MATCH_PARENT and WRAP_CONTENT constants.
        layoutParams.height = Integer.parseInt(AppConfig.getValue(activity, "pg_banner_height"));
        promotionBannerLayout.setLayoutParams(layoutParams);
        // promotion banner
        String is_pg1_enable = AppConfig.getValue(activity,"is_pg1_enable");
        // The open mode is captured once here, but the link is read again on every tap, so a later
        // change to pg1_link takes effect while a change to the mode does not until the screen is
        // rebuilt.
        String pg1OpenWith = AppConfig.getValue(activity, "pg1_open_with");
        // The match ignores case, so "TRUE" or "True" also enable the banner; any other value,
        // such as "false" or "yes", hides it.
        if (is_pg1_enable.equalsIgnoreCase("true")) {
            Glide.with(activity).load(AppConfig.getValue(activity, "pg1_image")).into(promotion1Image);
            promotion1Image.setOnClickListener(view -> {
                // Only two modes are handled: "chrome_earning_tab" opens the link in GameLoader
                // and closes this screen, "external_browser" hands it to another app. Any other
                // mode leaves the banner visible but makes a tap do nothing.
                if (pg1OpenWith.equalsIgnoreCase("chrome_earning_tab")) {
                    openGameLoader(AppConfig.getValue(activity, "pg1_link"));
                }
                else if (pg1OpenWith.equalsIgnoreCase("external_browser")) {
                    openInBrowser(AppConfig.getValue(activity, "pg1_link"));
                }
            });
        } else {
            // GONE, not INVISIBLE, so a hidden banner takes no width and the remaining images in
            // promotionBannerLayout shift over.
            promotion1Image.setVisibility(View.GONE);
        }

        // Same pattern as banner 1, using the pg2_ keys for promotion2Image.
        String is_pg2_enable = AppConfig.getValue(activity,"is_pg2_enable");
        String pg2OpenWith = AppConfig.getValue(activity, "pg2_open_with");
        if (is_pg2_enable.equalsIgnoreCase("true")) {
            Glide.with(activity).load(AppConfig.getValue(activity, "pg2_image")).into(promotion2Image);
            promotion2Image.setOnClickListener(view -> {
                if (pg2OpenWith.equalsIgnoreCase("chrome_earning_tab")) {
                    openGameLoader(AppConfig.getValue(activity, "pg2_link"));
                }
                else if (pg2OpenWith.equalsIgnoreCase("external_browser")) {
                    openInBrowser(AppConfig.getValue(activity, "pg2_link"));
                }
            });
        } else {
            promotion2Image.setVisibility(View.GONE);
        }

        // Same pattern as banner 1, using the pg3_ keys for promotion3Image.
        String is_pg3_enable = AppConfig.getValue(activity,"is_pg3_enable");
        String pg3OpenWith = AppConfig.getValue(activity, "pg3_open_with");
        if (is_pg3_enable.equalsIgnoreCase("true")) {
            Glide.with(activity).load(AppConfig.getValue(activity, "pg3_image")).into(promotion3Image);
            promotion3Image.setOnClickListener(view -> {
                if (pg3OpenWith.equalsIgnoreCase("chrome_earning_tab")) {
                    openGameLoader(AppConfig.getValue(activity, "pg3_link"));
                }
                else if (pg3OpenWith.equalsIgnoreCase("external_browser")) {
                    openInBrowser(AppConfig.getValue(activity, "pg3_link"));
                }
            });
        } else {
            promotion3Image.setVisibility(View.GONE);
        }

        // Same pattern as banner 1, using the pg4_ keys for promotion4Image.
        String is_pg4_enable = AppConfig.getValue(activity,"is_pg4_enable");
        String pg4OpenWith = AppConfig.getValue(activity, "pg4_open_with");
        if (is_pg4_enable.equalsIgnoreCase("true")) {
            Glide.with(activity).load(AppConfig.getValue(activity, "pg4_image")).into(promotion4Image);
            promotion4Image.setOnClickListener(view -> {
                if (pg4OpenWith.equalsIgnoreCase("chrome_earning_tab")) {
                    openGameLoader(AppConfig.getValue(activity, "pg4_link"));
                }
                else if (pg4OpenWith.equalsIgnoreCase("external_browser")) {
                    openInBrowser(AppConfig.getValue(activity, "pg4_link"));
                }
            });
        } else {
            promotion4Image.setVisibility(View.GONE);
        }

        // Both checks must pass before any game tile is set up; when either fails, every tile
        // keeps its layout defaults with no click listener and no hiding, while the banners above
        // are still filled.
        if (AppConfig.isNetworkConnected(activity) && AppConfig.isInternetAvailable(activity)) {
            // Games g1 and g2 fill the two featured cards rather than the grid.
            if (is_g1_enable.equalsIgnoreCase("true")) {
                Glide.with(activity).load(AppConfig.getValue(activity, "g1_image")).into(mpGame1Image);
                mpGame1Title.setText(AppConfig.getValue(activity, "g1_title"));
                mpGame1Layout.setOnClickListener(view -> {
                    // GameLoader is the same target that openGameLoader uses, but here the start
                    // goes through IntentLauncher with the config key name "g1_link" and the extra
                    // name "GAME_PASSING", not the link value, and this screen does not call
                    // finish in the shown code.
                    Intent intent = new Intent(activity, GameLoader.class);
                    IntentLauncher.putExtraAndStart(activity, "g1_link", intent, "GAME_PASSING", activity, intent);
                });
            } else {
                mpGame1Layout.setVisibility(View.GONE);
            }

            if (is_g2_enable.equalsIgnoreCase("true")) {
                Glide.with(activity).load(AppConfig.getValue(activity, "g2_image")).into(mpGame2Image);
                mpGame2Title.setText(AppConfig.getValue(activity, "g2_title"));
                mpGame2Layout.setOnClickListener(view -> {
                    Intent intent = new Intent(activity, GameLoader.class);
                    IntentLauncher.putExtraAndStart(activity, "g2_link", intent, "GAME_PASSING", activity, intent);
                });
            } else {
                mpGame2Layout.setVisibility(View.GONE);
            }

            // First grid tile: config game g3 fills gameImage1, gameName1Text and gameCard1, and
            // passes the key "g3_link" on tap.
            if (is_g3_enable.equalsIgnoreCase("true")) {
                Glide.with(activity).load(AppConfig.getValue(activity, "g3_image")).into(gameImage1);
                gameName1Text.setText(AppConfig.getValue(activity, "g3_title"));
                gameCard1.setOnClickListener(view -> {
                    Intent intent = new Intent(activity, GameLoader.class);
                    IntentLauncher.putExtraAndStart(activity, "g3_link", intent, "GAME_PASSING", activity, intent);
                });
            } else {
                gameCard1.setVisibility(View.GONE);
            }


            if (is_g4_enable.equalsIgnoreCase("true")) {
                Glide.with(activity).load(AppConfig.getValue(activity, "g4_image")).into(gameImage2);
                gameName2Text.setText(AppConfig.getValue(activity, "g4_title"));
                gameCard2.setOnClickListener(view -> {
                    Intent intent = new Intent(activity, GameLoader.class);
                    IntentLauncher.putExtraAndStart(activity, "g4_link", intent, "GAME_PASSING", activity, intent);
                });
            } else {
                gameCard2.setVisibility(View.GONE);
            }

            // Tracing the offset: is_g5_enable = "true" loads g5_image into gameImage3, sets
            // gameName3Text to g5_title, and a tap on gameCard3 passes "g5_link"; with "false"
            // only gameCard3 is hidden.
            if (is_g5_enable.equalsIgnoreCase("true")) {
                Glide.with(activity).load(AppConfig.getValue(activity, "g5_image")).into(gameImage3);
                gameName3Text.setText(AppConfig.getValue(activity, "g5_title"));
                gameCard3.setOnClickListener(view -> {
                    Intent intent = new Intent(activity, GameLoader.class);
                    IntentLauncher.putExtraAndStart(activity, "g5_link", intent, "GAME_PASSING", activity, intent);
                });
            } else {
                gameCard3.setVisibility(View.GONE);
            }

            if (is_g6_enable.equalsIgnoreCase("true")) {
                Glide.with(activity).load(AppConfig.getValue(activity, "g6_image")).into(gameImage4);
                gameName4Text.setText(AppConfig.getValue(activity, "g6_title"));
                gameCard4.setOnClickListener(view -> {
                    Intent intent = new Intent(activity, GameLoader.class);
                    IntentLauncher.putExtraAndStart(activity, "g6_link", intent, "GAME_PASSING", activity, intent);
                });
            } else {
                gameCard4.setVisibility(View.GONE);
            }

            if (is_g7_enable.equalsIgnoreCase("true")) {
                Glide.with(activity).load(AppConfig.getValue(activity, "g7_image")).into(gameImage5);
                gameName5Text.setText(AppConfig.getValue(activity, "g7_title"));
                gameCard5.setOnClickListener(view -> {
                    Intent intent = new Intent(activity, GameLoader.class);
                    IntentLauncher.putExtraAndStart(activity, "g7_link", intent, "GAME_PASSING", activity, intent);
                });
            } else {
                gameCard5.setVisibility(View.GONE);
            }
            // g8 fills slot 6; from here the blocks continue the same two-step offset up to g20 in
            // slot 18.
            if (is_g8_enable.equalsIgnoreCase("true")) {
                Glide.with(activity).load(AppConfig.getValue(activity, "g8_image")).into(gameImage6);
                gameName6Text.setText(AppConfig.getValue(activity, "g8_title"));
                gameCard6.setOnClickListener(view -> {
                    Intent intent = new Intent(activity, GameLoader.class);
                    IntentLauncher.putExtraAndStart(activity, "g8_link", intent, "GAME_PASSING", activity, intent);
                });
            } else {
                gameCard6.setVisibility(View.GONE);
            }
            if (is_g9_enable.equalsIgnoreCase("true")) {
                Glide.with(activity).load(AppConfig.getValue(activity, "g9_image")).into(gameImage7);
                gameName7Text.setText(AppConfig.getValue(activity, "g9_title"));
                gameCard7.setOnClickListener(view -> {
                    Intent intent = new Intent(activity, GameLoader.class);
                    IntentLauncher.putExtraAndStart(activity, "g9_link", intent, "GAME_PASSING", activity, intent);
                });
            } else {
                gameCard7.setVisibility(View.GONE);
            }

            if (is_g10_enable.equalsIgnoreCase("true")) {
                Glide.with(activity).load(AppConfig.getValue(activity, "g10_image")).into(gameImage8);
                gameName8Text.setText(AppConfig.getValue(activity, "g10_title"));
                gameCard8.setOnClickListener(view -> {
                    Intent intent = new Intent(activity, GameLoader.class);
                    IntentLauncher.putExtraAndStart(activity, "g10_link", intent, "GAME_PASSING", activity, intent);
                });
            } else {
                gameCard8.setVisibility(View.GONE);
            }

            if (is_g11_enable.equalsIgnoreCase("true")) {
                Glide.with(activity).load(AppConfig.getValue(activity, "g11_image")).into(gameImage9);
                gameName9Text.setText(AppConfig.getValue(activity, "g11_title"));
                gameCard9.setOnClickListener(view -> {
                    Intent intent = new Intent(activity, GameLoader.class);
                    IntentLauncher.putExtraAndStart(activity, "g11_link", intent, "GAME_PASSING", activity, intent);
                });
            } else {
                gameCard9.setVisibility(View.GONE);
            }

            if (is_g12_enable.equalsIgnoreCase("true")) {
                Glide.with(activity).load(AppConfig.getValue(activity, "g12_image")).into(gameImage10);
                gameName10Text.setText(AppConfig.getValue(activity, "g12_title"));
                gameCard10.setOnClickListener(view -> {
                    Intent intent = new Intent(activity, GameLoader.class);
                    IntentLauncher.putExtraAndStart(activity, "g12_link", intent, "GAME_PASSING", activity, intent);
                });
            } else {
                gameCard10.setVisibility(View.GONE);
            }

            if (is_g13_enable.equalsIgnoreCase("true")) {
                Glide.with(activity).load(AppConfig.getValue(activity, "g13_image")).into(gameImage11);
                gameName11Text.setText(AppConfig.getValue(activity, "g13_title"));
                gameCard11.setOnClickListener(view -> {
                    Intent intent = new Intent(activity, GameLoader.class);
                    IntentLauncher.putExtraAndStart(activity, "g13_link", intent, "GAME_PASSING", activity, intent);
                });
            } else {
                gameCard11.setVisibility(View.GONE);
            }

            if (is_g14_enable.equalsIgnoreCase("true")) {
                Glide.with(activity).load(AppConfig.getValue(activity, "g14_image")).into(gameImage12);
                gameName12Text.setText(AppConfig.getValue(activity, "g14_title"));
                gameCard12.setOnClickListener(view -> {
                    Intent intent = new Intent(activity, GameLoader.class);
                    IntentLauncher.putExtraAndStart(activity, "g14_link", intent, "GAME_PASSING", activity, intent);
                });
            } else {
                gameCard12.setVisibility(View.GONE);
            }
            if (is_g15_enable.equalsIgnoreCase("true")) {
                Glide.with(activity).load(AppConfig.getValue(activity, "g15_image")).into(gameImage13);
                gameName13Text.setText(AppConfig.getValue(activity, "g15_title"));
                gameCard13.setOnClickListener(view -> {
                    Intent intent = new Intent(activity, GameLoader.class);
                    IntentLauncher.putExtraAndStart(activity, "g15_link", intent, "GAME_PASSING", activity, intent);
                });
            } else {
                gameCard13.setVisibility(View.GONE);
            }
            if (is_g16_enable.equalsIgnoreCase("true")) {
                Glide.with(activity).load(AppConfig.getValue(activity, "g16_image")).into(gameImage14);
                gameName14Text.setText(AppConfig.getValue(activity, "g16_title"));
                gameCard14.setOnClickListener(view -> {
                    Intent intent = new Intent(activity, GameLoader.class);
                    IntentLauncher.putExtraAndStart(activity, "g16_link", intent, "GAME_PASSING", activity, intent);
                });
            } else {
                gameCard14.setVisibility(View.GONE);
            }
            if (is_g17_enable.equalsIgnoreCase("true")) {
                Glide.with(activity).load(AppConfig.getValue(activity, "g17_image")).into(gameImage15);
                gameName15Text.setText(AppConfig.getValue(activity, "g17_title"));
                gameCard15.setOnClickListener(view -> {
                    Intent intent = new Intent(activity, GameLoader.class);
                    IntentLauncher.putExtraAndStart(activity, "g17_link", intent, "GAME_PASSING", activity, intent);
                });
            } else {
                gameCard15.setVisibility(View.GONE);
            }
            if (is_g18_enable.equalsIgnoreCase("true")) {
                Glide.with(activity).load(AppConfig.getValue(activity, "g18_image")).into(gameImage16);
                gameName16Text.setText(AppConfig.getValue(activity, "g18_title"));
                gameCard16.setOnClickListener(view -> {
                    Intent intent = new Intent(activity, GameLoader.class);
                    IntentLauncher.putExtraAndStart(activity, "g18_link", intent, "GAME_PASSING", activity, intent);
                });
            } else {
                gameCard16.setVisibility(View.GONE);
            }
            if (is_g19_enable.equalsIgnoreCase("true")) {
                Glide.with(activity).load(AppConfig.getValue(activity, "g19_image")).into(gameImage17);
                gameName17Text.setText(AppConfig.getValue(activity, "g19_title"));
                gameCard17.setOnClickListener(view -> {
                    Intent intent = new Intent(activity, GameLoader.class);
                    IntentLauncher.putExtraAndStart(activity, "g19_link", intent, "GAME_PASSING", activity, intent);
                });
            } else {
                gameCard17.setVisibility(View.GONE);
            }
            // Last grid tile: g20 fills slot 18, the final card declared in the fields, so any
            // game beyond g20 would need new fields, view lookups and a new block.
            if (is_g20_enable.equalsIgnoreCase("true")) {
                Glide.with(activity).load(AppConfig.getValue(activity, "g20_image")).into(gameImage18);
                gameName18Text.setText(AppConfig.getValue(activity, "g20_title"));
                gameCard18.setOnClickListener(view -> {

                    Intent intent = new Intent(activity, GameLoader.class);
                    IntentLauncher.putExtraAndStart(activity, "g20_link", intent, "GAME_PASSING", activity, intent);
                });
            } else {
                gameCard18.setVisibility(View.GONE);
            }
        } else {
            // Shown only when the connection checks fail; the screen stays open with the banners
            // configured and the game tiles untouched.
            AppConfig.showToast(activity, "Please Check your Internet Connection");
        }
    }
    /**
     * Runs after onCreate and again each time the screen returns to the foreground, so the points
     * text shows whatever user_points holds at that moment rather than the value from when the
     * screen was built.
     */
    @Override
    public void onResume() {
        super.onResume();
        userPointsTextView.setText(AppConfig.getValue(activity,"user_points"));
    }

    /**
     * Used by banner taps in "chrome_earning_tab" mode: the URL travels to GameLoader in the
     * "GAME_PASSING" extra.
     */
    public final void openGameLoader(String url) {
        Intent intent = new Intent(activity, GameLoader.class);
        intent.putExtra("GAME_PASSING", url);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so leaving GameLoader does not return
        // here; onCreate runs again if the screen is reopened.
        finish();
    }

    /**
     * Used by banner taps in "external_browser" mode; unlike openGameLoader, this screen stays
     * open beneath the other app.
     */
    public final void openInBrowser(String url) {
        try {
            // Uri.parse does no validation, so a malformed or empty link still produces a Uri and
            // only fails when no app claims the resulting ACTION_VIEW intent.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Failed to load.", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Closes the screen itself instead of deferring to the default back handling, after
     * BackHandler.handle has run, and applies the slide_enter and slide_exit animations to the
     * transition.
     */
    @Override
    public void onBackPressed() {
        BackHandler.handle();
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit);
        finish();
    }
}
