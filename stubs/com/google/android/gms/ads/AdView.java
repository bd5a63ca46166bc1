/*
 * The constructor passes attrs only to FrameLayout, so adSize and adUnitId set in XML are ignored
 * here, unlike the SDK's AdView, which reads them.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's banner, which is not served on Maven Central. loadAd shows a plain
 * placeholder where the banner goes and makes no network call.
 */
public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // Clearing first leaves exactly one child after repeated calls. Unlike the SDK's loadAd,
        // which fetches asynchronously, the placeholder appears at once.
        removeAllViews();
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.LTGRAY);
        placeholder.setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
        addView(placeholder);
    }
}
