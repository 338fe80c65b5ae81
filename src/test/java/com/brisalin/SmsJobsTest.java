/*
 * Drives each SMS-producing screen through its real widgets and checks the one text message that
 * reaches Robolectric's SMS shadow. That message must go to MainActivity.srcNumber, and each
 * screen has its own fixed body format. Screens are switched with the menu, then the main looper
 * is idled. Contact and date picking are simulated by tapping the right edge of a field and
 * answering what that starts; for contacts, the answer comes from a fake provider registered under
 * the real contacts authority.
 */
package com.brisalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SmsJobsTest {

    private MainActivity activity;
    private ShadowSmsManager sms;

    @Before
    public void setUp() {
        // Every permission the screens may check is granted up front; single tests deny one again
        // to cover the waiting path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS,
                Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS,
                Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE);
        // Starts on the mobile recharge screen, so tests that use it need no menu click.
        activity = Robolectric.setupActivity(MainActivity.class);
        sms = shadowOf(SmsManager.getDefault());
        // Cleared so that each assertNull below only concerns messages sent in the current test.
        sms.clearLastSentTextMessageParams();
    }

    @Test
    public void mobileRechargeSendsOperatorCodeNumberAmountAndClearsFields() {
        // The operator name maps to a short code; "AT" is the expected code for this name.
        submitRecharge("Airtel Flexi", "9876543210", "50");

        assertSent("AT 9876543210 50");
        // A successful send empties all three fields; joining them lets one assertion cover all
        // three.
        assertEquals("", text(R.id.et_mob) + text(R.id.et_Amount) + text(R.id.tv_autoOperator));

        // A trailing space on the operator name must not change the code or the body that is sent.
        submitRecharge("Airtel Flexi ", "9876543210", "50");
        assertSent("AT 9876543210 50");
    }

    @Test
    public void mobileRechargeChecksEachFieldAndSendsNothing() {
        // Each row holds operator, number, amount, and the exact toast expected, spaces included.
        // A name that is only part of a known operator is rejected, a 9-digit number fails the
        // 10-digit rule, and amount 0 is refused.
        String[][] cases = {
                {"", "9876543210", "50", "operator is empty"},
                {"Airtel", "9876543210", "50", "enter a valid operator"},
                {"Airtel Flexi", "", "50", "mobile no is is empty"},
                {"Airtel Flexi", "987654321", "50", "mobile no must be 10 digit"},
                {"Airtel Flexi", "9876543210", "", " amount is empty "},
                {"Airtel Flexi", "9876543210", "0", "enter valid Amount "},
        };
        for (String[] c : cases) {
            submitRecharge(c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // This is checked once after the loop, so none of the six rejected submissions may have
        // sent anything.
        assertNull(sms.getLastSentTextMessageParams());
    }

    @Test
    public void dthRechargeSendsItsCodeAndRejectsShortId() {
        open(R.id.menu_dth);
        // The DTH screen reuses the recharge field ids but has its own wording: a 9-digit id is
        // refused, and a 10-digit id is sent with the code TS.
        submitRecharge("Tata Sky DTH", "123456789", "300");
        assertEquals("dth no must be 10 digit", ShadowToast.getTextOfLatestToast());
        assertNull(sms.getLastSentTextMessageParams());

        submitRecharge("Tata Sky DTH ", "1234567890", "300");
        assertSent("TS 1234567890 300");
    }

    @Test
    public void numberFieldIconPicksAContactAndFillsItsNumber() {
        // Registering under ContactsContract.AUTHORITY routes the screen's contact queries to the
        // fake provider below.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // 0 stands for the start screen, so the same pick is tried on mobile recharge and then on
        // DTH. Both are expected to put contact 7's only number into et_mob.
        for (int menu : new int[]{0, R.id.menu_dth}) {
            Intent pick = pickContact7(menu);
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.getData());
            assertEquals("9123456789", text(R.id.et_mob));
        }
    }

    @Test
    public void pickedContactWaitsForContactsPermission() {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // With READ_CONTACTS denied, the fake provider throws on any query. The screen is expected
        // to leave the field empty and to request that permission instead.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);
        for (int menu : new int[]{0, R.id.menu_dth}) {
            pickContact7(menu);
            assertEquals("", text(R.id.et_mob));
            assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        }
    }

    @Test
    public void sendingWaitsForSmsPermission() {
        // Four otherwise valid submissions on four different screens must all hold back. The most
        // recent permission request must be for SEND_SMS.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.SEND_SMS);
        submitRecharge("Airtel Flexi", "9876543210", "50");
        open(R.id.menu_dth);
        submitRecharge("Tata Sky DTH", "1234567890", "300");
        open(R.id.menu_wallet);
        pickDate(0);
        fillWallet("SBI", "neft", "TXN12345", "500", "12345678", "Ravi Kumar", "PNB");
        click(R.id.btn_submit);
        open(R.id.menu_complains);
        setText(R.id.et_subject, "Recharge");
        setText(R.id.et_comment, "not done yet");
        click(R.id.btn_submit);

        assertNull(sms.getLastSentTextMessageParams());
        assertEquals(Manifest.permission.SEND_SMS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void walletRefillSendsEveryFieldInOrderOnceADateIsPicked() {
        open(R.id.menu_wallet);
        fillWallet("SBI", "neft", "TXN12345", "500", "12345678", "Ravi Kumar", "PNB");
        // Every other field is valid, so the missing deposited date is the only reason for
        // refusal.
        click(R.id.btn_submit);
        assertEquals("please set deposited date", ShadowToast.getTextOfLatestToast());
        assertNull(sms.getLastSentTextMessageParams());

        // pickDate returns the date as the screen writes it, with its leading space, so it can be
        // placed straight into the expected body.
        String date = pickDate(1);
        fillWallet("SBI ", "neft ", "TXN12345", "500", "12345678", "Ravi Kumar", "PNB");
        click(R.id.btn_submit);

        // The body alternates fixed keys with field values and has a line break before the sender
        // account part. The trailing spaces typed after the bank and the mode do not appear.
        assertSent("sibbn SBI sidt " + date + " sipm neft sitid TXN12345 siamt 500\n"
                + " sisan 12345678 sisah Ravi Kumar sisbn PNB");
        // After a send, the date label goes back to its prompt text, so the next refill needs a
        // new date.
        assertEquals("Set deposited date", text(R.id.tv_date));
    }

    @Test
    public void walletRefillChecksEachFieldAndSendsNothing() {
        open(R.id.menu_wallet);
        // A date is set first so each case fails on its own field rather than on the missing date.
        pickDate(0);
        // Each row breaks exactly one rule, in field order. Examples are an unknown bank or
        // payment mode, a 3-character transaction id, amount 0, a 5-digit account number, or a
        // 2-letter name. The loop refills every field each time, so the earlier fields are valid
        // again in each later row.
        String[][] cases = {
                {"", "neft", "TXN12345", "500", "12345678", "Ravi", "PNB", " beneficiary bank name is empty"},
                {"XYZ", "neft", "TXN12345", "500", "12345678", "Ravi", "PNB", "enter a valid beneficiary bank name"},
                {"SBI", "", "TXN12345", "500", "12345678", "Ravi", "PNB", " beneficiary payment mode is empty"},
                {"SBI", "cheque", "TXN12345", "500", "12345678", "Ravi", "PNB", "enter a valid  beneficiary payment mode"},
                {"SBI", "neft", "TXN", "500", "12345678", "Ravi", "PNB", " transaction id is required"},
                {"SBI", "neft", "TXN12345", "0", "12345678", "Ravi", "PNB", "enter valid amount  "},
                {"SBI", "neft", "TXN12345", "500", "12345", "Ravi", "PNB", "enter sender account no "},
                {"SBI", "neft", "TXN12345", "500", "12345678", "Ra", "PNB", "enter sender account holder name "},
                {"SBI", "neft", "TXN12345", "500", "12345678", "Ravi", "", "enter sender bank name "},
        };
        for (String[] c : cases) {
            fillWallet(c[0], c[1], c[2], c[3], c[4], c[5], c[6]);
            click(R.id.btn_submit);
            assertEquals(c[7], ShadowToast.getTextOfLatestToast());
        }
        assertNull(sms.getLastSentTextMessageParams());
    }

    @Test
    public void complaintSendsSubjectAndCommentAndChecksTheirLength() {
        open(R.id.menu_complains);
        // A 2-letter subject fails first. Then "not done", at 8 characters, fails the 10-character
        // minimum, while "not done yet" at 12 passes.
        setText(R.id.et_subject, "ab");
        setText(R.id.et_comment, "recharge not done");
        click(R.id.btn_submit);
        assertEquals("subject is required", ShadowToast.getTextOfLatestToast());
        setText(R.id.et_subject, "Recharge");
        setText(R.id.et_comment, "not done");
        click(R.id.btn_submit);
        assertEquals("enter comment at least 10 character", ShadowToast.getTextOfLatestToast());
        assertNull(sms.getLastSentTextMessageParams());

        setText(R.id.et_comment, "not done yet");
        click(R.id.btn_submit);
        // The subject and comment follow fixed keys in a single space-separated body.
        assertSent("subject Recharge complaintosi not done yet");
    }

    @Test
    public void serviceCodeRowsSendTheirCodesAndTheLastOneNeedsAnId() {
        open(R.id.menu_code);
        ListView list = activity.findViewById(R.id.mlistview);
        Adapter adapter = list.getAdapter();
        // Eight rows: the first seven send a bare code when their icon is tapped, and the eighth
        // shows a sub layout with an id field.
        assertEquals(8, adapter.getCount());
        String[] codes = {"mcode", "dcode", "password", "bal", "last", "help", "callme"};
        for (int i = 0; i < codes.length; i++) {
            adapter.getView(i, null, list).findViewById(R.id.img_meassage).performClick();
            assertSent(codes[i]);
        }

        // Cleared so the refused tap on row 7 can be told apart from the code sent by row 6.
        sms.clearLastSentTextMessageParams();
        View check = adapter.getView(7, null, list);
        assertEquals(View.VISIBLE, check.findViewById(R.id.sub_layout).getVisibility());
        TextView id = check.findViewById(R.id.et_mob);
        // A 3-character id is refused with a toast, while a 10-digit number is appended after the
        // check code.
        id.setText("123");
        check.findViewById(R.id.img_meassage).performClick();
        assertEquals("Enter mobile or txn id", ShadowToast.getTextOfLatestToast());
        assertNull(sms.getLastSentTextMessageParams());

        id.setText("9876543210");
        check.findViewById(R.id.img_meassage).performClick();
        assertSent("check 9876543210");
    }

    @Test
    public void bankRowsSendTheirBankCodes() {
        open(R.id.menu_bank);
        ListView list = activity.findViewById(R.id.mlistview);
        // Twelve rows, each sending its bank code unchanged as the whole message body.
        String[] codes = {"SBI", "ICICI", "BOB", "PNB", "CBI", "BOI", "UCO", "Union", "Canara", "SBBJ", "BOM", "HDFC"};
        assertEquals(codes.length, list.getAdapter().getCount());
        for (int i = 0; i < codes.length; i++) {
            list.getAdapter().getView(i, null, list).findViewById(R.id.img_meassage).performClick();
            assertSent(codes[i]);
        }
    }

    /** The phone's contacts, as the host gives them: contact 7 has one number, read only with READ_CONTACTS. */
    public static class Contacts extends ContentProvider {
        /**
         * Returning true reports that the provider loaded.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Every query throws SecurityException when READ_CONTACTS is not granted; this is how
            // the permission test produces a denial.
            if (getContext().checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("Permission Denial: reading contacts requires " + Manifest.permission.READ_CONTACTS);
            }
            // The cursor takes the caller's projection, but each row holds one value, so a caller
            // should ask for one column.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Any URI other than the phone table, such as the picked contact's URI, yields one row
            // with its last path segment, here "7". A phone query gives the number only when its
            // first selection argument is "7", and otherwise returns an empty cursor.
            if (!uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
                cursor.addRow(new Object[]{uri.getLastPathSegment()});
            } else if ("7".equals(args[0])) {
                cursor.addRow(new Object[]{"9123456789"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private void open(int menuItem) {
        // A menu click commits a fragment replace asynchronously; idling makes the new screen's
        // views findable right away.
        shadowOf(activity).clickMenuItem(menuItem);
        shadowOf(activity.getMainLooper()).idle();
    }

    /** Opens the screen (0 for the start screen), picks contact 7 with its number icon, and gives the pick request. */
    private Intent pickContact7(int menuItem) {
        if (menuItem != 0) {
            open(menuItem);
        }
        // Taps the right end of the number field, where the contact icon sits, which is expected
        // to start a pick request for a result.
        tapRightIcon(activity.findViewById(R.id.et_mob));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri contact = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 7);
        // Answers the captured request with RESULT_OK and contact 7's URI, as if the picker had
        // returned.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));
        return pick;
    }

    /**
     * Works on any screen whose views share these ids; both mobile and DTH recharge use them.
     */
    private void submitRecharge(String operator, String number, String amount) {
        setText(R.id.tv_autoOperator, operator);
        setText(R.id.et_mob, number);
        setText(R.id.et_Amount, amount);
        click(R.id.btn_submit);
    }

    private void fillWallet(String bank, String mode, String txnId, String amount, String accNo, String name, String fromBank) {
        setText(R.id.tvauto_Bank, bank);
        setText(R.id.tvauto_PaymentMobe, mode);
        setText(R.id.et_TransId, txnId);
        setText(R.id.et_Amount, amount);
        setText(R.id.et_accno, accNo);
        setText(R.id.et_Ac_name, name);
        setText(R.id.et_bankName, fromBank);
    }

    /** Picks the day that many days before today, as the user would, and gives it as the field shows it. */
    private String pickDate(int daysAgo) {
        Calendar day = Calendar.getInstance();
        // A negative offset lets Calendar carry back across month and year boundaries.
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        tapRightIcon(activity.findViewById(R.id.tv_date));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        SimpleDateFormat byDay = new SimpleDateFormat("yyyyMMdd");
        String offered = byDay.format(day.getTime());
        // yyyyMMdd strings sort in the same order as the dates, so the offered day must lie within
        // the picker's minimum and maximum.
        assertTrue(byDay.format(picker.getDatePicker().getMinDate()).compareTo(offered) <= 0
                && offered.compareTo(byDay.format(picker.getDatePicker().getMaxDate())) <= 0);
        // Calendar and DatePicker both count months from zero, so the month passes across
        // unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        // The month gets 1 added for display and the day and month are zero-padded; day 5 of month
        // index 2 comes out as " 05-03-" followed by the year.
        return String.format(" %02d-%02d-%d", day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.MONTH) + 1, day.get(Calendar.YEAR));
    }

    private static void tapRightIcon(View view) {
        // A single UP event, with x one pixel left of the view's right coordinate and y at 1,
        // stands for a tap on the right-hand icon. No DOWN is sent, so the field has to react to
        // UP alone.
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, view.getRight() - 1, 1, 0);
        view.dispatchTouchEvent(up);
        // Idling lets any dialog or started request from the tap appear before the caller looks
        // for it.
        shadowOf(view.getContext().getMainLooper()).idle();
    }

    private void assertSent(String text) {
        // Reads only the most recent message, so earlier sends in the same test are not checked
        // here.
        ShadowSmsManager.TextSmsParams sent = sms.getLastSentTextMessageParams();
        assertEquals(MainActivity.srcNumber, sent.getDestinationAddress());
        assertEquals(text, sent.getText());
    }

    private void setText(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }
}
