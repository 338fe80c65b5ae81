/*
 * Robolectric tests for the three information screens that the main menu opens. Each test reaches
 * its screen through the same menu click a user would make, checks its content, then presses its
 * back button. openFromMenu captures the intent that MainActivity starts instead of letting it
 * run. It then builds that activity from the captured intent, so the screen gets exactly the
 * component and extras the menu produced.
 */
package com.brisalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    @Test
    public void faqListsQuestionsAndATapTogglesTheAnswer() {
        Activity faq = openFromMenu(R.id.menu_faq);
        ListView list = faq.findViewById(R.id.mlistview);
        // The FAQ list is expected to hold exactly 14 entries.
        assertEquals(14, list.getAdapter().getCount());

        // Row 5 is built straight from the adapter with no recycled view. Its answer starts
        // hidden, and each tap on the question flips it between GONE and VISIBLE.
        View row = list.getAdapter().getView(5, null, list);
        TextView question = row.findViewById(R.id.tv_q1);
        TextView answer = row.findViewById(R.id.tv_ans1);
        assertTrue(question.getText().toString().contains("server number"));
        assertTrue(answer.getText().toString().contains("Server Number: " + MainActivity.srcNumber));
        assertEquals(View.GONE, answer.getVisibility());
        question.performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        question.performClick();
        assertEquals(View.GONE, answer.getVisibility());

        assertBackReturns(faq);
    }

    @Test
    public void termsShowTitleAndTenParagraphs() {
        Activity terms = openFromMenu(R.id.menu_terms);
        assertEquals("Terms and Conditions", ((TextView) terms.findViewById(R.id.tvTitle)).getText().toString());
        // The ten paragraph views only have to be non-empty, so their wording can change without
        // breaking the test.
        int[] paragraphs = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9, R.id.tv10};
        for (int id : paragraphs) {
            assertFalse(((TextView) terms.findViewById(id)).getText().toString().isEmpty());
        }
        assertBackReturns(terms);
    }

    @Test
    public void contactUsShowsItsTitle() {
        Activity contact = openFromMenu(R.id.menu_contact);
        assertEquals("Contact Us", ((TextView) contact.findViewById(R.id.tvTitle)).getText().toString());
        assertBackReturns(contact);
    }

    private static Activity openFromMenu(int menuItem) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(main).clickMenuItem(menuItem);
        Intent started = shadowOf(main).getNextStartedActivity();
        try {
            // The started intent names its target only by class name. The class is loaded by that
            // name and narrowed to Activity before Robolectric can build it; a name that is not an
            // Activity subclass throws ClassCastException.
            Class<? extends Activity> screen = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, started).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void assertBackReturns(Activity screen) {
        screen.findViewById(R.id.btn_back).performClick();
        // The back button is expected to call finish(), which sets isFinishing() while the
        // activity object is still usable.
        assertTrue(screen.isFinishing());
    }
}
