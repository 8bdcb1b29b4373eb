/*
 * Binds MsgInfo messages to chat rows. A message whose from_to is "b2c" is drawn as the other
 * side's on the left layout, and any other value as the user's own on the right layout. getView
 * caches each row's views in a MessageViewHolder tag and sets the creation time, name and avatar.
 * It then switches on message type and resource type to show text, a diagnosis card, a photo or a
 * voice clip. The click listeners built here read this adapter's context to start screens, and the
 * voice listener also keeps the row's holder and message to animate playback.
 */
package com.melrelor.doctor.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;
import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.api.ApiConfig;
import com.melrelor.doctor.entity.json.MsgInfoResp.MsgInfo;
import com.melrelor.doctor.util.ImageOptions;
import com.melrelor.patient.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 聊天消息适配器
 */
public class ChatMessageAdapter extends BaseAdapter {
	/**
	 * Left package-visible so that the click listeners in this package can start activities from
	 * it.
	 */
	Context context;
	private List<MsgInfo> messages = null;
	/**
	 * Portrait resource names, appended to the API base URL. Both stay null with the two-argument
	 * constructor, so only a portrait carried by the message itself is then loaded.
	 */
	private String selfPortrait;
	private String otherPortrait;

	public ChatMessageAdapter(Context context, List<MsgInfo> messages) {
		this.context = context;
		this.messages = messages;
	}
	public ChatMessageAdapter(Context context, List<MsgInfo> messages, String otherPortrait) {
		this.context = context;
		this.messages = messages;
		// Read once at construction; a portrait changed in preferences afterwards is not seen by
		// this adapter.
		selfPortrait = AppContext.getInstance().getPrefs().getUserPortrait();
		this.otherPortrait = otherPortrait;
	}

	/**
	 * 判断两个日期是否是同一天
	 */
	public static boolean isSameDay(Date dateA, Date dateB) {
		Calendar calDateA = Calendar.getInstance();
		calDateA.setTime(dateA);

		Calendar calDateB = Calendar.getInstance();
		calDateB.setTime(dateB);

		return calDateA.get(Calendar.YEAR) == calDateB.get(Calendar.YEAR)
				&& calDateA.get(Calendar.DAY_OF_YEAR) == calDateB
				.get(Calendar.DAY_OF_YEAR);
	}

	public List<MsgInfo> getMessages() {
		return messages;
	}

	public void setMessages(List<MsgInfo> messages) {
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
		// Must match getView, where isSelf is the negation of this test: "b2c" gives 0 for the
		// left layout and anything else gives 1 for the right. getFrom_to must not be null, since
		// equals is called on it.
		return (messages.get(position).getFrom_to().equals("b2c")) ? 0 : 1;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MsgInfo message = messages.get(position);
		boolean isSelf =  !(messages.get(position).getFrom_to()
					.equals("b2c"));
		MessageViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new MessageViewHolder();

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
			
			viewHolder.voiceLayout = (FrameLayout) convertView.findViewById(R.id.fl_voice_item_bg);
			viewHolder.voiceAnim = convertView.findViewById(R.id.id_recorder_anim);
			viewHolder.voiceTime = (TextView) convertView.findViewById(R.id.id_recorder_time);
			// The diagnosis card exists only in the left layout, so these holder fields stay null
			// on own-message rows and are touched below only when isSelf is false. The card starts
			// hidden.
			if(!isSelf) {
				// 诊断书布局
				viewHolder.zhenduanLayout= convertView.findViewById(R.id.ll_zhenduan_content);
				viewHolder.zhenduanResult = (TextView) convertView.findViewById(R.id.tv_zhenduan_result);
				viewHolder.zhenduanLayout.setVisibility(View.GONE);
			}
			viewHolder.isSelf=isSelf;
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MessageViewHolder) convertView.getTag();
		}
		try {
			// created_at is shown as given, with no formatting, and only the first row forces the
			// date visible.
			viewHolder.dateView.setText((message.getCreated_at()));			
			if (position == 0)
				viewHolder.dateView.setVisibility(View.VISIBLE);
			else {
				@SuppressWarnings("unused")
				MsgInfo previous=messages.get(position - 1);
			}
		} catch (Exception e) {
		}
		if (message.getUserName()!=null){
			viewHolder.nameView.setText(""+message.getUserName());
		}
		// For the other side, a portrait carried on the message wins over the one passed to the
		// constructor. Each URL is the API base URL plus /resources/ plus the portrait name.
		if (message.getUserPortraint() != null && !isSelf) {
				ImageLoader.getInstance().displayImage(
						ApiConfig.getBaseUrl()+"/resources/"+message.getUserPortraint(),
						viewHolder.avatarView, ImageOptions.getDefaultOptions());
		}
		else if (otherPortrait != null && otherPortrait.trim().length() > 0 && !isSelf) {
			ImageLoader.getInstance().displayImage(ApiConfig.getBaseUrl()+"/resources/"+otherPortrait,
					viewHolder.avatarView, ImageOptions.getDefaultOptions());
		}
		// Own rows use the portrait read from preferences, and skip it when it is blank.
		if (selfPortrait != null && selfPortrait.trim().length() > 0 && isSelf) {
				ImageLoader.getInstance().displayImage(ApiConfig.getBaseUrl()+"/resources/"+selfPortrait,
				viewHolder.avatarView, ImageOptions.getDefaultOptions());
		}
		// Type 1 is text and type 2 is media split by resource type (2 photo, 1 voice); other
		// types only set the text.
		switch (message.getType()) {
		case 1: //文本信息，诊断书也采用文本的布局
			viewHolder.textView.setText((message.getMessage()));
			viewHolder.textView.setVisibility(View.VISIBLE);
			viewHolder.photoView.setVisibility(View.GONE);
			viewHolder.faceView.setVisibility(View.GONE);
			viewHolder.voiceLayout.setVisibility(View.GONE);
			viewHolder.voiceTime.setVisibility(View.GONE);
			if (isSelf) {
				RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) viewHolder.timeView
						.getLayoutParams();
				textParams.addRule(RelativeLayout.LEFT_OF, R.id.textTextView);
				viewHolder.timeView.setLayoutParams(textParams);
				RelativeLayout.LayoutParams fiParams = (RelativeLayout.LayoutParams) viewHolder.failView
						.getLayoutParams();
				fiParams.addRule(RelativeLayout.LEFT_OF, R.id.textTextView);
				// Send status, traced: 2 shows the fail icon and hides the spinner, and 1 shows
				// the spinner and hides the icon. Any other value, 0 included, falls through both
				// else branches and hides both. The icon and spinner share one LayoutParams
				// anchored left of the bubble.
				if (message.getSendStatus()==2) {
					viewHolder.failView.setVisibility(View.VISIBLE);
					viewHolder.failView.setLayoutParams(fiParams);
					viewHolder.progressView.setVisibility(View.GONE);
					viewHolder.progressView.setLayoutParams(fiParams);
				} else
					viewHolder.failView.setVisibility(View.GONE);
				if (message.getSendStatus()==1) {
					viewHolder.progressView.setVisibility(View.VISIBLE);
					viewHolder.progressView.setLayoutParams(fiParams);
					viewHolder.failView.setVisibility(View.GONE);
					viewHolder.failView.setLayoutParams(fiParams);
				} else
					viewHolder.progressView.setVisibility(View.GONE);				
				if (message.getSendStatus()==0) {
					viewHolder.progressView.setVisibility(View.GONE);
					viewHolder.failView.setVisibility(View.GONE);
				}
			} else {
				viewHolder.failView.setVisibility(View.GONE);
				viewHolder.progressView.setVisibility(View.GONE);
				RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) viewHolder.timeView
						.getLayoutParams();
				textParams.addRule(RelativeLayout.RIGHT_OF, R.id.textTextView);
				viewHolder.timeView.setLayoutParams(textParams);
				// Resource type 11 turns the text into a diagnosis card: the message goes into the
				// card's result view, and tapping the card opens the diagnosis book.
				if(message.getResource_type()==11) { // 诊断书
					viewHolder.textView.setVisibility(View.GONE);
					viewHolder.zhenduanLayout.setVisibility(View.VISIBLE);
					viewHolder.zhenduanResult.setVisibility(View.VISIBLE);
					viewHolder.zhenduanResult.setText(message.getMessage());
						viewHolder.zhenduanLayout.setOnClickListener(new DiagnosisBookClickListener(this));
					}
					else {// 普通文本信息
						// Plain text re-hides the card, because a recycled left-hand row may last
						// have shown one.
						viewHolder.textView.setVisibility(View.VISIBLE);
						viewHolder.zhenduanLayout.setVisibility(View.GONE);
						viewHolder.zhenduanResult.setVisibility(View.GONE);
					}
			}
			break;
		case 2: //图片或音频信息

				// Guarded by isSelf because the card views exist only in the left layout.
				if (!isSelf)
					viewHolder.zhenduanLayout.setVisibility(View.GONE);
				if(message.getResource_type()==2){ // 图片
					viewHolder.textView.setVisibility(View.GONE);
					viewHolder.photoView.setVisibility(View.VISIBLE);
					viewHolder.faceView.setVisibility(View.GONE);
					viewHolder.voiceLayout.setVisibility(View.GONE);
					viewHolder.voiceTime.setVisibility(View.GONE);
					String path = message.getPath();
					if (message.getPath() == null)
						path = ApiConfig.getBaseUrl()+"/resources/" + message.getResource_id();
					else
						path = Scheme.FILE.wrap(path);
					ImageLoader.getInstance().displayImage(path,
						viewHolder.photoView,
						ImageOptions.getPlaceholderOptions(R.drawable.icon_chat_gray));
				    final String finalPath3 = path;
					viewHolder.photoView.setOnClickListener(new PhotoClickListener(this, finalPath3));
					if (isSelf) {
						RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) viewHolder.timeView
								.getLayoutParams();
						textParams.addRule(RelativeLayout.LEFT_OF, R.id.photoImageView);
						viewHolder.timeView.setLayoutParams(textParams);
						RelativeLayout.LayoutParams fiParams = (RelativeLayout.LayoutParams) viewHolder.failView
								.getLayoutParams();
						fiParams.addRule(RelativeLayout.LEFT_OF, R.id.photoImageView);
						if (message.getSendStatus()==2) {
							viewHolder.failView.setVisibility(View.VISIBLE);
							viewHolder.failView.setLayoutParams(fiParams);
							viewHolder.progressView.setVisibility(View.GONE);
							viewHolder.progressView.setLayoutParams(fiParams);
						} else
							viewHolder.failView.setVisibility(View.GONE);
						if (message.getSendStatus()==1) {
							viewHolder.progressView.setVisibility(View.VISIBLE);
							viewHolder.progressView.setLayoutParams(fiParams);
							viewHolder.failView.setVisibility(View.GONE);
							viewHolder.failView.setLayoutParams(fiParams);
						} else
							viewHolder.progressView.setVisibility(View.GONE);
						if (message.getSendStatus()==0) {
							viewHolder.progressView.setVisibility(View.GONE);
							viewHolder.failView.setVisibility(View.GONE);
						}
					} else {
						viewHolder.failView.setVisibility(View.GONE);
						RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) viewHolder.timeView
								.getLayoutParams();
						textParams.addRule(RelativeLayout.RIGHT_OF, R.id.photoImageView);
						viewHolder.timeView.setLayoutParams(textParams);
					}
				} else if(message.getResource_type()==1){ // 音频
			    viewHolder.textView.setVisibility(View.GONE);
				viewHolder.photoView.setVisibility(View.GONE);
				viewHolder.faceView.setVisibility(View.GONE);
				viewHolder.voiceLayout.setVisibility(View.VISIBLE);
				viewHolder.voiceTime.setVisibility(View.VISIBLE);
				// Shown as a number followed by a double-quote mark, e.g. an audio length of 12
				// gives 12".
				viewHolder.voiceTime.setText(message.getAudio_length() + "\"");
				// Setting the still icon clears any playback animation a recycled row may still
				// show. The null check covers a layout without the animation view.
				if (viewHolder.voiceAnim != null)
				{
					if (isSelf)
						viewHolder.voiceAnim.setBackgroundResource(R.drawable.adj);
					else
						viewHolder.voiceAnim
								.setBackgroundResource(R.drawable.adj_left);
				}
				// The listener keeps this holder and message so that a tap animates this row's
				// icon and plays this clip.
				viewHolder.voiceLayout.setOnClickListener(new VoicePlayClickListener(this, isSelf, viewHolder, message));
			if (isSelf) {
				RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) viewHolder.timeView
						.getLayoutParams();

				// Own voice rows put the time to the left of the duration label and the status
				// icons to the left of the voice bubble.
				textParams.addRule(RelativeLayout.LEFT_OF, R.id.id_recorder_time);

				viewHolder.timeView.setLayoutParams(textParams);
				RelativeLayout.LayoutParams fiParams = (RelativeLayout.LayoutParams) viewHolder.failView
						.getLayoutParams();
				fiParams.addRule(RelativeLayout.LEFT_OF, R.id.fl_voice_item_bg);
				if (message.getSendStatus()==2) {
					viewHolder.failView.setVisibility(View.VISIBLE);
					viewHolder.failView.setLayoutParams(fiParams);
					viewHolder.progressView.setVisibility(View.GONE);
					viewHolder.progressView.setLayoutParams(fiParams);
				} else
					viewHolder.failView.setVisibility(View.GONE);
				if (message.getSendStatus()==1) {
					viewHolder.progressView.setVisibility(View.VISIBLE);
					viewHolder.progressView.setLayoutParams(fiParams);
					viewHolder.failView.setVisibility(View.GONE);
					viewHolder.failView.setLayoutParams(fiParams);
				} else
					viewHolder.progressView.setVisibility(View.GONE);
				// Status 3 hides both here, although any value other than 1 or 2 has already
				// hidden both through the else branches.
				if (message.getSendStatus()==3) {
					viewHolder.progressView.setVisibility(View.GONE);
					viewHolder.failView.setVisibility(View.GONE);
				}
			} else {
				viewHolder.failView.setVisibility(View.GONE);
				RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) viewHolder.timeView
						.getLayoutParams();
				textParams.addRule(RelativeLayout.RIGHT_OF, R.id.photoImageView);
				viewHolder.timeView.setLayoutParams(textParams);
			}
				}
			break;
		default:
			// Other message types put the message into the text view and hide the photo and face
			// views.
			viewHolder.textView.setText(message.getMessage());
			viewHolder.photoView.setVisibility(View.GONE);
			viewHolder.faceView.setVisibility(View.GONE);
			break;
		}
		return convertView;
	}
}
