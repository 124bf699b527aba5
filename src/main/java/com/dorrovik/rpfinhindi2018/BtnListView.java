/*
 * Lists the rows of one database table and opens a detail screen for the row tapped. The table
 * named by the intent's "title" extra is read from horizontal.db into two parallel lists. Column
 * aa fills the visible list and column bb is kept as the detail text. A tap sends that row's aa
 * and bb values to BtnDetailed as "title" and "data", and a banner ad is loaded once the list is
 * set up.
 */
package com.dorrovik.rpfinhindi2018;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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

public class BtnListView extends AppCompatActivity {

    ListView lv;
    ArrayList<String> listData;
    /**
     * This list runs parallel to listData: index n holds the bb value of the row whose aa value is
     * listData entry n, so one list position indexes both.
     */
    ArrayList<String> detailedData;
    AdView adView;
    DatabaseHelper mDBHelper;
    SQLiteDatabase mDb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_btn_list_view);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        lv=findViewById(R.id.lv_btn);
        mDBHelper=new DatabaseHelper(this,"horizontal.db");
        mDb=mDBHelper.getWritableDatabase();
        listData=new ArrayList<>();
        detailedData=new ArrayList<String>();
        // the table name is quoted as an identifier, so a double quote inside it is doubled
        Cursor res=mDb.rawQuery("select * from \""+String.valueOf(getIntent().getStringExtra("title")).replace("\"","\"\"")+"\"",null);
        // String.valueOf turns a missing title into the text "null", so the query then names a
        // table called null. A cursor with no columns is skipped and leaves the list empty.
        if(res!=null && res.getColumnCount()>0){
            while (res.moveToNext()){
                listData.add(res.getString(res.getColumnIndex("aa")));
                detailedData.add(res.getString(res.getColumnIndex("bb")));

            }
            res.close();

        }
        // Every row has already been copied into the lists, so the database can be closed before
        // the adapter is built.
        mDBHelper.close();
        ArrayAdapter<String> adapter=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,listData);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent=new Intent(BtnListView.this,BtnDetailed.class);
                intent.putExtra("title",adapterView.getItemAtPosition(i).toString());
                // detailedData.get(i) matches the tapped row because both lists were filled in
                // cursor order and the adapter shows listData unchanged.
                intent.putExtra("data",detailedData.get(i));
                startActivityForResult(intent,20);
            }
        });


        adView=findViewById(R.id.adView);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }
}
