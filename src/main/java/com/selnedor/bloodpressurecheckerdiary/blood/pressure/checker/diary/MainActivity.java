/*
 * Builds the home screen, wires each card to its action and keeps one interstitial ad that every
 * ad-gated card shares. onCreate requests the first ad. A card click then takes one of two paths.
 * If an ad is ready, it is shown and the card's screen opens only when the ad is closed. If not,
 * the miss is logged, a new ad is requested and the screen opens at once. In both paths
 * loadInterstitial runs before navigation, so a fresh ad is being fetched for the next click.
 * Pressing back ends the whole app process instead of finishing the activity.
 */
package com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

/**
 * Home screen with six cards. Five of them (enter, records, graphs, hospitals, more) may show a
 * full-screen ad before opening their screen, and share opens the system share sheet.
 */
public class MainActivity extends Activity {Animation animshake;
    /**
     * Card views looked up in onCreate. Each id must exist in activity_main, or findViewById
     * returns null and the matching setOnClickListener call throws.
     */
    CardView enterbpvalues,records,graphs,hospitals,share,more;
    ImageView img;
    final Context context = this;
    /**
     * The single interstitial reused by all five ad-gated handlers. Each click replaces its
     * AdListener, so the listener set by the latest click decides which screen opens when the ad
     * closes.
     */
    public InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialises the Mobile Ads SDK with the app id from resources before the interstitial is
        // created and loaded below.
        MobileAds.initialize(this,getResources().getString(R.string.app_id));
        setContentView(R.layout.activity_main);
        // Create an ad.
        mInterstitialAd = new InterstitialAd(this);
        // Set the adUnitId.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.full_screen_ad_unit_id));
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Begin loading your interstitial.
        mInterstitialAd.loadAd(adRequest);

        // The generic findViewById casts each match to CardView, so these ids must belong to
        // CardView elements in the layout.
        enterbpvalues = findViewById(R.id.enter);
        records = findViewById(R.id.records);
        graphs = findViewById(R.id.graphs);
        hospitals = findViewById(R.id.hospitals);
        share = findViewById(R.id.share);
        more = findViewById(R.id.more);
        // Opens the enterbpvalues screen, possibly behind the interstitial. The same shape repeats
        // for records, graphs, hospitals and more, differing only in the target class.
        enterbpvalues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Random r = new Random();
                int low = 1;
                int high = 2;
                // high - low + 1 is 2, so nextInt(2) yields 0 or 1 and result is 1 or 2. For
                // example, a draw of 0 gives result 1.
                int result = r.nextInt(high - low + 1) + low;

                // The numbered cases run identical steps, so the random value does not change what
                // the user sees or where they land.
                switch (result) {
                    case 1:
                        // isLoaded stays false until the request from onCreate or the last
                        // loadInterstitial has finished. So a click made right after launch can
                        // take the else branch.
                        if (mInterstitialAd.isLoaded()) {
                            // show() puts the ad over this activity. The target screen is not
                            // started here but from onAdClosed below.
                            mInterstitialAd.show();

                            // onAdClosed fires when the user dismisses the full-screen ad, so this
                            // listener is in place by the time it is needed.
                            mInterstitialAd.setAdListener(new AdListener() {
                                public void onAdClosed() {
                                    super.onAdClosed();

                                    // A shown interstitial cannot be shown again, so a new one is
                                    // requested while the target screen opens.
                                    loadInterstitial();
                                    startActivity(new Intent(getApplicationContext(),com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.enterbpvalues.class));
                                }
                            });
                        }
                        else {
                            // No ad ready: log it, request one for the next click and navigate at
                            // once, so the user is not held up by the ad.
                            Log.d("TAG", "The interstitial wasn't loaded yet.");
                            loadInterstitial();
                            startActivity(new Intent(getApplicationContext(), com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.enterbpvalues.class));
                        }
                        break;
                    // Same steps as case 1; a result of 2 takes this path.
                    case 2:
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();

                            mInterstitialAd.setAdListener(new AdListener() {
                                public void onAdClosed() {
                                    super.onAdClosed();

                                    loadInterstitial();
                                    startActivity(new Intent(getApplicationContext(),com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.enterbpvalues.class));
                                }
                            });
                        }
                        else {
                            Log.d("TAG", "The interstitial wasn't loaded yet.");
                            loadInterstitial();
                            startActivity(new Intent(getApplicationContext(), com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.enterbpvalues.class));
                        }
                        break;
                    // Same steps as the numbered cases, for any other value of result.
                    default:if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();

                        mInterstitialAd.setAdListener(new AdListener() {
                            public void onAdClosed() {
                                super.onAdClosed();

                                loadInterstitial();
                                startActivity(new Intent(getApplicationContext(),com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.enterbpvalues.class));
                            }
                        });
                    }
                    else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                        loadInterstitial();
                        startActivity(new Intent(getApplicationContext(), com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.enterbpvalues.class));
                    }
                        break;
                }

            }
        });

        // Gates the Bprecords screen behind the shared interstitial, using the same random draw
        // and load check as the enter card.
        records.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Random r = new Random();
                int low = 1;
                int high = 2;
                int result = r.nextInt(high - low + 1) + low;

                switch (result) {
                    case 1:
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();

                            mInterstitialAd.setAdListener(new AdListener() {
                                public void onAdClosed() {
                                    super.onAdClosed();

                                    loadInterstitial();
                                    // Started from the ad's close callback, so the records screen
                                    // appears only after the ad is dismissed.
                                    startActivity(new Intent(getApplicationContext(),com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.Bprecords.class));
                                }
                            });
                        }
                        else {
                            Log.d("TAG", "The interstitial wasn't loaded yet.");
                            loadInterstitial();
                            // Fallback when no ad is loaded: the records screen opens straight
                            // away.
                            startActivity(new Intent(getApplicationContext(), com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.Bprecords.class));
                        }
                        break;
                    case 2:
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();

                            mInterstitialAd.setAdListener(new AdListener() {
                                public void onAdClosed() {
                                    super.onAdClosed();

                                    loadInterstitial();
                                    startActivity(new Intent(getApplicationContext(),com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.Bprecords.class));
                                }
                            });
                        }
                        else {
                            Log.d("TAG", "The interstitial wasn't loaded yet.");
                            loadInterstitial();
                            startActivity(new Intent(getApplicationContext(), com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.Bprecords.class));
                        }
                        break;
                    default:if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();

                        mInterstitialAd.setAdListener(new AdListener() {
                            public void onAdClosed() {
                                super.onAdClosed();

                                loadInterstitial();
                                startActivity(new Intent(getApplicationContext(),com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.Bprecords.class));
                            }
                        });
                    }
                    else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                        loadInterstitial();
                        startActivity(new Intent(getApplicationContext(), com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.Bprecords.class));
                    }
                        break;
                }

            }
        });
        // Sharing is not gated by the ad. It builds a plain-text ACTION_SEND intent and lets the
        // user pick the receiving app.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local Intent named share hides the share card field inside this method.
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                // The app name from resources becomes the subject line, which targets such as mail
                // apps use.
                share.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                String txt = "\nPlease manage your Blood Pressure, weight and blood glucose at once by “Blood Pressure Checker Diary”!\nWith Blood Pressure Checker Diary you are able to receive the analyzed report of your Blood Pressure, weight and blood glucose anytime and anywhere.\n\n";
                // The message is followed by a store listing address built from getPackageName, so
                // the link matches the installed package id.
                String url = txt+"https://play.google.com/store/apps/details?id=" + getPackageName();
                share.putExtra(Intent.EXTRA_TEXT, url);
                // createChooser shows the system app picker, titled Select, even when a default
                // app for text/plain exists.
                startActivity(Intent.createChooser(share, "Select"));
            }
        });
        // Gates the Bpgraphs chart screen behind the shared interstitial, with the same steps as
        // the other cards.
        graphs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Random r = new Random();
                int low = 1;
                int high = 2;
                int result = r.nextInt(high - low + 1) + low;

                switch (result) {
                    case 1:
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();

                            mInterstitialAd.setAdListener(new AdListener() {
                                public void onAdClosed() {
                                    super.onAdClosed();

                                    loadInterstitial();
                                    // When the ad closes, a new ad request is started and then the
                                    // chart screen opens.
                                    startActivity(new Intent(getApplicationContext(),com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.Bpgraphs.class));
                                }
                            });
                        }
                        else {
                            Log.d("TAG", "The interstitial wasn't loaded yet.");
                            loadInterstitial();
                            // No ad ready, so the chart screen opens immediately after the new
                            // request is made.
                            startActivity(new Intent(getApplicationContext(), com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.Bpgraphs.class));
                        }
                        break;
                    case 2:
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();

                            mInterstitialAd.setAdListener(new AdListener() {
                                public void onAdClosed() {
                                    super.onAdClosed();

                                    loadInterstitial();
                                    startActivity(new Intent(getApplicationContext(),com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.Bpgraphs.class));
                                }
                            });
                        }
                        else {
                            Log.d("TAG", "The interstitial wasn't loaded yet.");
                            loadInterstitial();
                            startActivity(new Intent(getApplicationContext(), com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.Bpgraphs.class));
                        }
                        break;
                    default:if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();

                        mInterstitialAd.setAdListener(new AdListener() {
                            public void onAdClosed() {
                                super.onAdClosed();

                                loadInterstitial();
                                startActivity(new Intent(getApplicationContext(),com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.Bpgraphs.class));
                            }
                        });
                    }
                    else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                        loadInterstitial();
                        startActivity(new Intent(getApplicationContext(), com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.Bpgraphs.class));
                    }
                        break;
                }

            }
        });
        // Gates MapsActivity behind the shared interstitial, with the same random draw and load
        // check.
        hospitals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Random r = new Random();
                int low = 1;
                int high = 2;
                int result = r.nextInt(high - low + 1) + low;

                switch (result) {
                    case 1:
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();

                            mInterstitialAd.setAdListener(new AdListener() {
                                public void onAdClosed() {
                                    super.onAdClosed();

                                    loadInterstitial();
                                    // Runs only after the user closes the ad, and then opens
                                    // MapsActivity.
                                    startActivity(new Intent(getApplicationContext(),com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.MapsActivity.class));
                                }
                            });
                        }
                        else {
                            Log.d("TAG", "The interstitial wasn't loaded yet.");
                            loadInterstitial();
                            // Fallback when no ad has loaded: MapsActivity opens at once.
                            startActivity(new Intent(getApplicationContext(), com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.MapsActivity.class));
                        }
                        break;
                    case 2:
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();

                            mInterstitialAd.setAdListener(new AdListener() {
                                public void onAdClosed() {
                                    super.onAdClosed();

                                    loadInterstitial();
                                    startActivity(new Intent(getApplicationContext(),com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.MapsActivity.class));
                                }
                            });
                        }
                        else {
                            Log.d("TAG", "The interstitial wasn't loaded yet.");
                            loadInterstitial();
                            startActivity(new Intent(getApplicationContext(), com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.MapsActivity.class));
                        }
                        break;
                    default:if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();

                        mInterstitialAd.setAdListener(new AdListener() {
                            public void onAdClosed() {
                                super.onAdClosed();

                                loadInterstitial();
                                startActivity(new Intent(getApplicationContext(),com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.MapsActivity.class));
                            }
                        });
                    }
                    else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                        loadInterstitial();
                        startActivity(new Intent(getApplicationContext(), com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.MapsActivity.class));
                    }
                        break;
                }

            }
        });
        // Gates the more screen behind the shared interstitial; it is the last of the five
        // ad-gated cards.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Random r = new Random();
                int low = 1;
                int high = 2;
                int result = r.nextInt(high - low + 1) + low;

                switch (result) {
                    case 1:
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();

                            mInterstitialAd.setAdListener(new AdListener() {
                                public void onAdClosed() {
                                    super.onAdClosed();

                                    loadInterstitial();
                                    // Opens the more screen once the ad has been dismissed.
                                    startActivity(new Intent(getApplicationContext(),com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.more.class));
                                }
                            });
                        }
                        else {
                            Log.d("TAG", "The interstitial wasn't loaded yet.");
                            loadInterstitial();
                            // Without a loaded ad, the more screen opens straight away.
                            startActivity(new Intent(getApplicationContext(), com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.more.class));
                        }
                        break;
                    case 2:
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();

                            mInterstitialAd.setAdListener(new AdListener() {
                                public void onAdClosed() {
                                    super.onAdClosed();

                                    loadInterstitial();
                                    startActivity(new Intent(getApplicationContext(),com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.more.class));
                                }
                            });
                        }
                        else {
                            Log.d("TAG", "The interstitial wasn't loaded yet.");
                            loadInterstitial();
                            startActivity(new Intent(getApplicationContext(), com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.more.class));
                        }
                        break;
                    default:if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();

                        mInterstitialAd.setAdListener(new AdListener() {
                            public void onAdClosed() {
                                super.onAdClosed();

                                loadInterstitial();
                                startActivity(new Intent(getApplicationContext(),com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.more.class));
                            }
                        });
                    }
                    else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                        loadInterstitial();
                        startActivity(new Intent(getApplicationContext(), com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.more.class));
                    }
                        break;
                }

            }
        });
    }
    /**
     * Called in both branches of every ad-gated click, so the shared interstitial is requested
     * again after each showing and after each miss.
     */
    private void loadInterstitial() {
        // Request a fresh interstitial for the next navigation.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
    /**
     * Overrides back without calling super, so the activity is not finished the normal way; the
     * app process is ended instead.
     */
    @Override
    public void onBackPressed() {
        // Sends the task to the background first, so the screen leaves view before the process is
        // killed.
        moveTaskToBack(true);
        // Kills this app's own process by its pid, taking any of its other activities in memory
        // with it.
        android.os.Process.killProcess(android.os.Process.myPid());
        // Reached only if killProcess has not already stopped execution; it exits the runtime with
        // status 1.
        System.exit(1);

    }
}
