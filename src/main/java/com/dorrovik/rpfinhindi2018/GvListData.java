/*
 * Builds a numbered list of tests for one category and opens the quiz for the one tapped. The
 * intent's "position" extra sets the number of entries, and each entry is the "title" extra
 * followed by its index. A tap passes the title as the table name and the tapped index as the
 * position to QuizActivity.
 */
package com.dorrovik.rpfinhindi2018;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class GvListData extends AppCompatActivity {
    ListView lv;
    ArrayList<String> listData;
    AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gv_list_data);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        lv=findViewById(R.id.lv_quiz);
        listData=new ArrayList<>();

        // The "position" extra is the entry count. With 3 and the title T, the list holds "T 0",
        // "T 1" and "T 2", and a missing extra gives an empty list.
        for (int i=0;i<getIntent().getIntExtra("position",0);i++){
            listData.add(getIntent().getStringExtra("title")+" "+i);
        }
        ArrayAdapter<String> adapter=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,listData);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent=new Intent(GvListData.this,QuizActivity.class);
                intent.putExtra("table_name",getIntent().getStringExtra("title"));
                // QuizActivity adds 1 to this zero-based index, so tapping "T 0" loads the rows
                // whose test column is 1.
                intent.putExtra("position",i);
                intent.putExtra("title",adapterView.getItemAtPosition(i).toString());
                startActivityForResult(intent,30);
            }
        });
        adView=findViewById(R.id.adView);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }
}
