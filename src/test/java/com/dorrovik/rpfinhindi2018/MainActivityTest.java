/*
 * Robolectric tests of how the screens link. The first test renders one grid cell, checking its
 * title and label colour. It then fires the grid click, the second information button and the
 * about_us menu item, and each time checks the class and extras of the captured intent. The second
 * test builds every other screen with just the extras it needs. It checks that each shows the up
 * arrow and names the expected parent. A parent other than MainActivity must also be declared
 * single-top, so that going up returns to it with its extras.
 */
package com.dorrovik.rpfinhindi2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void gridButtonAndMenuOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView gv = main.findViewById(R.id.gv);
        // getView with a null convertView inflates a fresh cell for position 1, independent of
        // what is on screen.
        View cell = gv.getAdapter().getView(1, null, gv);
        assertEquals("Reasoning", ((TextView) cell.findViewById(R.id.title_gv)).getText().toString());
        // The cast throws unless the label background is a plain ColorDrawable.
        assertEquals(Color.parseColor("#5cb85c"), ((ColorDrawable) cell.findViewById(R.id.lable).getBackground()).getColor());

        // onItemClick sends titleArray[1] as "title" and testCount[1] as "position". That is the
        // subject's number of tests, 2, not the clicked index 1.
        gv.performItemClick(cell, 1, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GvListData.class.getName(), intent.getComponent().getClassName());
        assertEquals("Reasoning", intent.getStringExtra("title"));
        // The default of 0 makes a missing extra fail instead of matching by chance.
        assertEquals(2, intent.getIntExtra("position", 0));

        // This is the same button row as in BtnListViewTest; child 1 is the second button, whose
        // text becomes the title.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) gv.getParent()).getChildAt(1);
        buttons.getChildAt(1).performClick();
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BtnListView.class.getName(), intent.getComponent().getClassName());
        assertEquals("Syllabus", intent.getStringExtra("title"));

        shadowOf(main).clickMenuItem(R.id.about_us);
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from the 0 that about_us should give.
        assertEquals(0, intent.getIntExtra("position", -1));
    }

    @Test
    public void everyOtherScreenGoesUpToTheOneThatOpenedIt() throws Exception {
        // QuizActivity needs a table and a title, and BtnDetailed needs a title and a body, to get
        // through setup.
        Intent quiz = new Intent().putExtra("table_name", "Maths").putExtra("title", "Maths 0");
        Intent detail = new Intent().putExtra("title", "Time").putExtra("data", "90 minutes");
        assertUp(GvListData.class, new Intent(), MainActivity.class);
        assertUp(QuizActivity.class, quiz, GvListData.class);
        assertUp(BtnListView.class, new Intent().putExtra("title", "Syllabus"), MainActivity.class);
        assertUp(BtnDetailed.class, detail, BtnListView.class);
        assertUp(AboutActivity.class, new Intent(), MainActivity.class);
    }

    private void assertUp(Class<? extends AppCompatActivity> screen, Intent intent, Class<? extends Activity> parent) throws Exception {
        // The explicit component lets the parent lookup find this screen's manifest entry, where
        // the parent activity is declared.
        intent.setComponent(new ComponentName("com.dorrovik.rpfinhindi2018", screen.getName()));
        AppCompatActivity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // DISPLAY_HOME_AS_UP is one bit of the display options mask, so it is tested with &.
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        ComponentName up = activity.getSupportParentActivityIntent().getComponent();
        assertEquals(parent.getName(), up.getClassName());
        // a parent that keeps its extras is brought back, not started anew
        if (parent != MainActivity.class) {
            // getActivityInfo throws NameNotFoundException if the parent is not declared, and that
            // fails the test through throws Exception.
            assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, activity.getPackageManager().getActivityInfo(up, 0).launchMode);
        }
    }
}
