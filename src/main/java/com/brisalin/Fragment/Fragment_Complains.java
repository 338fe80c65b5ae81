/*
 * Collects a complaint subject and comment, checks their lengths, and texts them as one SMS to
 * MainActivity.srcNumber. When the view is built it asks for the SMS, contacts and phone-state
 * permissions if MainActivity.hasPermissions reports any missing. The submit click composes the
 * text into the shared MainActivity.MessageBody and hands it to sendSMS, which checks SEND_SMS
 * again before sending.
 */
package com.brisalin.Fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brisalin.MainActivity;
import com.brisalin.R;

public class Fragment_Complains extends Fragment {

    TextView tvTitle;
    EditText et_subject, et_comment;
    Button btn_submit;

    String Subject, Comment;

    public Fragment_Complains() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complains, container, false);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        et_subject = (EditText) view.findViewById(R.id.et_subject);
        et_comment = (EditText) view.findViewById(R.id.et_comment);
        tvTitle.setText("Complains");
        btn_submit = (Button) view.findViewById(R.id.btn_submit);
        String[] PERMISSIONS = {
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.SEND_SMS,
                Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_SMS,

        };


        // Requests only when something is missing; the result goes to the host activity under
        // request code MainActivity.PERMISSION_ALL.
        if (!MainActivity.hasPermissions(getActivity(), PERMISSIONS)) {
            ActivityCompat.requestPermissions(getActivity(), PERMISSIONS, MainActivity.PERMISSION_ALL);
        }


        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Subject and Comment are read before the fields are cleared below, so the message
                // still carries the typed text.
                Subject = et_subject.getText().toString();

                Comment = et_comment.getText().toString();
                // Checks run in order and stop at the first failure: a subject under 3 characters,
                // then a comment under 9 characters; only input passing both is sent.
                if (et_subject.getText().length() < 3) {
                    Toast.makeText(getActivity(), "subject is required", Toast.LENGTH_LONG).show();
                } else if (et_comment.getText().length() < 9) {
                    Toast.makeText(getActivity(), "enter comment at least 10 character", Toast.LENGTH_LONG).show();
                } else {
                    et_subject.setText("");
                    et_comment.setText("");
                    Toast.makeText(getActivity(), "sending sms ", Toast.LENGTH_SHORT).show();
                    // For subject "Late" and comment "not credited yet" the body is "subject Late
                    // complaintosi not credited yet".
                    MainActivity.MessageBody ="subject " + Subject+ " " +"complaintosi" + " " + Comment;
                    sendSMS(MainActivity.srcNumber, MainActivity.MessageBody);

                }

            }
        });


        return view;
    }

    /**
     * On API level M and later, a missing SEND_SMS grant requests it and returns false without
     * sending; otherwise the text goes out as one message with no sent or delivery callbacks, and
     * any exception is shown in a toast. It returns false on every path, and the caller ignores
     * the result.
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
