/*
 * Displays stored notification records as rows with a category title, time, content and an unread
 * marker. The single-argument constructor loads records for the current user through
 * NotificationService. getCount, getItem and getView read only that phones list. Each title comes
 * from the first decimal digit of the record's type.
 */
package com.melrelor.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.entity.SubmitDialPhone;
import com.melrelor.doctor.entity.json.MessageInfoResp;
import com.melrelor.doctor.service.NotificationService;
import com.melrelor.patient.R;

import java.util.List;

public class NoticeMessageAdapter extends BaseAdapter {
	@SuppressWarnings("unused")
	private Context context;
	private List<MessageInfoResp.Message> messages;
	private List<SubmitDialPhone> phones;
	private LayoutInflater inflater;

	public NoticeMessageAdapter(Context context) {
		this.context = context;
		// Any exception here is printed and swallowed; if loading throws, phones stays null, so
		// getCount returns 0 and getView is never asked for a row.
		try {
			String userId = AppContext.getInstance().getPrefs().getUserId();
			this.phones = NotificationService.getInstance(context).getMsgs(0, 0, userId);

			this.inflater = LayoutInflater.from(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public NoticeMessageAdapter(Context context, List<MessageInfoResp.Message> messages) {
		this.context = context;
		this.messages = messages;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * 根据通知类型的首位数字获取类别标题
	 */
	private String getCategoryTitle(int v) {
		String s = "消息";

		// Works on the decimal text, so 2, 21 and 250 all get the title of the 2 branch. Values 5,
		// 8, 1 and 0, and negatives, whose text starts with a minus sign, keep the default.
		String type = String.valueOf(v);
		if (type.startsWith("2")) {
			s = "远程问诊服务";
		} else if (type.startsWith("3")) {
			s = "专属医生服务";
		} else if (type.startsWith("4")) {
			s = "预约检查服务";
		} else if (type.startsWith("6")) {
			s = "就近护理服务";
		} else if (type.startsWith("7")) {
			s = "智慧问诊服务";
		}
		return s;
	}
	
	/**
	 * 获取类别名称 1:网络问诊 2：电话问诊 3：预约加号 4：设备检查
	 * 
	 * @param v
	 * @return
	 */
	private String getServiceName(int v) {
		String s = "消息";
		// Values outside 1 to 4, including 0 and negatives, keep the default.
		switch (v) {
		case 1:
			s = "网络问诊";
			break;
		case 2:
			s = "电话问诊";
			break;
		case 3:
			s = "预约加号";
			break;
		case 4:
			s = "设备检查";
			break;
		default:
			break;
		}
		return s;
	}

	@Override
	public int getCount() {
		return this.phones == null ? 0 : this.phones.size();
	}

	@Override
	public Object getItem(int position) {
		return this.phones.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		NoticeViewHolder holder = null;
		View v = convertView;
		// Creates or reuses the holder through the row tag; the child views are looked up again
		// below on each call.
		if (convertView == null) {
			v = inflater.inflate(R.layout.layout_item_notice_msg, parent, false);
			holder = new NoticeViewHolder(this);
			v.setTag(holder);
		} else {
			holder = (NoticeViewHolder) v.getTag();
		}
		SubmitDialPhone phoneMessage = this.phones.get(position);
		// 内容描述
		holder.content =  (TextView)v.findViewById(R.id.tv_message_des);
		holder.title =  (TextView)v.findViewById(R.id.tv_title);
		holder.time =  (TextView)v.findViewById(R.id.tv_message_time);
		holder.readIcon =  (ImageView)v.findViewById(R.id.img_is_read);
		holder.title.setText(getCategoryTitle(phoneMessage.getType()));
		holder.time.setText(phoneMessage.getOrder_notify_time());
		holder.content.setText(phoneMessage.getContent());
		// Flag 0 shows the unread icon and 1 hides it while keeping its space; any other flag
		// leaves the icon as the recycled view last had it.
		switch (phoneMessage.getFlag()) {
		case 0:
			holder.readIcon.setVisibility(View.VISIBLE);
			break;
		case 1:
			holder.readIcon.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
		return v;
	}

}
