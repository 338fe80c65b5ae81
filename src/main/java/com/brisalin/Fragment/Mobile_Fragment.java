/*
 * Collects an operator, a mobile number and an amount and sends them as one text message to the
 * number held in MainActivity.srcNumber. onCreateView inflates the layout, asks for contact and
 * SMS permissions, fills the operator suggestions and wires three listeners. A tap on the number
 * field's right icon opens the contact picker, and onActivityResult turns the picked contact into
 * a phone number in that field. A touch on the operator field opens its drop-down, and the submit
 * button validates the inputs, maps the operator name to a two-letter code and passes the built
 * message to sendSMS. The number and amount are written to static MainActivity fields on every
 * submit, and the message only when validation passes.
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

public class Mobile_Fragment extends Fragment {
    /**
     * These view references are assigned only in onCreateView, so the listeners and
     * onActivityResult depend on that having run first.
     */
    TextView tvTitle, tv_recive_sms;
    AutoCompleteTextView tvauto_Opearator;
    EditText et_mobile, et_amount;
    Button btn_submit;

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one has
     * to stay.
     */
    public Mobile_Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_mobile, container, false);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tv_recive_sms = (TextView) view.findViewById(R.id.tv_recive_sms);
        et_mobile = (EditText) view.findViewById(R.id.et_mob);
        et_amount = (EditText) view.findViewById(R.id.et_Amount);
        tvauto_Opearator = (AutoCompleteTextView) view.findViewById(R.id.tv_autoOperator);
        btn_submit = (Button) view.findViewById(R.id.btn_submit);

        Log.d("","=======================Mobile  Fragment============================");
        // requestPermissions is given the activity, so the user's answer goes to the activity's
        // permission callback, not to this fragment.
        String[] PERMISSIONS = {Manifest.permission.READ_CONTACTS, Manifest.permission.SEND_SMS,
                Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_SMS};
        if (!MainActivity.hasPermissions(getActivity(), PERMISSIONS)) {
            ActivityCompat.requestPermissions(getActivity(), PERMISSIONS, MainActivity.PERMISSION_ALL);
        }

        et_mobile.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int DRAWABLE_RIGHT = 2;

                // This smaller set is checked on every touch event, not only on the tap that opens
                // the picker.
                String[] PERMISSIONS = {Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_SMS};
                if (!MainActivity.hasPermissions(getActivity(), PERMISSIONS)) {
                    ActivityCompat.requestPermissions(getActivity(), PERMISSIONS, MainActivity.PERMISSION_ALL);
                }

                // Only the finger-up event is tested, so a press and release counts as one tap.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 of getCompoundDrawables is the right-hand drawable; with a right
                    // edge of 1000 and a 60-pixel-wide icon, any release at x of 940 or more
                    // counts as a tap on the icon.
                    if (event.getRawX() >= (et_mobile.getRight() - et_mobile.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        // tap on the right drawable opens the contact picker
                        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);

                        // The picked contact comes back through onActivityResult, which reads it
                        // whatever the request code.
                        startActivityForResult(intent, MainActivity.RQS_PICK_CONTACT);
                        return true;
                    }
                }
                // Returning false lets the EditText handle the touch itself, so focus and cursor
                // placement still work.
                return false;
            }
        });

        // This list supplies the suggestions and is also the validity check at submit. Each entry
        // must match its string in the code table character for character, including the double
        // space in "BSNL  Topup".
        final ArrayList<String> operatorlist = new ArrayList<>();
        operatorlist.add("Aircel");
        operatorlist.add("Airtel Flexi");
        operatorlist.add("BSNL  Topup");
        operatorlist.add("BSNL Recharge");
        operatorlist.add("Docomo Topup");
        operatorlist.add("Docomo Special");
        operatorlist.add("Idea Flexi");
        operatorlist.add("MTS");
        operatorlist.add("MTNL Topup");
        operatorlist.add("MTNL Special");
        operatorlist.add("Reliance GSM");
        operatorlist.add("Reliance CDMA");
        operatorlist.add("TATA Indicom");
        operatorlist.add("Uninor");
        operatorlist.add("Uninor SPL");
        operatorlist.add("Videocon Topup");
        operatorlist.add("Videocon Special");
        operatorlist.add("VodaFone Flexi");
        operatorlist.add("Virgin CDMA");
        operatorlist.add("Virgin GSM");

        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1, operatorlist);
        tvauto_Opearator.setAdapter(adapter);
        // A threshold of 1 shows matching suggestions as soon as one character is typed.
        tvauto_Opearator.setThreshold(1);
        tvauto_Opearator.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Showing the drop-down on any touch lists all operators before anything is typed.
                // Returning false still lets the field take focus and open the keyboard.
                tvauto_Opearator.showDropDown();

                return false;
            }
        });


        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // requestPermissions returns at once, so the rest of onClick runs without waiting
                // for the answer; sendSMS checks SEND_SMS again on its own.
                String[] PERMISSIONS = {Manifest.permission.READ_CONTACTS, Manifest.permission.SEND_SMS,
                        Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_SMS};
                if (!MainActivity.hasPermissions(getActivity(), PERMISSIONS)) {
                    ActivityCompat.requestPermissions(getActivity(), PERMISSIONS, MainActivity.PERMISSION_ALL);
                }
                // ShortCode stays empty when no name matches, but such a name fails the list check
                // below before the message is built.
                String ShortCode = "";
                // Trimming lets input such as " MTS " still match "MTS".
                String operatorName = tvauto_Opearator.getText().toString().trim();


                if (operatorName.equals("Aircel")) {
                    ShortCode = "AC";
                } else if (operatorName.equals("Airtel Flexi")) {
                    ShortCode = "AT";
                } else if (operatorName.equals("BSNL  Topup")) {
                    ShortCode = "BT";
                } else if (operatorName.equals("BSNL Recharge")) {
                    ShortCode = "BV";
                } else if (operatorName.equals("Docomo Topup")) {
                    ShortCode = "DN";
                } else if (operatorName.equals("Docomo Special")) {
                    ShortCode = "DR";
                }  else if (operatorName.equals("Idea Flexi")) {
                    ShortCode = "ID";
                } else if (operatorName.equals("MTS")) {
                    ShortCode = "MT";
                } else if (operatorName.equals("MTNL Topup")) {
                    ShortCode = "MM";
                } else if (operatorName.equals("MTNL Special")) {
                    ShortCode = "MS";
                } else if (operatorName.equals("Reliance GSM")) {
                    ShortCode = "RG";
                } else if (operatorName.equals("Reliance CDMA")) {
                    ShortCode = "RC";
                } else if (operatorName.equals("TATA Indicom")) {
                    ShortCode = "IN";
                } else if (operatorName.equals("Uninor")) {
                    ShortCode = "UR";
                } else if (operatorName.equals("Uninor SPL")) {
                    ShortCode = "US";
                } else if (operatorName.equals("Videocon Topup")) {
                    ShortCode = "VR";
                } else if (operatorName.equals("Videocon Special")) {
                    ShortCode = "VS";
                } else if (operatorName.equals("VodaFone Flexi")) {
                    ShortCode = "VF";
                } else if (operatorName.equals("Virgin CDMA")) {
                    ShortCode = "VC";
                } else if (operatorName.equals("Virgin GSM")) {
                    ShortCode = "VG";
                }



                // These are stored before validation, so they change even when a toast then
                // rejects the input.
                MainActivity.ContactNo = et_mobile.getText().toString();
                MainActivity.Amount = et_amount.getText().toString();

                // The checks run in order and stop at the first failure. This one tests the
                // untrimmed text, so input of only spaces passes here, trims to "" and is then
                // rejected as not in the list.
                if (tvauto_Opearator.getText().length() == 0) {
                    Toast.makeText(getActivity(), "operator is empty", Toast.LENGTH_LONG).show();
                } else if (!operatorlist.contains(operatorName)) {
                    Toast.makeText(getActivity(), "enter a valid operator", Toast.LENGTH_LONG).show();
                } else if (et_mobile.getText().length() == 0) {
                    Toast.makeText(getActivity(), "mobile no is is empty", Toast.LENGTH_LONG).show();
                } else if (et_mobile.getText().length() <= 9) {
                    Toast.makeText(getActivity(), "mobile no must be 10 digit", Toast.LENGTH_LONG).show();
                } else if (et_amount.getText().length() == 0) {
                    Toast.makeText(getActivity(), " amount is empty ", Toast.LENGTH_LONG).show();
                } else if (et_amount.getText().toString().equals("0")) {
                    Toast.makeText(getActivity(), "enter valid Amount ", Toast.LENGTH_LONG).show();
                } else {
                    // The fields are cleared before sending, so after this the entered values live
                    // only in the MainActivity fields.
                    et_mobile.setText("");
                    et_amount.setText("");
                    tvauto_Opearator.setText("");
                    Toast.makeText(getActivity(), "sending sms ", Toast.LENGTH_SHORT).show();
                    // With operator "Idea Flexi", number 1234567890 and amount 50, the body is "ID
                    // 1234567890 50".
                    MainActivity.MessageBody = ShortCode + " " + MainActivity.ContactNo + " " + MainActivity.Amount;
                    Log.d("ShortCode","======================================="+ShortCode);
                    Log.d("MessageBody","======================================="+MainActivity.MessageBody);
                    sendSMS(MainActivity.srcNumber, MainActivity.MessageBody);

                }

            }
        });


        return view;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If READ_CONTACTS is missing on Android 6 and later, the picked contact is dropped after
        // the request, and the user must pick again once it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {
                getActivity().requestPermissions(
                        new String[]{Manifest.permission.READ_CONTACTS},
                        MainActivity.RQS_PICK_CONTACT);
                return;
            }

        }

        // A cancelled pick returns another result code and leaves the number field unchanged.
        if (resultCode == Activity.RESULT_OK) {
            Uri contactData = data.getData();
            // The first query reads only the _ID of the contact that the picker's URI points to.
            Cursor c = getActivity().getContentResolver().query(contactData,
                    new String[]{ContactsContract.Contacts._ID}, null, null, null);
            String id = null;
            if (c.moveToFirst()) {

                id = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID));

            }
            c.close();

            // The second query fetches phone rows whose CONTACT_ID equals that id, with only the
            // NUMBER column.
            Cursor phones = getActivity().getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "= ? ",
                    new String[]{id}, null);

            // Only the first phone row is used, and its number is put in the field exactly as
            // stored.
            if (phones.moveToFirst()) {
                String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                et_mobile.setText(phoneNumber);


            }
            phones.close();
        }

    }

    /**
     * On Android 6 and later, a missing SEND_SMS permission triggers a request and returns without
     * sending, so the user must submit again after granting it. No sent or delivery intents are
     * passed, so the success toast only means sendTextMessage returned without throwing. Any
     * exception is shown as a toast, and false is returned on every path.
     */
    public boolean sendSMS(String phoneNo, String msg) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.SEND_SMS)
                    != PackageManager.PERMISSION_GRANTED) {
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
            Toast.makeText(getActivity(),
                    ex.toString(), Toast.LENGTH_LONG).show();
            ex.printStackTrace();
        }


        return false;
    }
}
