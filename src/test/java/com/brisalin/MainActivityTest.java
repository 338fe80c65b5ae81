/*
 * Checks the main screen's start state and its menu wiring in one pass: first the start fragment
 * and the permission request made on launch, then every fragment item in turn, then every activity
 * item in turn. Each pair of parallel arrays lines up a menu id with the class it should produce
 * at the same index, so a new menu entry needs an entry in both arrays.
 */
package com.brisalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.app.Fragment;

import com.brisalin.Fragment.Activity_FrequentlyQuestion;
import com.brisalin.Fragment.Activity_TermsConditions;
import com.brisalin.Fragment.Activity_contactUs;
import com.brisalin.Fragment.Fragment_Code;
import com.brisalin.Fragment.Fragment_Complains;
import com.brisalin.Fragment.Fragment_DTH;
import com.brisalin.Fragment.Fragment_OurBank;
import com.brisalin.Fragment.Fragment_Wallet;
import com.brisalin.Fragment.Mobile_Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsMobileRechargeAsksPermissionsAndMenuOpensEveryScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowActivity shadow = shadowOf(activity);

        assertTrue(current(activity) instanceof Mobile_Fragment);
        // The test only checks that SEND_SMS and READ_CONTACTS are among the requested
        // permissions; the same request may ask for more.
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).containsAll(Arrays.asList(
                Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS)));

        int[] fragmentItems = {R.id.menu_dth, R.id.menu_wallet, R.id.menu_complains, R.id.menu_code, R.id.menu_bank};
        Class<?>[] fragments = {Fragment_DTH.class, Fragment_Wallet.class, Fragment_Complains.class,
                Fragment_Code.class, Fragment_OurBank.class};
        for (int i = 0; i < fragmentItems.length; i++) {
            assertTrue(shadow.clickMenuItem(fragmentItems[i]));
            // The replace transaction is committed asynchronously, so the main looper must be
            // drained before the container holds the new fragment.
            shadowOf(activity.getMainLooper()).idle();
            assertEquals(fragments[i], current(activity).getClass());
        }

        int[] activityItems = {R.id.menu_faq, R.id.menu_terms, R.id.menu_contact};
        Class<?>[] activities = {Activity_FrequentlyQuestion.class, Activity_TermsConditions.class, Activity_contactUs.class};
        for (int i = 0; i < activityItems.length; i++) {
            assertTrue(shadow.clickMenuItem(activityItems[i]));
            // Activity items are checked only by the class named in the started intent; that
            // activity is not built or run here.
            assertEquals(activities[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
    }

    private static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
