/*
 * Shows a list of strings as rows, each with a title and a message icon, and sends a text message
 * when the icon is tapped. getView reuses row views through a ViewHolder kept in each view's tag,
 * and sets the title and click listener again on every call. The listener turns the row position
 * (0 to 11) into a fixed code, stores it in the shared Scode field and passes it to sendSMS,
 * addressed to whatever MainActivity.srcNumber holds at the moment of the tap.
 */
package com.brisalin.Adapter;

import android.content.Context;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brisalin.MainActivity;
import com.brisalin.R;

import java.util.List;

public class Bank_Item_adapter extends BaseAdapter {

	/**
	 * The caller's list, held by reference; getData, getCount and getItem all read this same
	 * object.
	 */
	List<String> rowItems;
	Context context;
	/**
	 * One field shared by every row; each tap writes it just before sending.
	 */
	String Scode;

	public Bank_Item_adapter(Context context, List<String> listData) {
		this.context = context;
		this.rowItems = listData;
	}

	public List<String> getData() {
		return rowItems;
	}

	/**
	 * Caches a row's child views so findViewById runs once per inflated row instead of on every
	 * bind.
	 */
	public class ViewHolder {
		ImageView imglist;
		TextView tvTitle;
		ImageView imgMessage;
	}

	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewHolder holder = null;

		// Only fresh rows are inflated and given a holder; a reused row brings its holder back
		// through getTag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_bank_item, null);
			holder = new ViewHolder();

			holder.imglist = (ImageView) convertView.findViewById(R.id.img);
			holder.tvTitle = (TextView) convertView
					.findViewById(R.id.tv_title);
			holder.imgMessage = (ImageView) convertView
					.findViewById(R.id.img_meassage);

			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
		// The items are plain strings, so the title is the item itself, rewritten on every bind
		// over whatever the reused row showed.
		String rowItem = (String) getItem(position);
		holder.tvTitle.setText(rowItem);
		// A new listener is attached on each bind so it captures this call's position rather than
		// the position of the row the view was first built for.
		holder.imgMessage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position picks the code; for example, a tap on position 3 sends "PNB".
				if (position == 0) {
					Scode = "SBI";
				} else if (position == 1) {
					Scode = "ICICI";
				} else if (position == 2) {
					Scode = "BOB";
				} else if (position == 3) {
					Scode = "PNB";
				} else if (position == 4) {
					Scode = "CBI";
				} else if (position == 5) {
					Scode = "BOI";
				} else if (position == 6) {
					Scode = "UCO";
				} else if (position == 7) {
					Scode = "Union";
				} else if (position == 8) {
					Scode = "Canara";
				} else if (position == 9) {
					Scode = "SBBJ";
				} else if (position == 10) {
					Scode = "BOM";
				} else if (position == 11) {
					Scode = "HDFC";
				}
				Toast.makeText(context, "sending sms ", Toast.LENGTH_SHORT)
						.show();
				sendSMS(MainActivity.srcNumber, Scode);
			}
		});

		return convertView;
	}

	/**
	 * Sends msg as one SMS through the default SmsManager with no sent or delivery intents, so the
	 * success toast only means the call returned without throwing. Any exception, such as a
	 * missing SMS permission, is caught and its text shown. Returns false on both paths.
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
		// indexOf finds the first equal string, so duplicate titles share an id; for
		// ["A","B","A"], position 2 gives id 0.
		return rowItems.indexOf(getItem(position));
	}

}
