/*
 * Handles a tap on one row of the title list. It builds an intent for Getdata_Activity that
 * carries the row's title and description, and hands it to InterstitialLauncher.launchIntentWithAd
 * together with a listener. The adapter and the row index are captured when the row is bound.
 */
package app.ads;

import android.content.Intent;
import android.view.View;

import com.branotec.allserialtvchannel.guideforsony.Getdata_Activity;

import app.ads2.InterstitialLauncher;

public class CategoryClickListener implements View.OnClickListener {
    public final TitleListAdapter adapter;
    /**
     * Index into adapter.titles, fixed at bind time; it is only valid while the array is not
     * replaced by a shorter one.
     */
    public final int position;

    public CategoryClickListener(TitleListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // Column 0 of the row is sent as "title" and column 1 as "description". A row with fewer
        // than two entries throws ArrayIndexOutOfBoundsException.
        new InterstitialLauncher().launchIntentWithAd(adapter.activity, new Intent(adapter.activity, Getdata_Activity.class)
                .putExtra("title", adapter.titles[position][0])
                .putExtra("description", adapter.titles[position][1]), new InterstitialLauncher.AdListener() {
            // All callbacks below are empty, so nothing in this class reacts to the ad outcome.
            @Override
            public void onAdsLoaded() {
            }

            @Override
            public void onAdImpression() {

            }

            @Override
            public void onAdError(int errorcode) {
            }

            @Override
            public void onNoAd() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdDismissed() {
            }


        });
    }
}
