/*
 * Shows the contact screen from its layout, sets the title text to "Contact Us" and makes the back
 * button run the activity's normal back handling.
 */
package com.brisalin.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brisalin.R;

public class Activity_contactUs extends Activity {

	TextView tvTitle;

	Button btn_back;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frgment_contact_us);

		tvTitle = (TextView) findViewById(R.id.tvTitle);
		btn_back = (Button) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// The title is set only after the layout is inflated, because tvTitle is looked up from
		// it.
		tvTitle.setText("Contact Us");

	}
}
