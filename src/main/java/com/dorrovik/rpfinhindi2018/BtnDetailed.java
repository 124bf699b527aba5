/*
 * Shows one detail entry from two intent extras. "title" becomes both the action-bar title and the
 * heading, and "data" is rendered as HTML into the body view. A banner ad is then loaded at the
 * bottom.
 */
package com.dorrovik.rpfinhindi2018;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class BtnDetailed extends AppCompatActivity {
    AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_btn_detailed);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        TextView tv=findViewById(R.id.detail_tv);
        // "data" holds the bb column text that BtnListView passes on for the tapped row.
        tv.setText(Html.fromHtml(getIntent().getStringExtra("data")));
        TextView heading=findViewById(R.id.heading_tv);
        heading.setText(getIntent().getStringExtra("title"));

        adView=findViewById(R.id.adView);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }
}
