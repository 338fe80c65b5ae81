/*
 * Shows a fixed menu of eight code actions under the title "Code": each time the view is created
 * it refills a shared static list and hands it to a Short_Code_adapter for the ListView.
 */
package com.brisalin.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brisalin.Adapter.Short_Code_adapter;
import com.brisalin.R;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Code extends Fragment {
 TextView tvTitle;
    ListView mlistview;
    /**
     * Static, so the list outlives any single fragment instance; onCreateView clears it before
     * adding, which keeps it at exactly eight entries however many times the view is built.
     */
    public static List<String> short_Codelist=new ArrayList<String>();
    public Fragment_Code() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_code, container, false);
        tvTitle=(TextView)view.findViewById(R.id.tvTitle);
        mlistview=(ListView)view.findViewById(R.id.mlistview);
        tvTitle.setText("Code");
        short_Codelist.clear();
        short_Codelist.add("Get Mobile Recharge Codes");
        short_Codelist.add("Get DTH Recharge Codes");
        short_Codelist.add("Get Your Web  Login ID");
        short_Codelist.add("Check Your Current Balance");
        short_Codelist.add(" Know your Last Transaction");
        short_Codelist.add("Get Help");
        short_Codelist.add("Request a Callback");
        short_Codelist.add("Check Transaction Status");
        // The adapter is given the static list itself, so it sees the eight entries just added.
        Short_Code_adapter  short_code_adapter= new Short_Code_adapter(getActivity(),short_Codelist);
        mlistview.setAdapter(short_code_adapter);

        return view;
    }
}
