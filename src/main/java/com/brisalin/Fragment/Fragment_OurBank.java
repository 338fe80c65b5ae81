/*
 * Shows a fixed list of twelve bank names under the title "Our Bank", reusing the fragment_code
 * layout. On view creation it requests the SMS, contacts and phone-state permissions if
 * MainActivity.hasPermissions reports any missing.
 */
package com.brisalin.Fragment;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brisalin.Adapter.Bank_Item_adapter;
import com.brisalin.MainActivity;
import com.brisalin.R;

import java.util.ArrayList;
import java.util.List;

public class Fragment_OurBank extends Fragment {
    TextView tvTitle;
    ListView mlistview;
    /**
     * An instance field, so it survives when the fragment's view is destroyed and rebuilt;
     * onCreateView clears it first to keep exactly twelve entries.
     */
    List<String> bankList = new ArrayList<String>();


    public Fragment_OurBank() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_code, container, false);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        mlistview = (ListView) view.findViewById(R.id.mlistview);


        String[] PERMISSIONS = {
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.SEND_SMS,
                Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_SMS,

        };


        if (!MainActivity.hasPermissions(getActivity(), PERMISSIONS)) {
            // Results go to the host activity under MainActivity.PERMISSION_ALL; the list is shown
            // whether or not they are granted.
            ActivityCompat.requestPermissions(getActivity(), PERMISSIONS, MainActivity.PERMISSION_ALL);
        }
        tvTitle.setText("Our Bank");
        bankList.clear();
        bankList.add("State Bank of India");
        bankList.add(" ICICI Bank");
        bankList.add("Bank Of Baroda");
        bankList.add("Punjab National Bank");
        bankList.add("Central Bank of India ");
        bankList.add("Bank Of India");
        bankList.add("UCO Bank");
        bankList.add("Union Bank OF India");
        bankList.add("Canara Bank");
        bankList.add("State Bank of Bikaner and Jaipur");
        bankList.add("Bank of Maharashtra");
        bankList.add("HDFC Bank");

        // Bank_Item_adapter receives this fragment's list; the names are added as written,
        // including the leading and trailing spaces in two of them.
        Bank_Item_adapter bank_item_adapter = new Bank_Item_adapter(getActivity(),bankList);
        mlistview.setAdapter(bank_item_adapter);
        return view;
    }
}
