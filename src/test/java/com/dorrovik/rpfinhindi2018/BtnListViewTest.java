/*
 * Robolectric tests of the information lists read from horizontal.db. The first test goes from a
 * button under the main grid to BtnListView, which shows the three rows of that button's table. It
 * then clicks one row and follows the captured intent into BtnDetailed, whose body must be
 * rendered text with one style span. The second test writes a table with an awkward name into the
 * app's copy of horizontal.db and checks that BtnListView still lists its row when given that name
 * as "title".
 */
package com.dorrovik.rpfinhindi2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BtnListViewTest {

    @Test
    public void buttonListsItsTableAndARowShowsItsDetail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView gv = main.findViewById(R.id.gv);
        ((ViewGroup) ((ViewGroup) gv.getParent()).getChildAt(1)).getChildAt(0).performClick();
        BtnListView list = Robolectric.buildActivity(BtnListView.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Exam Pattern", list.getSupportActionBar().getTitle());
        ListView lv = list.findViewById(R.id.lv_btn);
        // A count of 3 is expected from the table named by the button.
        assertEquals(3, lv.getCount());
        assertEquals("Number of questions", lv.getItemAtPosition(0));
        assertEquals("Negative marking", lv.getItemAtPosition(2));

        // The view argument may be null here; position 1 is the second row, so "Time" should be
        // the title passed on.
        lv.performItemClick(null, 1, 0);
        Intent row = shadowOf(list).getNextStartedActivity();
        BtnDetailed detail = Robolectric.buildActivity(BtnDetailed.class, row).setup().get();
        assertEquals("Time", detail.getSupportActionBar().getTitle());
        assertEquals("Time", ((TextView) detail.findViewById(R.id.heading_tv)).getText().toString());
        CharSequence body = ((TextView) detail.findViewById(R.id.detail_tv)).getText();
        assertEquals("The exam lasts 90 minutes.", body.toString());
        // The plain string has no tags, yet one bold or italic span remains, so the markup was
        // rendered, not stripped.
        assertEquals(1, ((Spanned) body).getSpans(0, body.length(), StyleSpan.class).length);
    }

    @Test
    public void aTableNameWithBracketAndQuotesIsListed() {
        // getWritableDatabase copies horizontal.db from assets first if no copy exists, so this
        // table is added to that copy.
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication(), "horizontal.db").getWritableDatabase();
        // Inside double quotes "" stands for one quote, so the table is named Rules "new" ]. The
        // quotes and the bracket make a list query fail unless the name is escaped as an
        // identifier.
        db.execSQL("CREATE TABLE \"Rules \"\"new\"\" ]\" (aa TEXT, bb TEXT)");
        // Values are bound through ? placeholders, so the markup text needs no escaping.
        db.execSQL("INSERT INTO \"Rules \"\"new\"\" ]\" VALUES (?, ?)", new Object[]{"Admit card", "<b>Bring it</b>"});
        Intent intent = new Intent().putExtra("title", "Rules \"new\" ]");
        ListView lv = Robolectric.buildActivity(BtnListView.class, intent).setup().get().findViewById(R.id.lv_btn);
        assertEquals(1, lv.getCount());
        assertEquals("Admit card", lv.getItemAtPosition(0));
    }
}
