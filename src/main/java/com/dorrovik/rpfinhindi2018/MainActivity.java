package com.dorrovik.rpfinhindi2018;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

/**
 * The launcher. The grid shows the subjects, which are the tables of quiz.db; testCount holds how
 * many tests each one has. The buttons below it name tables of horizontal.db.
 */
public class MainActivity extends AppCompatActivity {
    String[] titleArray={"Maths","Reasoning"};
    int[] imgArray={R.drawable.maths,R.drawable.reasoning};
    int[] testCount={2,2};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        GridView gv=findViewById(R.id.gv);
        gv.setAdapter(new MyAdapterGv(this,titleArray,imgArray,"Start Test"));
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent=new Intent(MainActivity.this,GvListData.class);
                intent.putExtra("title",titleArray[i]);
                intent.putExtra("position",testCount[i]);
                startActivity(intent);
            }
        });
    }

    /** Called by the information buttons of activity_main: the text is a table of horizontal.db. */
    public void btnClick(View view){
        Intent intent=new Intent(this,BtnListView.class);
        intent.putExtra("title",((Button)view).getText().toString());
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent=new Intent(this,AboutActivity.class);
        intent.putExtra("position",item.getItemId()==R.id.about_founder ? 1 : 0);
        startActivity(intent);
        return true;
    }
}
