/*
 * Shows rows of SMS command titles, each with a message icon, and a tap sends the code for that
 * row to MainActivity.srcNumber. Positions 0 to 6 map to fixed keywords. Position 7 also shows an
 * input field, and its text, if at least four characters long, is appended to "check". Rows are
 * reused through a ViewHolder in the view tag, so the input's visibility and the listener are set
 * again on every bind.
 */
package com.brisalin.Adapter;

import android.content.Context;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brisalin.MainActivity;
import com.brisalin.R;

import java.util.List;

public class Short_Code_adapter extends BaseAdapter {

	List<String> rowItems;
	Context context;
	String Scode;

	public Short_Code_adapter(Context context, List<String> listData) {
		this.context = context;
		this.rowItems = listData;
	}

	public List<String> getData() {
		return rowItems;
	}

	public class ViewHolder {
		ImageView imglist;
		TextView tvTitle;
		ImageView imgMessage;
		/**
		 * Holds the input field; it is shown only on the row at position 7.
		 */
		LinearLayout sub_layout;
		EditText et_mob;
	}

	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewHolder holder = null;

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_item_short_code, null);
			holder = new ViewHolder();

			holder.imglist = (ImageView) convertView.findViewById(R.id.img);
			holder.tvTitle = (TextView) convertView
					.findViewById(R.id.tv_title);
			holder.imgMessage = (ImageView) convertView
					.findViewById(R.id.img_meassage);
			holder.sub_layout = (LinearLayout) convertView
					.findViewById(R.id.sub_layout);
			holder.et_mob = (EditText) convertView
					.findViewById(R.id.et_mob);
			// New rows start with the input hidden; the choice made for each position below
			// overrides this on every bind.
			holder.sub_layout.setVisibility(View.GONE);

			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		// Both branches are needed because a reused view may come from position 7 and still have
		// its input showing.
		if (position == 7) {
			holder.sub_layout.setVisibility(View.VISIBLE);
		} else {
			holder.sub_layout.setVisibility(View.GONE);
		}

		String rowItem = (String) getItem(position);
		holder.tvTitle.setText(rowItem);
		// holder is assigned in two branches, so a final copy is made for the listener to capture.
		final ViewHolder finalHolder = holder;
		holder.imgMessage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// For example, a tap on position 3 sends "bal".
				if (position == 0) {
					Scode = "mcode";
				} else if (position == 1) {
					Scode = "dcode";
				} else if (position == 2) {
					Scode = "password";
				} else if (position == 3) {
					Scode = "bal";
				} else if (position == 4) {
					Scode = "last";
				} else if (position == 5) {
					Scode = "help";
				} else if (position == 6) {
					Scode = "callme";
				} else if (position == 7) {
					// The text is read before the field is cleared, so s still holds what the user
					// typed.
					String s = finalHolder.et_mob.getText().toString();
					// Input shorter than four characters shows a prompt and returns without
					// sending; "123" is rejected, while "1234" becomes "check 1234".
					if (finalHolder.et_mob.getText().length() < 4) {
						Toast.makeText(context, "Enter mobile or txn id", Toast.LENGTH_LONG).show();
						return;
					} else {
						// Clears the field so the entry is not left in place for the next tap.
						finalHolder.et_mob.setText("");
						Scode = "check " + s;
					}
				}
				Toast.makeText(context, "sending sms ", Toast.LENGTH_SHORT)
						.show();
				// Sends the code set by this tap; the message body is that code alone.
				sendSMS(MainActivity.srcNumber, Scode);
			}
		});

		return convertView;
	}

	/**
	 * Sends one SMS through the default SmsManager with no sent or delivery intents, so the
	 * success toast only means no exception was thrown. Failures are caught and their text is
	 * shown. Returns false on both paths.
	 */
	public boolean sendSMS(String phoneNo, String msg) {
		try {
			SmsManager smsManager = SmsManager.getDefault();
			smsManager.sendTextMessage(phoneNo, null, msg, null, null);
			Toast.makeText(context, "message sent successfully",
					Toast.LENGTH_LONG).show();
		} catch (Exception ex) {
			Toast.makeText(context, ex.toString(), Toast.LENGTH_LONG).show();
			ex.printStackTrace();
		}
		return false;
	}

	@Override
	public int getCount() {
		return rowItems.size();
	}

	@Override
	public Object getItem(int position) {
		return rowItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// indexOf finds the first equal title, so duplicate titles share the id of their first
		// occurrence.
		return rowItems.indexOf(getItem(position));
	}

}
