/*
 * Builds a DTH recharge request from an operator, a subscriber id and an amount, and sends it as
 * one SMS to MainActivity.srcNumber. The id field can be filled from the contacts picker, whose
 * result comes back through onActivityResult. On submit the operator name is mapped to a
 * two-letter code, the id and amount are stored in MainActivity's static ContactNo and Amount, and
 * the inputs are validated in order. Only a passing request is composed into
 * MainActivity.MessageBody and passed to sendSMS.
 */
package com.brisalin.Fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brisalin.MainActivity;
import com.brisalin.R;

import java.util.ArrayList;

public class Fragment_DTH extends Fragment {
    TextView tvTitle;
    EditText et_Dth_Id,et_amount;
    AutoCompleteTextView tvauto_Opearator;

    Button btn_submit;
    public Fragment_DTH() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_mobile; the title and hints set below adapt it to DTH input.
        View view = inflater.inflate(R.layout.fragment_mobile, container, false);
        tvTitle=(TextView)view.findViewById(R.id.tvTitle);
        et_Dth_Id=(EditText) view.findViewById(R.id.et_mob);
        et_amount=(EditText) view.findViewById(R.id.et_Amount);
        Log.d("","=======================DTH  Fragment============================");
        tvauto_Opearator=(AutoCompleteTextView) view.findViewById(R.id.tv_autoOperator);
        btn_submit=(Button) view.findViewById(R.id.btn_submit);

        tvTitle.setText("DTH Recharge");
        tvauto_Opearator.setHint("Enter dth operator");
        et_Dth_Id.setHint("Enter dth id");

        String[] PERMISSIONS = {
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.SEND_SMS,
                Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_SMS,

        };


        // Requests only when something is missing; the result goes to the host activity under
        // MainActivity.PERMISSION_ALL.
        if (!MainActivity.hasPermissions(getActivity(), PERMISSIONS)) {
            ActivityCompat.requestPermissions(getActivity(), PERMISSIONS, MainActivity.PERMISSION_ALL);
        }
        // Tapping the right-hand drawable opens the contact picker
        et_Dth_Id.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right drawable, since the array is
                // ordered left, top, right, bottom.
                final int DRAWABLE_RIGHT = 2;

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Counts as a tap on the icon when the finger lifts at a raw x at or beyond
                    // the view's right edge minus the drawable's width; returning true consumes
                    // it, while any other touch returns false so normal editing goes on.
                    if (event.getRawX() >= (et_Dth_Id.getRight() - et_Dth_Id.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {


                        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);

                        // The chosen contact comes back to this fragment's onActivityResult under
                        // RQS_PICK_CONTACT.
                        startActivityForResult(intent, MainActivity.RQS_PICK_CONTACT);

                        return true;
                    }
                }
                return false;
            }
        });
        // Final so the click listener can check entered names against it; every entry here has a
        // matching short code below.
        final ArrayList<String> operator = new ArrayList<String>();
        operator.add("Airtel DTH");
        operator.add("Dish Tv DTH");
        operator.add("Big Tv DTH");
        operator.add("Sun DTH");
        operator.add("Tata Sky DTH");
        operator.add("Videocon d2h");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, operator);
        tvauto_Opearator.setAdapter(adapter);
        // A threshold of 1 starts suggestions after one typed character.
        tvauto_Opearator.setThreshold(1);
        tvauto_Opearator.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Opens the full list on any touch, and returning false lets the field still take
                // focus and the cursor.
                tvauto_Opearator.showDropDown();
                return false;
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Stays empty for names not in the list, but such names fail the contains check
                // below, so a sent message always has one of the six codes.
                String ShortCode="";
                String operatorName = tvauto_Opearator.getText().toString().trim();
                if(operatorName.equals("Airtel DTH")){
                    ShortCode="AD";
                }
                else if(operatorName.equals("Dish Tv DTH")){
                    ShortCode="DT";
                }

                else if(operatorName.equals("Big Tv DTH")){
                    ShortCode="BD";
                }
                else if(operatorName.equals("Sun DTH")){
                    ShortCode="ST";
                }
                else if(operatorName.equals("Tata Sky DTH")){
                    ShortCode="TS";
                }
                else if(operatorName.equals("Videocon d2h")){
                    ShortCode="VD";
                }

                // Stored before validation, so these MainActivity values change on every click
                // even when the request is rejected.
                MainActivity.ContactNo = et_Dth_Id.getText().toString();

                MainActivity.Amount=et_amount.getText().toString();

                // Checks stop at the first failure: empty operator, an operator not exactly in the
                // list after trimming, empty id, id under 10 characters, empty amount, then an
                // amount that is exactly "0".
                if(tvauto_Opearator.getText().length() == 0) {
                    Toast.makeText(getActivity(), "operator is empty", Toast.LENGTH_LONG).show();
                }
                else if(!operator.contains(operatorName)) {
                    Toast.makeText(getActivity(), "enter valid  operator", Toast.LENGTH_LONG).show();
                }

                else if (et_Dth_Id.getText().length()==0)
                {
                    Toast.makeText(getActivity(), "dth  id is empty", Toast.LENGTH_LONG).show();
                }
               else if (et_Dth_Id.getText().length() < 10) {
                    Toast.makeText(getActivity(), "dth no must be 10 digit", Toast.LENGTH_LONG).show();
                }
                else if (et_amount.getText().length()==0)
                {
                    Toast.makeText(getActivity(), "amount is empty ", Toast.LENGTH_LONG).show();
                }
                else if(et_amount.getText().toString().equals("0"))
                {
                    Toast.makeText(getActivity(), "Enter valid Amount ", Toast.LENGTH_LONG).show();
                }

                else {
                    // The fields can be cleared here because ShortCode, ContactNo and Amount
                    // already hold their values.
                    et_Dth_Id.setText("");
                    et_amount.setText("");
                    tvauto_Opearator.setText("");
                    Toast.makeText(getActivity(), "sending sms  ", Toast.LENGTH_SHORT).show();
                    // For "Tata Sky DTH", id 1234567890 and amount 299 the body is "TS 1234567890
                    // 299".
                    MainActivity.MessageBody = ShortCode + " " +MainActivity.ContactNo + " " + MainActivity.Amount;

                    sendSMS(MainActivity.srcNumber, MainActivity.MessageBody);

                }

            }
        });

        return view;
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // On API level M and later, without READ_CONTACTS the pick is dropped: the permission is
        // requested and the method returns before reading the result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {

                getActivity().requestPermissions(
                        new String[]{Manifest.permission.READ_CONTACTS},
                        MainActivity.RQS_PICK_CONTACT);
                return;
            }
        }

        // Any other result code, such as a cancelled pick, leaves the id field unchanged.
        if (resultCode == Activity.RESULT_OK) {

            Uri contactData = data.getData();
            // The first query turns the picked contact URI into its contact _ID; id stays null if
            // the cursor is empty.
            Cursor c = getActivity().getContentResolver().query(contactData, new String[]{ContactsContract.Contacts._ID}, null, null, null);
            String id = null;
            if (c.moveToFirst()) {
                id = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID));
            }
            c.close();

            // The second query looks up phone numbers for that contact id; only the first row's
            // number is written into the id field.
            Cursor phones = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "= ? ",
                    new String[]{id},
                    null);

            if (phones.moveToFirst()) {
                String number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                et_Dth_Id.setText(number);
            }
            phones.close();
        }
    }

    /**
     * Same send path as the complaint screen: on API level M and later a missing SEND_SMS grant is
     * requested under RQS_PICK_CONTACT and the method returns without sending. Otherwise the text
     * goes out with no sent or delivery callbacks, and any exception is shown as a toast. It
     * returns false on every path.
     */
    public boolean sendSMS(String phoneNo, String msg) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {

                getActivity().requestPermissions(
                        new String[]{Manifest.permission.SEND_SMS},
                        MainActivity.RQS_PICK_CONTACT);
                return false;
            }
        }


        try {
            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage(phoneNo, null, msg, null, null);
            Toast.makeText(getActivity(), "message sent successfully", Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
            Toast.makeText(getActivity(), ex.toString(),
                    Toast.LENGTH_LONG).show();
            ex.printStackTrace();
        }
        return false;
    }
}
