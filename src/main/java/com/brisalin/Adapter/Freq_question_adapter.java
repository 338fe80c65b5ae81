/*
 * Binds question-and-answer beans to rows that show both texts, and tapping the question shows or
 * hides its answer. Row views are reused through a ViewHolder kept in each view's tag, and the
 * texts and the click listener are set again on every getView call.
 */
package com.brisalin.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brisalin.R;

import java.util.List;

public class Freq_question_adapter extends BaseAdapter {

	List<Bean_Frequence_question> rowItems;
	Context context;
	String Scode;

	public Freq_question_adapter(Context context,
			List<Bean_Frequence_question> listData) {
		this.context = context;
		this.rowItems = listData;
	}

	public List<Bean_Frequence_question> getData() {
		return rowItems;
	}

	public class ViewHolder {
		TextView tvQuestion;
		TextView tvAnswer;
	}

	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewHolder holder = null;

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_fq_item, null);
			holder = new ViewHolder();

			holder.tvQuestion = (TextView) convertView
					.findViewById(R.id.tv_q1);
			holder.tvAnswer = (TextView) convertView
					.findViewById(R.id.tv_ans1);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		// Each row's question and answer come from the bean at the same index in the list.
		Bean_Frequence_question rowItem = (Bean_Frequence_question) getItem(position);
		holder.tvQuestion.setText(rowItem.getQuestion());
		holder.tvAnswer.setText(rowItem.getAnswer());

		// holder is assigned in two branches, so it is copied to a final local that the anonymous
		// listener can capture.
		final ViewHolder finalHolder = holder;
		// The listener goes on the question text and toggles the answer in the same row's holder.
		holder.tvQuestion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only GONE counts as hidden: a GONE answer becomes VISIBLE, and a VISIBLE or
				// INVISIBLE one becomes GONE.
				if (finalHolder.tvAnswer.getVisibility() == View.GONE) {
					finalHolder.tvAnswer.setVisibility(View.VISIBLE);
				} else {
					finalHolder.tvAnswer.setVisibility(View.GONE);
				}
			}
		});

		return convertView;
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
		// Returns the index of the first element equal to this bean, which is the position itself
		// unless an earlier element compares equal.
		return rowItems.indexOf(getItem(position));
	}

}
