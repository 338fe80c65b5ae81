/*
 * Shows a deposit request form, checks its inputs and sends them as one text message. onCreateView
 * inflates the layout, binds the views, asks for contact, SMS and phone-state permissions when
 * MainActivity.hasPermissions reports any missing, and wires a date picker, two suggestion lists
 * and the submit button. On submit the field values are copied into the String fields and checked
 * in a fixed order that stops at the first failing check with a toast. When every check passes,
 * the form is cleared, the values are joined into MainActivity.MessageBody, and sendSMS sends that
 * body to MainActivity.srcNumber through the default SmsManager.
 */
package com.brisalin.Fragment;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brisalin.MainActivity;
import com.brisalin.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class Fragment_Wallet extends Fragment {
    TextView tvTitle, tv_date;
    EditText et_amount, et_transacionId, et_FromAcc_Number, et_FromAcc_Name, et_From_Bank;
    AutoCompleteTextView Auto_tv_Bankname, Auto_tv_Payment_Mode;
    Button btn_submit;
    /**
     * Snapshots of the form taken on each submit; the message is built from these, so it is
     * unaffected by the form being cleared just before.
     */
    String paymentMod, DepositBank, date, amount, Transaction_id, From_AccNo, FromAcc_Name, From_Bank;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet, container, false);

        tvTitle = view.findViewById(R.id.tvTitle);
        tv_date = view.findViewById(R.id.tv_date);
        et_amount = view.findViewById(R.id.et_Amount);
        et_transacionId = view.findViewById(R.id.et_TransId);
        et_FromAcc_Number = view.findViewById(R.id.et_accno);
        et_FromAcc_Name = view.findViewById(R.id.et_Ac_name);
        et_From_Bank = view.findViewById(R.id.et_bankName);
        Auto_tv_Bankname = view.findViewById(R.id.tvauto_Bank);
        Auto_tv_Payment_Mode = view.findViewById(R.id.tvauto_PaymentMobe);
        btn_submit = view.findViewById(R.id.btn_submit);

        tvTitle.setText("Submit Deposit Request");
        tv_date.setText("Set deposited date");

        final String[] PERMISSIONS = {
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.SEND_SMS,
                Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_SMS
        };
        // Permissions are requested only when at least one is missing, and the request code is
        // MainActivity.PERMISSION_ALL, so any result handling happens in the activity.
        if (!MainActivity.hasPermissions(getActivity(), PERMISSIONS)) {
            ActivityCompat.requestPermissions(getActivity(), PERMISSIONS, MainActivity.PERMISSION_ALL);
        }

        final DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                // The picker's month is zero-based, hence the +1; day 5 with selectedMonth 2 gives
                // "5-3-" plus the year.
                String result = selectedDay + "-" + (selectedMonth + 1) + "-" + selectedYear;
                try {
                    // Parsing then reformatting pads day and month to two digits, so "5-3-" plus
                    // year becomes " 05-03-" plus year; the leading space in the output pattern is
                    // kept in the shown text.
                    Date pickedDate = new SimpleDateFormat("dd-MM-yyyy").parse(result);
                    SimpleDateFormat simpleDateFormat
                            = new SimpleDateFormat(" dd-MM-yyyy");
                    tv_date.setText(simpleDateFormat.format(pickedDate));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Opens the date picker when the drawable at the right end of the field is tapped
        tv_date.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 of getCompoundDrawables is the right-hand drawable; a release counts
                    // as a tap on it when its x is within that drawable's width of the field's
                    // right edge.
                    if (motionEvent.getRawX() >= (tv_date.getRight() - tv_date.getCompoundDrawables()[2].getBounds().width())) {
                        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
                        DatePickerDialog datePicker = new DatePickerDialog(getActivity(), datePickerListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                        datePicker.setCancelable(false);
                        datePicker.setTitle("Select the date");
                        // Future dates are blocked only above KitKat; on older versions any date
                        // can be picked.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                            datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
                        }

                        datePicker.show();
                        // Returning true consumes the tap on the icon; any other touch returns
                        // false so normal handling goes on.
                        return true;
                    }
                }
                return false;
            }
        });

        // The submit check requires the trimmed bank text to equal one of these entries exactly,
        // case included, so the list doubles as the set of allowed values.
        final ArrayList<String> banklist = new ArrayList<String>();
        banklist.add("SBI");
        banklist.add("ICICI");
        banklist.add("BOB");
        banklist.add("PNB");
        banklist.add("CBI");
        banklist.add("BOI");
        banklist.add("UCO");
        banklist.add("Union");
        banklist.add("Canara");
        banklist.add("SBBJ");
        banklist.add("BOM");
        banklist.add("HDFC");


        ArrayAdapter<String> bankNameAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1, banklist);

        //Setting the adapter data into the AutoCompleteTextView
        Auto_tv_Bankname.setAdapter(bankNameAdapter);

        // These display strings are what the user picks; the submit handler maps some of them to
        // shorter codes before sending.
        ArrayList<String> paymentModelist = new ArrayList<>();
        paymentModelist.add("cash");
        paymentModelist.add("neft");
        paymentModelist.add("imps");
        paymentModelist.add("wallet");
        paymentModelist.add("online transfer");
        paymentModelist.add("ATM-2-ATM");

        ArrayAdapter<String> PaymentAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1, paymentModelist);

        //Setting the adapter data into the AutoCompleteTextView
        Auto_tv_Payment_Mode.setAdapter(PaymentAdapter);


        //Setting the threshold value for the autocomplete text view
        Auto_tv_Bankname.setThreshold(1);
        // A threshold of 1 starts filtering suggestions after the first typed character.
        Auto_tv_Payment_Mode.setThreshold(1);

        Auto_tv_Bankname.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Shows the full list on any touch, even before typing; returning false lets the
                // field still take focus and place the cursor.
                Auto_tv_Bankname.showDropDown();

                return false;
            }
        });

        Auto_tv_Payment_Mode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Auto_tv_Payment_Mode.showDropDown();
                return false;
            }
        });
        // hasFocus is not checked, so the list is shown both when the field gains and when it
        // loses focus.
        Auto_tv_Payment_Mode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Auto_tv_Payment_Mode.showDropDown();
            }
        });


        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String paymentMode = Auto_tv_Payment_Mode.getText().toString().trim();
                // Maps each allowed mode to the code sent in the message: "online transfer"
                // becomes "online" and "ATM-2-ATM" becomes "atm", the rest pass through unchanged;
                // unknown text leaves paymentMod unchanged but is rejected by the checks below
                // before sending.
                if (paymentMode.equals("cash")) {
                    paymentMod = "cash";
                } else if (paymentMode.equals("neft")) {
                    paymentMod = "neft";
                } else if (paymentMode.equals("imps")) {
                    paymentMod = "imps";
                } else if (paymentMode.equals("wallet")) {
                    paymentMod = "wallet";
                } else if (paymentMode.equals("online transfer")) {
                    paymentMod = "online";
                } else if (paymentMode.equals("ATM-2-ATM")) {
                    paymentMod = "atm";
                }

                DepositBank = Auto_tv_Bankname.getText().toString().trim();
                date = tv_date.getText().toString();
                amount = et_amount.getText().toString();
                Transaction_id = et_transacionId.getText().toString();
                From_AccNo = et_FromAcc_Number.getText().toString();
                FromAcc_Name = et_FromAcc_Name.getText().toString();
                From_Bank = et_From_Bank.getText().toString();


                // Checks run in form order and only the first failure is reported, so the user
                // fixes one field per tap.
                if (Auto_tv_Bankname.getText().length() == 0) {
                    Toast.makeText(getActivity(), " beneficiary bank name is empty", Toast.LENGTH_LONG).show();
                } else if (!banklist.contains(DepositBank)) {
                    Toast.makeText(getActivity(), "enter a valid beneficiary bank name", Toast.LENGTH_LONG).show();
                } else if (tv_date.getText().length() == 18) {
                    // The placeholder text is still shown, so no date was picked
                    Toast.makeText(getActivity(), "please set deposited date", Toast.LENGTH_LONG).show();
                } else if (Auto_tv_Payment_Mode.getText().length() == 0) {
                    Toast.makeText(getActivity(), " beneficiary payment mode is empty", Toast.LENGTH_LONG).show();
                } else if (!paymentModelist.contains(paymentMode)) {
                    Toast.makeText(getActivity(), "enter a valid  beneficiary payment mode", Toast.LENGTH_LONG).show();
                } else if (et_transacionId.getText().length() <= 3) {
                    Toast.makeText(getActivity(), " transaction id is required", Toast.LENGTH_LONG).show();
                } else if (et_amount.getText().length() == 0 || et_amount.getText().toString().equals("0")) {
                    Toast.makeText(getActivity(), "enter valid amount  ", Toast.LENGTH_LONG).show();
                } else if (et_FromAcc_Number.getText().length() == 0 || et_FromAcc_Number.getText().length() <= 5) {
                    Toast.makeText(getActivity(), "enter sender account no ", Toast.LENGTH_LONG).show();
                } else if (et_FromAcc_Name.getText().length() == 0 || et_FromAcc_Name.getText().length() <= 2) {
                    Toast.makeText(getActivity(), "enter sender account holder name ", Toast.LENGTH_LONG).show();
                } else if (et_From_Bank.getText().length() == 0) {
                    Toast.makeText(getActivity(), "enter sender bank name ", Toast.LENGTH_LONG).show();
                } else {

                    // Resetting the date to its placeholder makes the date check fail again until
                    // a new date is picked.
                    tv_date.setText("Set deposited date");
                    et_amount.setText("");
                    Auto_tv_Bankname.setText("");
                    Auto_tv_Payment_Mode.setText("");
                    et_transacionId.setText("");
                    et_FromAcc_Number.setText("");
                    et_FromAcc_Name.setText("");
                    et_From_Bank.setText("");
                    Toast.makeText(getActivity(), "sending sms ", Toast.LENGTH_SHORT).show();
                    // Each value follows a short key token, and the sender details start on a new
                    // line; because the formatted date begins with a space, two spaces separate
                    // the date key from the date.
                    MainActivity.MessageBody = "sibbn " + DepositBank + " sidt " + date + " sipm " + paymentMod + " sitid " + Transaction_id
                            + " siamt " + amount + "\n sisan " + From_AccNo + " sisah " + FromAcc_Name + " sisbn " + From_Bank;
                    Log.d("MessageBody", "====================Wallet===================" + MainActivity.MessageBody);
                    sendSMS(MainActivity.srcNumber, MainActivity.MessageBody);

                }

            }
        });


        return view;
    }


    /**
     * Sends msg to phoneNo as a single text message and reports the outcome with a toast.
     */
    public boolean sendSMS(String phoneNo, String msg) {


        // Runtime permission checks exist only from Android 6.0; below that the manifest grant is
        // assumed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.SEND_SMS)
                    != PackageManager.PERMISSION_GRANTED) {

                // Without SEND_SMS the method asks for it and returns false without sending;
                // nothing here resends once permission is granted.
                getActivity().requestPermissions(new String[]{Manifest.permission.SEND_SMS}, MainActivity.RQS_PICK_CONTACT);
                return false;
            }
        }


        try {

            SmsManager smsManager = SmsManager.getDefault();
            // No sent or delivery intents are passed, so the success toast below means only that
            // the call returned without throwing.
            smsManager.sendTextMessage(phoneNo, null, msg, null, null);
            Toast.makeText(getActivity(), "message sent successfully",
                    Toast.LENGTH_LONG).show();

        } catch (Exception ex) {
            // Any exception from sending is shown to the user as its toString text and logged.
            Toast.makeText(getActivity(), ex.toString(),
                    Toast.LENGTH_LONG).show();
            ex.printStackTrace();


        }
        return false;
    }
}
