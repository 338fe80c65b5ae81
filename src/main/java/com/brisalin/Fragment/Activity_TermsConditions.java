/*
 * Shows a static terms-and-conditions screen. onCreate inflates the layout, looks up a title and
 * ten text views, sets the title, wires the back button and fills each text view with one
 * paragraph of hard-coded text.
 */
package com.brisalin.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brisalin.R;

public class Activity_TermsConditions extends Activity {

	/**
	 * The title view plus ten paragraph views, each filled with one block of text in onCreate.
	 */
	TextView tvTitle, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10;
	Button btn_back;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the lookups below, since findViewById searches the content
		// it sets and would return null for these ids otherwise.
		setContentView(R.layout.fragment_terms_condition);

		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tv1 = (TextView) findViewById(R.id.tv1);
		tv2 = (TextView) findViewById(R.id.tv2);
		tv3 = (TextView) findViewById(R.id.tv3);
		tv4 = (TextView) findViewById(R.id.tv4);
		tv5 = (TextView) findViewById(R.id.tv5);
		tv6 = (TextView) findViewById(R.id.tv6);
		tv7 = (TextView) findViewById(R.id.tv7);
		tv8 = (TextView) findViewById(R.id.tv8);
		tv9 = (TextView) findViewById(R.id.tv9);
		tv10 = (TextView) findViewById(R.id.tv10);

		tvTitle.setText("Terms and Conditions");

		btn_back = (Button) findViewById(R.id.btn_back);
		// Back runs the normal back handling, which finishes this activity by default.
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		tv1.setText("Please Find Below Terms & Condition for QuickPay for Distributor Activation Done" +
				" for Month of Feb-2017");
		// Pieces joined by + carry their own spaces: "Service Tax)" + " For New" keeps a space
		// between the two sentences.
		tv2.setText("QuickPay Distributor ID New Activation is for Rs.299 (Including Service Tax)" +
				" For New QuickPay Retailer Activation Key for Visit https://www.quickpay-portal.example/open_proposal.php. QuickPay Retailer & QuickPay Distributor Commission is Subject to Change at any given point of time without any prior Information.");
		// Three sentences are joined with trailing spaces and no line breaks, so they show as one
		// running paragraph.
		tv3.setText("For QuickPay Distributors, 1st Wallet Refill Will Be of Rs.4000 or Above " +
				"For QuickPay Distributors, First time New Retailer Activation Key will be issued in 5 Keys Minimum " +
				"QuickPay Activation Keys & Wallet Balance Deposited in Distributor/Retailer ID are Non Refundable & Non Transferable");
		tv4.setText("QuickPay Minimum Balance Cut off Limit that is to be maintained by User is Subject To Change @ Any Given Point of Time.");
		tv5.setText("Minimum 1 Transaction will be Required in 45 Calendar Days, Failing Which the " +
				"QuickPay Account May Be Deactivated.");
		tv6.setText("Monthly SMS Charges, Maintaince Charges, Renewal Charges and Other charges applicable can be viewed in your QuickPay profile .");
		tv7.setText("Quickpay Reserves the rights to Add /Modify/Remove/Alter Any part of Services Provided /QuickPay T&C at any given point without any prior information.");
		// Two separate rules share this view, joined by a leading space on the second piece.
		tv8.setText("In case of Any Error/Failure in Bill Payments, Ticket Booking , Recharge But Payment Deducted," +
				" Maximum Liability of QuickPay Will be to the Extent of Payment Deducted. In case any dispute arises between the parties, The Courts of Ratlam (M.P.) will have final Jurisdiction.");
		tv9.setText("Use of This Registration & Further Registration By Distributor For New Retailer &/Or Upgradation of Existing Dealer Will Be Governed By the Terms & Conditions Stipulated on Our Website www.quickpay.example From Time To Time.");
		// The last paragraph points readers to the website and the online proposal for current
		// details.
		tv10.setText("For as on date T&C & Other Details, Visit www.quickpay.example or view proposal online on https://www.quickpay-portal.example/open_proposal.php");

	}
}
