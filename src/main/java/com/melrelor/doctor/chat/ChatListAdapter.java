/*
 * Binds a list of MessageRecord entries to chat rows for a ListView, using a right-hand layout for
 * the user's own messages and a left-hand layout for the other side's. The layout is picked
 * through getItemViewType, so a recycled view always comes back with the layout its row needs.
 * getView fills a ChatListViewHolder kept in the row's tag and shows a date header only where the
 * day changes from the previous message. It then switches on the message type to show text, a
 * local photo or a named drawable face, and for own messages places the send-failed icon and
 * sending spinner beside the content. The list is held by reference and replaced through
 * setMessages, and the ListView only redraws after notifyDataSetChanged.
 */
package com.melrelor.doctor.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;
import com.melrelor.doctor.util.ImageOptions;
import com.melrelor.patient.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 聊天列表消息适配器
 * 
 */
public class ChatListAdapter extends BaseAdapter {

	/**
	 * getMessages hands out this same list, and getCount treats a null list as empty.
	 */
	private List<MessageRecord> messages = null;
	private Context context;
	public ChatListAdapter(Context context, List<MessageRecord> messages) {
		this.context = context;
		this.messages = messages;
	}

	/**
	 * 判断两个日期是否是同一天
	 */
	public static boolean isSameDay(Date dateA, Date dateB) {
		// Both dates go through default-zone Calendars, so "same day" means the same local
		// calendar day. YEAR is compared as well as DAY_OF_YEAR so that the same day number in two
		// different years gives false, e.g. day 40 of one year against day 40 of the next.
		Calendar calDateA = Calendar.getInstance();
		calDateA.setTime(dateA);

		Calendar calDateB = Calendar.getInstance();
		calDateB.setTime(dateB);

		return calDateA.get(Calendar.YEAR) == calDateB.get(Calendar.YEAR)
				&& calDateA.get(Calendar.DAY_OF_YEAR) == calDateB
						.get(Calendar.DAY_OF_YEAR);
	}

	public List<MessageRecord> getMessages() {
		return messages;
	}

	public void setMessages(List<MessageRecord> messages) {
		this.messages = messages;
	}

	@Override
	public int getCount() {
		return messages != null ? messages.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Must agree with the isSelf test in getView: 1 selects the right-hand own-message layout
		// and 0 the left-hand one, so a recycled convertView always has the right layout.
		// getIsSelf must not return null, since booleanValue is called on it.
		return messages.get(position).getIsSelf().booleanValue() ? 1 : 0;
	}

	@Override
	public int getViewTypeCount() {
		// One count for each of the two values getItemViewType can return.
		return 2;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		MessageRecord message = messages.get(position);
		boolean isSelf = message.getIsSelf();

		ChatListViewHolder viewHolder = null;

		// A holder is built only when a view is inflated; its lookups are cached in the tag so
		// that recycled rows skip findViewById.
		if (convertView == null) {

			viewHolder = new ChatListViewHolder();

			if (isSelf)
				convertView = LayoutInflater.from(context).inflate(
						R.layout.msg_item_right, null);
			else
				convertView = LayoutInflater.from(context).inflate(
						R.layout.msg_item_left, null);

			viewHolder.dateView = (TextView) convertView
					.findViewById(R.id.sendDateTextView);
			viewHolder.timeView = (TextView) convertView
					.findViewById(R.id.sendTimeTextView);
			viewHolder.avatarView = (ImageView) convertView
					.findViewById(R.id.userAvatarImageView);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.userNameTextView);
			viewHolder.textView = (TextView) convertView
					.findViewById(R.id.textTextView);
			viewHolder.photoView = (ImageView) convertView
					.findViewById(R.id.photoImageView);
			viewHolder.faceView = (ImageView) convertView
					.findViewById(R.id.faceImageView);
			viewHolder.failView = (ImageView) convertView
					.findViewById(R.id.failImageView);
			viewHolder.progressView = (ProgressBar) convertView
					.findViewById(R.id.sendingProgressBar);
			
			viewHolder.isSelf = isSelf;
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ChatListViewHolder) convertView.getTag();
		}

		// Cleared first so that if formatting or splitting below throws, a recycled row shows no
		// stale date or time.
		viewHolder.dateView.setText("");
		viewHolder.timeView.setText("");
		try {
			String date = DateFormat.format("yyyy-MM-dd h:mmaa",
					message.getDate()).toString();
			// The pattern contains exactly one space, so index 0 holds the yyyy-MM-dd date and
			// index 1 holds the hour and minutes with the AM/PM marker.
			String[] splitDate = date.split(" ");
			viewHolder.dateView.setText(splitDate[0]);
			viewHolder.timeView.setText(splitDate[1]);
			
			// The date header appears on the first row and on any row whose day differs from the
			// row above. For example, two messages sent hours apart on the same day leave the
			// second row's date hidden.
			if (position == 0)
				viewHolder.dateView.setVisibility(View.VISIBLE);
			else {
				MessageRecord previous = messages.get(position - 1);
				if (isSameDay(previous.getDate(), message.getDate()))
					viewHolder.dateView.setVisibility(View.GONE);
				else
					viewHolder.dateView.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
		}
		
		viewHolder.nameView.setText(message.getName());

		// Type 0 is text, type 1 a photo from a local file path, and type 2 a face drawn from a
		// drawable resource named by the content. Each of these branches sets the visibility of
		// all three content views.
		switch (message.getType()) {
		case 0:
			viewHolder.textView.setText(message.getContent());
			viewHolder.textView.setVisibility(View.VISIBLE);
			viewHolder.photoView.setVisibility(View.GONE);
			viewHolder.faceView.setVisibility(View.GONE);
			// On own messages the time and status icons sit to the left of the bubble. addRule
			// replaces the anchor of the LEFT_OF rule, so a recycled row that last showed a photo
			// or face is re-anchored to the text view.
			if (message.getIsSelf()) {
				RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) viewHolder.timeView
						.getLayoutParams();
				textParams.addRule(RelativeLayout.LEFT_OF, R.id.textTextView);
				viewHolder.timeView.setLayoutParams(textParams);
				// One LayoutParams object is set on both the fail icon and the progress bar, so
				// both share the same anchor.
				RelativeLayout.LayoutParams fiParams = (RelativeLayout.LayoutParams) viewHolder.failView
						.getLayoutParams();
				fiParams.addRule(RelativeLayout.LEFT_OF, R.id.textTextView);
				// Only an explicit false marks a failure; a null result counts as not failed.
				if (message.getSendSuccess() != null && message.getSendSuccess() == false) {
					viewHolder.failView.setVisibility(View.VISIBLE);
					viewHolder.failView.setLayoutParams(fiParams);
				} else
					viewHolder.failView.setVisibility(View.GONE);
				// A send state of 0 shows the spinner; null or any other value hides it.
				if (message.getSendState() != null && message.getSendState() == 0) {
					viewHolder.progressView.setVisibility(View.VISIBLE);
					viewHolder.progressView.setLayoutParams(fiParams);
				} else
					viewHolder.progressView.setVisibility(View.GONE);
				
			} else {
				// Rows from the other side never show send status, and their time goes to the
				// right of the bubble instead.
				viewHolder.failView.setVisibility(View.GONE);
				viewHolder.progressView.setVisibility(View.GONE);
				RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) viewHolder.timeView
						.getLayoutParams();
				textParams.addRule(RelativeLayout.RIGHT_OF, R.id.textTextView);
				viewHolder.timeView.setLayoutParams(textParams);
			}
			break;
		case 1:
			viewHolder.textView.setVisibility(View.GONE);
			viewHolder.photoView.setVisibility(View.VISIBLE);
			viewHolder.faceView.setVisibility(View.GONE);
			String path = Scheme.FILE.wrap(message.getContent());
			ImageLoader.getInstance().displayImage(path, viewHolder.photoView, ImageOptions.getDefaultOptions());
			if (message.getIsSelf()) {
				RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) viewHolder.timeView
						.getLayoutParams();
				textParams.addRule(RelativeLayout.LEFT_OF, R.id.photoImageView);
				viewHolder.timeView.setLayoutParams(textParams);
				RelativeLayout.LayoutParams fiParams = (RelativeLayout.LayoutParams) viewHolder.failView
						.getLayoutParams();
				fiParams.addRule(RelativeLayout.LEFT_OF, R.id.photoImageView);
				if (message.getSendSuccess() != null && message.getSendSuccess() == false) {
					viewHolder.failView.setVisibility(View.VISIBLE);
					viewHolder.failView.setLayoutParams(fiParams);
				} else
					viewHolder.failView.setVisibility(View.GONE);
				if (message.getSendState() != null && message.getSendState() == 0) {
					viewHolder.progressView.setVisibility(View.VISIBLE);
					viewHolder.progressView.setLayoutParams(fiParams);
				} else
					viewHolder.progressView.setVisibility(View.GONE);
				
			} else {
				viewHolder.failView.setVisibility(View.GONE);
				RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) viewHolder.timeView
						.getLayoutParams();
				textParams.addRule(RelativeLayout.RIGHT_OF, R.id.photoImageView);
				viewHolder.timeView.setLayoutParams(textParams);
			}
			break;
		case 2:
			viewHolder.photoView.setVisibility(View.GONE);
			viewHolder.textView.setVisibility(View.GONE);
			viewHolder.faceView.setVisibility(View.VISIBLE);
			// getIdentifier looks up a drawable in this app's package by the name held in the
			// content, and gives 0 when no drawable has that name.
			int resId = context.getResources().getIdentifier(message.getContent(), "drawable", context.getPackageName());
			viewHolder.faceView.setImageResource(resId);
			if (message.getIsSelf()) {
				RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) viewHolder.timeView
						.getLayoutParams();
				textParams.addRule(RelativeLayout.LEFT_OF, R.id.faceImageView);
				viewHolder.timeView.setLayoutParams(textParams);
				RelativeLayout.LayoutParams fiParams = (RelativeLayout.LayoutParams) viewHolder.failView
						.getLayoutParams();
				fiParams.addRule(RelativeLayout.LEFT_OF, R.id.faceImageView);
				if (message.getSendSuccess() != null && message.getSendSuccess() == false) {
					viewHolder.failView.setVisibility(View.VISIBLE);
					viewHolder.failView.setLayoutParams(fiParams);
				} else
					viewHolder.failView.setVisibility(View.GONE);
				if (message.getSendState() != null && message.getSendState() == 0) {
					viewHolder.progressView.setVisibility(View.VISIBLE);
					viewHolder.progressView.setLayoutParams(fiParams);
				} else
					viewHolder.progressView.setVisibility(View.GONE);
			} else {
				viewHolder.failView.setVisibility(View.GONE);
				RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) viewHolder.timeView
						.getLayoutParams();
				textParams.addRule(RelativeLayout.RIGHT_OF,
						R.id.faceImageView);
				viewHolder.timeView.setLayoutParams(textParams);
			}
			break;
		default:
			// Unknown types show their content as text and hide the photo and face views.
			viewHolder.textView.setText(message.getContent());
			viewHolder.photoView.setVisibility(View.GONE);
			viewHolder.faceView.setVisibility(View.GONE);
			break;
		}

		return convertView;
	}

}
