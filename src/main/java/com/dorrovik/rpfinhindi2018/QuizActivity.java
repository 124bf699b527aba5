/*
 * Runs one 20-question multiple-choice test read from quiz.db. onCreate loads the rows of the
 * "table_name" table whose test column equals the "position" extra plus one into six parallel
 * lists, then shows the first question. optionClick grades a tap, disables the four options and
 * colors them green or red. The next button advances only after that, re-enabling the options and
 * showing the following question or, after the last one, a score dialog. The shared index i and
 * the counter rightAns connect these handlers, and an interstitial ad can interrupt the next
 * button at two points.
 */
package com.dorrovik.rpfinhindi2018;

import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class QuizActivity extends AppCompatActivity {
    TextView optionA,optionB,optionC,optionD,question,quesNum;
    FloatingActionButton fabnext;
    /**
     * The lists are filled together, one row at a time, so index n of each holds the option texts
     * and question text of question n.
     */
    ArrayList<String> arrayA,arrayB,arrayC,arrayD,arrayQ;
    /**
     * Correct answers are stored as 1 to 4, which optionClick and correctAns map to options A to
     * D.
     */
    ArrayList<Integer> arrayAns;
    DatabaseHelper mDBHelper;
    SQLiteDatabase mDb;
    /**
     * i is the zero-based index of the question on screen, and rightAns counts graded taps that
     * matched the answer.
     */
    int i=0,rightAns=0;
    /**
     * The question at which the interstitial was last shown, so each checkpoint shows it once.
     */
    int adShownAt=-1;
    AdView adView;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        optionA=findViewById(R.id.option_a);
        optionB=findViewById(R.id.option_b);
        optionC=findViewById(R.id.option_c);
        optionD=findViewById(R.id.option_d);
        question=findViewById(R.id.question_tv);
        quesNum=findViewById(R.id.ques_num_tv);
        fabnext=findViewById(R.id.next_fab);
        mDBHelper=new DatabaseHelper(this,"quiz.db");
        mDb=mDBHelper.getWritableDatabase();

        optionA.setTypeface(Typeface.createFromAsset(getAssets(),"font/regular.otf"));
        optionB.setTypeface(Typeface.createFromAsset(getAssets(),"font/regular.otf"));
        optionC.setTypeface(Typeface.createFromAsset(getAssets(),"font/regular.otf"));
        optionD.setTypeface(Typeface.createFromAsset(getAssets(),"font/regular.otf"));
        question.setTypeface(Typeface.createFromAsset(getAssets(),"font/regular.otf"));
        quesNum.setTypeface(Typeface.createFromAsset(getAssets(),"font/regular.otf"));

        arrayA=new ArrayList<>();
        arrayB=new ArrayList<>();
        arrayC=new ArrayList<>();
        arrayD=new ArrayList<>();
        arrayQ=new ArrayList<>();
        arrayAns=new ArrayList<>();

        // the table name is quoted as an identifier, so a double quote inside it is doubled
        Cursor res=mDb.rawQuery("select * from \""+String.valueOf(getIntent().getStringExtra("table_name")).replace("\"","\"\"")+"\" "+"WHERE test="+(getIntent().getIntExtra("position",0)+1),null);

        // The WHERE value was the list position plus one, so the first test entry selects the rows
        // with test=1.
        if(res!=null && res.getColumnCount()>0){
            arrayA.clear();
            arrayB.clear();
            arrayC.clear();
            arrayD.clear();
            arrayQ.clear();
            arrayAns.clear();
            // Each row appends to all six lists at once, which keeps index n on the same question
            // in every list.
            while (res.moveToNext()){
                arrayA.add(res.getString(res.getColumnIndex("aa")));
                arrayB.add(res.getString(res.getColumnIndex("bb")));
                arrayC.add(res.getString(res.getColumnIndex("cc")));
                arrayD.add(res.getString(res.getColumnIndex("dd")));
                arrayQ.add(res.getString(res.getColumnIndex("que")));
                arrayAns.add(res.getInt(res.getColumnIndex("ans")));
            }
            res.close();
        }
        mDBHelper.close();

        // Showing index 0 at once requires the query to have returned at least one row; with none,
        // get(0) throws.
        question.setText(arrayQ.get(i));
        optionA.setText(arrayA.get(i));
        optionB.setText(arrayB.get(i));
        optionC.setText(arrayC.get(i));
        optionD.setText(arrayD.get(i));
        quesNum.setText(String.valueOf(i+1));
        fabnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // on questions 8 and 17 a loaded interstitial is shown once instead of advancing
                if((i==16 || i==7) && adShownAt!=i && interstitialAd.isLoaded()){
                    adShownAt=i;
                    interstitialAd.show();
                }else {
                    // The options are disabled only after optionClick has graded a tap, so a
                    // disabled option A means the current question has been answered.
                    if (!optionA.isEnabled()) {
                        optionA.setEnabled(true);
                        optionB.setEnabled(true);
                        optionC.setEnabled(true);
                        optionD.setEnabled(true);

                        optionA.setBackgroundColor(Color.WHITE);
                        optionB.setBackgroundColor(Color.WHITE);
                        optionC.setBackgroundColor(Color.WHITE);
                        optionD.setBackgroundColor(Color.WHITE);

                        // The test length is fixed at 20, so indexes 0 to 19 are shown. The lists
                        // must therefore hold at least 20 rows, and any rows after the twentieth
                        // are never reached.
                        i++;
                        if (i < 20) {
                            quesNum.setText(String.valueOf(i + 1));
                            question.setText(arrayQ.get(i));
                            optionA.setText(arrayA.get(i));
                            optionB.setText(arrayB.get(i));
                            optionC.setText(arrayC.get(i));
                            optionD.setText(arrayD.get(i));
                        } else {
                            // no question is left to answer, so the options stay disabled
                            optionA.setEnabled(false);
                            optionB.setEnabled(false);
                            optionC.setEnabled(false);
                            optionD.setEnabled(false);

                            // The score is rightAns out of a fixed 20; for example, 14 matching
                            // taps give "Total 14 is correct From total of 20 Questions."
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(QuizActivity.this);
                            alertDialog.setTitle("Test Result");
                            alertDialog.setMessage("Total " + rightAns + " is correct From total of 20 Questions.");
                            alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Ok leaves the quiz screen the way a back press would. The
                                    // dialog's own int parameter shadows the question index inside
                                    // this handler.
                                    onBackPressed();
                                }
                            });
                            AlertDialog alert = alertDialog.create();
                            alert.show();
                        }


                    } else {
                        Toast.makeText(QuizActivity.this, "Please choose an answer first.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        adView=findViewById(R.id.adView);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        // The next button shows this ad once at each of the two checkpoints. While the ad shows, i
        // does not change, so a tap after closing it is what advances.
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest interstitialRequest=new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialRequest);
        // Each close starts a fresh load, so the second checkpoint can also show an ad. Until that
        // load finishes, isLoaded() is false and the next button simply advances.
        interstitialAd.setAdListener(new AdListener(){

            @Override
            public void onAdClosed() {
                AdRequest interstitialRequest=new AdRequest.Builder().build();
                interstitialAd.loadAd(interstitialRequest);
            }
        });

    }


    /**
     * Grades a tap on one of the four option views by comparing its id with the stored answer
     * number for question i. All four options are disabled first, so a second tap cannot add to
     * rightAns. That disabled state is also what lets the next button advance.
     */
    public void optionClick(View view){
        int id=view.getId();
        optionA.setEnabled(false);
        optionB.setEnabled(false);
        optionC.setEnabled(false);
        optionD.setEnabled(false);

        switch (id){
            case R.id.option_a:
                // Option A is correct when the answer is 1. On a wrong tap the chosen view turns
                // red and correctAns marks the right one; for example, answer 3 with A tapped
                // leaves A red and C green.
                if(arrayAns.get(i)==1){
                    rightAns++;
                    view.setBackgroundColor(Color.GREEN);
                }else {
                    view.setBackgroundColor(Color.RED);
                    correctAns();
                }
                break;
            case R.id.option_b:
                if(arrayAns.get(i)==2){
                    rightAns++;
                    view.setBackgroundColor(Color.GREEN);
                }else {
                    view.setBackgroundColor(Color.RED);
                    correctAns();
                }
                break;

            case R.id.option_c:
                if(arrayAns.get(i)==3){
                    rightAns++;
                    view.setBackgroundColor(Color.GREEN);
                }else {
                    view.setBackgroundColor(Color.RED);
                    correctAns();
                }
                break;
            case R.id.option_d:
                if(arrayAns.get(i)==4){
                    rightAns++;
                    view.setBackgroundColor(Color.GREEN);
                }else {
                    view.setBackgroundColor(Color.RED);
                    correctAns();
                }
                break;
        }

    }

    /**
     * Colors the correct option green from the answer number for question i. A stored value
     * outside 1 to 4 leaves every option unmarked.
     */
    public void correctAns(){
        switch (arrayAns.get(i)){
            case 1:
                optionA.setBackgroundColor(Color.GREEN);
                break;
            case 2:
                optionB.setBackgroundColor(Color.GREEN);
                break;
            case 3:
                optionC.setBackgroundColor(Color.GREEN);
                break;
            case 4:
                optionD.setBackgroundColor(Color.GREEN);
                break;

        }
    }


}
