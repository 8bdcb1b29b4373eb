/*
 * Draws FeedbackListActivity's feedbackItems straight from the activity field. Replacing or
 * appending to that list and then calling notifyDataSetChanged is therefore all a refresh needs.
 * Rows are recycled, with a FeedbackItemViewHolder kept in each row's tag.
 */
package com.melrelor.doctor.ui.feedback;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrelor.doctor.entity.FeedBackListInfo;
import com.melrelor.doctor.util.ResourceUtil;
import com.melrelor.patient.R;

final class FeedbackListAdapter extends BaseAdapter {
	final FeedbackListActivity activity;

		FeedbackListAdapter(FeedbackListActivity activity) {
			this.activity = activity;
		}

		@Override
		public int getCount() {
			// A null list and an empty list both give 0 rows, so the list can be drawn before the
			// first page arrives.
			if ((this.activity.feedbackItems == null)
					|| (activity.feedbackItems.size() == 0)) {
				return 0;
			}
			return this.activity.feedbackItems.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0L;
		}

		@Override
		public View getView(int position, View convertView,
				ViewGroup parent) {
			FeedbackItemViewHolder holder = null;
			// A new row is inflated and its views are cached in the tag; a recycled row takes the
			// cached holder instead.
			if (convertView == null) {
				convertView = ResourceUtil
						.inflate(R.layout.item_listview_service_message);
				holder = new FeedbackItemViewHolder();
				holder.summaryView = ((TextView) convertView
						.findViewById(R.id.tv_message_des));
				holder.timeView = ((TextView) convertView
						.findViewById(R.id.tv_message_time));
				holder.nameView = ((TextView) convertView
						.findViewById(R.id.tv_message_name));
				holder.statusView = ((TextView) convertView
						.findViewById(R.id.tv_message_state));
				convertView.setTag(holder);
			} else {
				holder = (FeedbackItemViewHolder) convertView
						.getTag();
			}
			holder.summaryView
					.setText(((FeedBackListInfo.FeedbackItem) this.activity.feedbackItems
							.get(position)).getSummary());
			holder.timeView
					.setText(((FeedBackListInfo.FeedbackItem) this.activity.feedbackItems
							.get(position)).getCreated_at());
			
				// The name view is always cleared, so a recycled row shows no leftover text.
				holder.nameView.setText("");
			
			// Status 1 shows the first label and any other value shows the second. Both use the
			// same orange color.
			if (((FeedBackListInfo.FeedbackItem) activity.feedbackItems
					.get(position)).getStatus() == 1) {
				holder.statusView.setText("未解决");
				
			} else {
				holder.statusView.setText("已解决");
			}
			
			holder.statusView.setTextColor(ResourceUtil.getColor(R.color.orange));
			return convertView;
		}
	}
