/*
 * Hosts the app's screens in one container. On first creation it shows the mobile recharge
 * fragment, and its options menu either swaps the container's fragment for one of five others or
 * starts one of three separate activities. Fragments are swapped by a single replace transaction
 * with no back stack entry, so the container holds one fragment at a time and back leaves the
 * activity. A static helper checks a list of runtime permissions against any context.
 */
package com.brisalin;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.brisalin.Fragment.Activity_FrequentlyQuestion;
import com.brisalin.Fragment.Activity_TermsConditions;
import com.brisalin.Fragment.Activity_contactUs;
import com.brisalin.Fragment.Fragment_Code;
import com.brisalin.Fragment.Fragment_Complains;
import com.brisalin.Fragment.Fragment_DTH;
import com.brisalin.Fragment.Fragment_OurBank;
import com.brisalin.Fragment.Fragment_Wallet;
import com.brisalin.Fragment.Mobile_Fragment;

public class MainActivity extends FragmentActivity {
    // QuickPay server number that every SMS request goes to
    public static final String srcNumber = "9000000001";
    public static String MessageBody, ContactNo, Amount;
    public static final int RQS_PICK_CONTACT = 1;
    public static final int PERMISSION_ALL = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A recreated activity gets its fragment back from the saved state; adding the start
        // fragment again would replace the screen the user was on.
        if (savedInstanceState == null) {
            showFragment(new Mobile_Fragment());
        }
    }

    /**
     * Gives true only when every listed permission is granted, stopping at the first one that is
     * not. With no permissions passed, the loop never runs and the result is true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both fragment items and activity items return true to mark the selection handled. Any
        // other id falls through to the superclass.
        switch (item.getItemId()) {
            case R.id.menu_dth:
                showFragment(new Fragment_DTH());
                return true;
            case R.id.menu_wallet:
                showFragment(new Fragment_Wallet());
                return true;
            case R.id.menu_complains:
                showFragment(new Fragment_Complains());
                return true;
            case R.id.menu_code:
                showFragment(new Fragment_Code());
                return true;
            case R.id.menu_bank:
                showFragment(new Fragment_OurBank());
                return true;
            case R.id.menu_faq:
                startActivity(new Intent(this, Activity_FrequentlyQuestion.class));
                return true;
            case R.id.menu_terms:
                startActivity(new Intent(this, Activity_TermsConditions.class));
                return true;
            case R.id.menu_contact:
                startActivity(new Intent(this, Activity_contactUs.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showFragment(Fragment fragment) {
        // replace removes whatever fragment sits in the container before adding the new one.
        // commit runs the change later on the main thread, so the new fragment is not in place
        // when this call returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
