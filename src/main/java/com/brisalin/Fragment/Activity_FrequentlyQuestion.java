/*
 * Shows a fixed list of frequently asked questions with their answers. onCreate inflates the
 * layout, wires the back button, fills the list with fourteen hard-coded question-and-answer pairs
 * and hands it to Freq_question_adapter, whose rows show each question and toggle its answer on
 * tap. The order of adding is the display order, since the adapter maps each row position straight
 * to a list index. Answers use "\n" for line breaks and " \n" for spacer lines between sections.
 */
package com.brisalin.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.brisalin.Adapter.Bean_Frequence_question;
import com.brisalin.Adapter.Freq_question_adapter;
import com.brisalin.R;

import java.util.ArrayList;
import java.util.List;

public class Activity_FrequentlyQuestion extends Activity {

	/**
	 * Displays the entries through the adapter attached at the end of onCreate.
	 */
	ListView mlistView;
	Button btn_back;

	/**
	 * Created for each instance and filled in onCreate; the adapter keeps a reference to this same
	 * list.
	 */
	List<Bean_Frequence_question> list = new ArrayList<Bean_Frequence_question>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set first, since the findViewById calls below search inside it.
		setContentView(R.layout.fragment_fq);

		mlistView = (ListView) findViewById(R.id.mlistview);
		btn_back = (Button) findViewById(R.id.btn_back);
		// The back button runs the normal back handling, which finishes this activity by default.
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// Empties the list so it holds only the entries added below, each question once.
		list.clear();
		// Position 0: how to register, with the two ways on separate lines.
		list.add(new Bean_Frequence_question("How Can i Register Online with quickpay ventures as retailer/distributor ?", "You Can Register Online By 2 Ways:\n" +
                "Register Online on www.quickpay-mobile.example\n" +
                "Make offline Payment to QuickPay Bank Account & Send email to support@quickpay.example"));

		// Position 1: refund rules, split into lines for the terms link, refunds of failed
		// transactions and the items that are not refunded.
		list.add(new Bean_Frequence_question("What are Refund Procedure of quickpay ventures ?", "Terms & Conditions can be Viewed online on our website www.quickpay.example\n" +
                "For Failed Transactions:\n" +
                "we have auto refund policy, means any transaction which is failed will be auto refunded in max  48 hrs,\n" +
                "Wallet Refill, any residual balance, Retailers Activation Pins & Registration Fee is a Non Refundable Amount"));

        // Position 2 holds the longest answer: the payment options followed by three charge
        // schedules, each heading set apart from its lines by " \n" spacer lines so the sections
        // stand apart when shown.
        list.add(new Bean_Frequence_question("How Can Make payment to quickpay ?", "There are 2 options for geting balance/wallet refill in quickpay account:\n" +
                "Payment Gateway (CC AVenue / PayU)\n" +
                "Deposit in Bank Account of QuickPay Ventures Private Limited.\n" +
                " \n" +
                "You Can Make payment By NEFT/RTGS/IMPS/CashDeposit/Net Banking/Cheque to QuickPay Bank Account.  You Can View QuickPay Bank Account on https://www.quickpay.example/account-detail\n" +
                " \n" +
                "Schedule of Charges for Bank Deposites*\n" +
                " \n" +
                "Online Net Banking: No Charges Applicable\n" +
                "IMPS: No Charge Applicable\n" +
                "Cheque Deposit: No Charges Applicable\n" +
                "NEFT/RTGS: No Charges Applicable\n" +
                "Cash Deposit: Rs.100 Per Deposit\n" +
                " \n" +
                "Schedule of Charges for CC Avenue Payment Gateway insta Refill Deposites*\n" +
                " \n" +
                "Online Net Banking: 2.00%\n" +
                "Debit Card: 2.00%\n" +
                "Credit Card: 2.50%\n" +
                "Cash Card: 2.50%\n" +
                "Wallet: (PayTM/FreeCharge ETC): 2.50%\n" +
                " \n" +
                "Schedule of Charges for PayU Payment Gateway insta Refill Deposites*\n" +
                " \n" +
                "Online Net Banking: Rs.15.00 Flat Per Transction (Except SBI)\n" +
                "Online Net Banking: Rs.20.00 Flat Per Transction (For SBI)\n" +
                "Debit Card: 1.00%\n" +
                " \n" +
                "*Service Tax Extra"));

        // Position 3: whether the app is available, in two lines.
        list.add(new Bean_Frequence_question("is quickpay Android App Available ?", "Yes, Android app is Available for QuickPay Retailers, \n" +
                "You Can Download android app from https://www.quickpay.example/android-app"));

        // Position 4: margin information, with a link line and a note on who the total covers.
        list.add(new Bean_Frequence_question("What is Margin for quickpay Retailer & quickpay distributor ?", "You Can View Margins Online on http://quickpay.example/marginplans.php?id=1\n" +
                "This is in Total for Retailer,Distributor & MD"));

        // Position 5: the SMS recharge format; the answer spells out the format with no
        // separators, while its example puts spaces between the code, the number and the amount.
        list.add(new Bean_Frequence_question("What is quickpay Format for SMS Based Recharge & quickpay server number ?", "You Can Download SMS Format from Below Link\n" +
                "http://www.quickpay.example/mobileplans.php\n" +
                " \n" +
                "Server Number: 9000000001\n" +
                "SMS Format: CodeMobileNumberAmount\n" +
                "Example: idea 9000000002 100"));

        // Position 6: how to file a complaint, pointing to an online form.
        list.add(new Bean_Frequence_question("How Can i submit complaint to quickpay ?", "You Can submit complain to quickpay by simply clicking on below link\n" +
                "https://www.quickpay-portal.example/distributor/complaint.php"));

        // Position 7: customer care contact details and the escalation levels, each level on its
        // own line.
        list.add(new Bean_Frequence_question("How Can i contact quickpay customer care ?", "we have dedicated quickpay customer support desk\n" +
                "quickpay customer care contact number: 09000000002\n" +
                "available weekdays, monday to saturday from 10.00AM To 7.00PM\n" +
                " \n" +
                "You Can also contact level 1 of quickpay customer care on email id support@quickpay.example\n" +
                " \n" +
                "For Escalation, You Can Send email to\n" +
                "Level 2-   escalation2@quickpay.example\n" +
                "Level 3-    escalation3@quickpay.example\n" +
                " \n" +
                "Alternatively quickpay dealers can sumbit complain online on our portal https://www.quickpay-portal.example/distributor/complaint.php"));

        // Position 8: the online proposal, followed by a list of what it covers, one item per
        // line.
        list.add(new Bean_Frequence_question("How Can i get quickpay ventures proposal onlne ?", "You can view our proposal online on link https://www.quickpay-portal.example/open_proposal.php\n" +
                "Here you can get details on :\n" +
                "Available Services\n" +
                "Group Website\n" +
                "List of Key Features\n" +
                "Activation Key Price \n" +
                "Bank Account Details\n" +
                "Demo Login Details"));

        // Position 9: demo and video pointers; the answer ends with a line holding only a space,
        // which adds a trailing blank line.
        list.add(new Bean_Frequence_question("How can view quickpay retailer demo & quickpay distributor demo ?", "you can view quickpay demo online on https://www.quickpay.example/login-demo\n" +
                " \n" +
                "you can also request quickpay retailer demo or quickpay distributor online here\n" +
                " \n" +
                "also you can view our presentation here\n" +
                " \n" +
                "you can watch our youtube video here\n" +
                " \n" +
                "Watch More videos on https://www.quickpay.example/video-gallery\n" +
                " "));

        // Position 10: requesting a certificate, also ending in a blank line.
        list.add(new Bean_Frequence_question("How can i get quickpay authorization certificate & broucher ?", "You can request quickpay authorization certificate online by clicking on link below:\n" +
                "https://www.quickpay-portal.example/certificate/certificate.php\n" +
                " "));

        // Position 11: the company profile and a list of group websites, one per line.
        list.add(new Bean_Frequence_question("i want to more about quickpay group & other group websites and company profile ?", "we are diversified in B2B/B2C & ecommerce. \n" +
                "view our company profile on https://www.quickpay.example/company-profile\n" +
                " \n" +
                "please visit the below quickpay group website:\n" +
                "www.quickpay-portal.example\n" +
                "www.quickpay-group.example\n" +
                "www.travel-site.example\n" +
                "www.shop-site.example"));

        // Position 12: retailer and distributor charges, laid out as two parallel blocks separated
        // by double spacer lines and followed by a note.
        list.add(new Bean_Frequence_question("What are quickpay monthly charges & annual charges ?", "The annual & monthly charges for quickpay are as below:\n" +
                "For Retailer:\n" +
                "SMS Charges: Rs.30/Month\n" +
                "Monthly Maintenance Charges: Rs.99/Month\n" +
                "Annual Renewal Charges: Rs.199/Month\n" +
                " \n" +
                "for addon services, [air ticket / bus ticket /bill payment,money transfer etc]\n" +
                "annual renewal applicable if activated, charges can be viewd in retailer profile after login\n" +
                " \n" +
                " \n" +
                "For Distributors:\n" +
                "SMS Charges: Rs.30/Month\n" +
                "Monthly Maintenance Charges: Rs.99/Month\n" +
                "Annual Renewal Charges: Rs.199/Month\n" +
                " \n" +
                " \n" +
                "please note:\n" +
                "Above charges are as on January-2017\n" +
                "current charges schedule can be viewed in retailer profile & distributor profile\n" +
                " "));

        // Position 13, the last entry: the terms for distributors. Long sentences are split into
        // concatenated pieces that carry their own joining space; for example, "Limited on" + "
        // below terms" reads "on below terms". Any piece added here needs that space too, while
        // "\n" still ends each term.
        list.add(new Bean_Frequence_question("What are the Terms and Conditions for becoming a quickpay distributor ?", "Your Distributor Account can be successfully Activated with QuickPay Ventures Private Limited on" +
                " below terms & conditions.\n" +
                "\n" +
                "we request you to kindly go through the Terms & Conditions before registering as a" +
                " quickpay distributor\n" +
                "Distributor ID New Activation is for Rs.100 (Service Tax Extra)\n" +
                "For New Retailer Activation license Key for Retailer is chargeable ranging from Rs.650(" +
                " on 5 Keys) to Rs.500 (on 25Keys) per license depending on the number of keys you purchase.\n" +
                "Retailer & Distributor Commission is Subject to Change at any given point of time without " +
                "any prior Information.\n" +
                "For Distributors, 1st Wallet Refill Will Be of Rs.4000 or Above\n" +
                "For Distributors, First time New Retailer Activation Key will be issued in 5 Keys Minimum\n" +
                "Activation Keys & Wallet Balance Deposited in Distributor/Retailer ID are Non Refundable" +
                " & Non Transferable\n" +
                "Minimum Balance Cut off Limit that is to be maintained by User is Subject To Change @ Any" +
                " Given Point of Time.\n" +
                "Minimum 1 Transaction will be Required in 45 Calendar Days, Failing Which the Account May Be Deactivated.\n" +
                "Monthly SMS Charges, Maintaince Charges, Renewal Charges and Other charges applicable" +
                " can be viewed in your profile .\n" +
                "Quick Pay Reserves the rights to Add /Modify/Remove/Alter Any part of Services Provided " +
                "/T&C at any given point without any prior information.\n" +
                "In case of Any Error/Failure in Bill Payments, Ticket Booking , Recharge But Payment " +
                "Deducted, Maximum Liability of QuickPay Will be to the Extent of Payment Deducted.\n" +
                "In case any dispute arises between the parties, The Courts of Ratlam (M.P.) will" +
                " have final Jurisdiction.\n" +
                "Use of This Registration & Further Registration By Distributor For New Retailer &/Or Upgradation of Existing Dealer Will Be Governed By the Terms & Conditions Stipulated on Our Website www.quickpay.example From Time To Time.\n" +
                "For more details view proposal online on https://www.quickpay-portal.example/open_proposal.php\n" +
                "Assuring you the best of our services at all times,\n" +
                "Best regards,\n" +
                "The QuickPay Team\n" +
                "09000-000-002 (100 Lines)"));

		// The adapter gets the application context, which it uses for its layout inflater, and the
		// same list, so it shows the fourteen entries above.
		Freq_question_adapter freq_question_adapter = new Freq_question_adapter(
				getApplicationContext(), list);

		// The adapter is attached last, after the list is complete.
		mlistView.setAdapter(freq_question_adapter);

	}
}
