// Stand-in for Google Mobile Ads' banner AdView: a plain bar with the word "Ad", as high as its
// AdSize, that fetches nothing.
// Short names: b() destroys the banner (clears the bar), c() resumes it (nothing runs in between).
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    private String adUnitId;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.parseColor("#FFE082"));
        setTextColor(Color.parseColor("#212121"));
    }

    public void setAdSize(AdSize adSize) {
        setMinHeight(adSize.a(getContext()));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        setText("Ad");
    }

    public void b() {
        setText("");
    }

    public void c() {
    }
}
