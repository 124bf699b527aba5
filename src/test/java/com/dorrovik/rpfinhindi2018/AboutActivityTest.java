/*
 * Robolectric test that opens the about screen the way a user does and checks what its founder
 * page shows. It starts MainActivity, picks the about_founder menu item and then builds
 * AboutActivity from the intent that MainActivity handed to startActivity. It then checks four
 * things: the flipper's position, that the founder text is rendered rather than raw markup, the
 * span colour and typeface, and that the address view matches its string resource.
 */
package com.dorrovik.rpfinhindi2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void menuOpensTheSecondPageWithRenderedText() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click goes through onOptionsItemSelected, which puts 1 in "position" for
        // about_founder and 0 for any other item.
        shadowOf(main).clickMenuItem(R.id.about_founder);
        // Robolectric only records the started intent, so the test builds AboutActivity from it
        // itself.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(1, ((ViewFlipper) about.findViewById(R.id.flipper)).getDisplayedChild());
        TextView founder = about.findViewById(R.id.content_krishna_tv);
        Spanned text = (Spanned) founder.getText();
        assertTrue(text.toString().contains("Ravi Kumar is blogger"));
        // No "<" left means the markup was parsed into spans, not shown as text.
        assertFalse(text.toString().contains("<"));
        // Indexing [0] throws if the text carries no colour span at all.
        ForegroundColorSpan name = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.RED, name.getForegroundColor());
        // assertNotSame compares references, so any Typeface object other than DEFAULT passes.
        assertNotSame(Typeface.DEFAULT, founder.getTypeface());
        assertEquals(about.getString(R.string.address), ((TextView) about.findViewById(R.id.address)).getText().toString());
    }
}
