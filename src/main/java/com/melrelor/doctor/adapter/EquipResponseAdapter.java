/*
 * Shows a single-choice list of equipment check responses. Each row displays the doctor profile,
 * hospital, equipment model, distance, service fee and confirmation time taken from an
 * EquipResponseInfo, with the hospital portrait as avatar. Selection lives in selectedPosition and
 * selectedBox. The shared EquipResponseClickListener updates both on click, and getView reads them
 * back so recycled rows show the right state.
 */
package com.melrelor.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melrelor.doctor.api.ApiConfig;
import com.melrelor.doctor.entity.json.EquipResponseResp;
import com.melrelor.doctor.util.DateUtils;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.ImageOptions;
import com.melrelor.patient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约检查返回适配器
 */
public class EquipResponseAdapter extends BaseAdapter {

    private Context context;
    private List<EquipResponseResp.EquipResponseInfo> equips;
    private LayoutInflater inflater;
    private List<String> selectedIds = new ArrayList<String>();

    public EquipResponseAdapter(Context context, List<EquipResponseResp.EquipResponseInfo> equips) {

        this.context = context;
        this.equips = equips;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 一次只能选择一个的checkbox
     */
    CheckBox selectedBox;
    /**
     * 当前按钮是否被选中,如果返回-1,说明当前列表未被选中
     *
     * @return
     */
    int selectedPosition = -1;

    /**
     * -1 means no row is chosen; any other value is the position last chosen through the listener.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * One listener serves all rows; it reads the row position from the Integer tag that getView
     * puts on each box.
     */
    private View.OnClickListener clickListener = new EquipResponseClickListener(this);

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return this.equips == null ? 0 : this.equips.size();
    }

    @Override
    public Object getItem(int position) {
        return this.equips.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EquipResponseViewHolder holder = null;
        View v = convertView;
        // A new row stores its holder as the tag and a recycled row gets it back; the child
        // lookups below run on every call either way.
        if (convertView == null) {
            v = inflater.inflate(R.layout.layout_equip_item_top, parent, false);
            holder = new EquipResponseViewHolder(this);
            v.setTag(holder);
        } else {
            holder = (EquipResponseViewHolder) v.getTag();
        }

        EquipResponseResp.EquipResponseInfo info = this.equips.get(position);

        holder.avatar = (ImageView) v.findViewById(R.id.profile_image);
        holder.hospital = (TextView) v.findViewById(R.id.tv_hospital);
        holder.equipName = (TextView) v.findViewById(R.id.tv_equip_name);
        holder.level = (TextView) v.findViewById(R.id.tv_hos_level);
        holder.distance = (TextView) v.findViewById(R.id.tv_distance);
        holder.servicePay = (TextView) v.findViewById(R.id.tv_service_pay);
        holder.checkBox = (CheckBox) v.findViewById(R.id.ck_checked);
        holder.deptText = (TextView) v.findViewById(R.id.tv_doc_keshi);
        holder.doctorName = (TextView) v.findViewById(R.id.tv_doc_name);
        holder.doctorTitle = (TextView) v.findViewById(R.id.tv_doc_title);
        holder.confirmTime = (TextView) v.findViewById(R.id.tv_confirm_time);

        holder.checkBox.setTag(position);
        holder.checkBox.setOnClickListener(clickListener);
        // Checked and selected are both set from selectedPosition so that a recycled box never
        // shows the previous row's state. For the chosen row, selectedBox is pointed at this row's
        // current box, so the listener compares against the view actually on screen.
        holder.checkBox.setChecked(position == selectedPosition);
        holder.checkBox.setSelected(position == selectedPosition);
        if (position == selectedPosition) {
            selectedBox = holder.checkBox;
        }

        // Each line walks from getItem() into getBprofile() or getEquipment_info(); a null
        // anywhere in these chains throws NullPointerException.
        holder.deptText.setText(info.getItem().getBprofile().getOffice());
        holder.doctorName.setText(info.getItem().getBprofile().getName());
        holder.doctorTitle.setText(info.getItem().getBprofile().getTitle());
        holder.hospital.setText(info.getItem().getEquipment_info().getHospital().getName());
        holder.equipName.setText(info.getItem().getEquipment_info().getModel().getName());
        holder.level.setText(info.getItem().getEquipment_info().getHospital().getLevel());
        String distanceSt = ErrorMessageUtil.formatDistance
                (info.getItem().getEquipment_info().getHospital().getLng(),info.getItem().getEquipment_info().getHospital().getLat());
        holder.distance.setText("距离:"+distanceSt);
        // The value of getPrice is appended as it is, between the fee prefix and the unit suffix,
        // with no number formatting.
        holder.servicePay.setText("服务费:" + info.getItem().getPrice() + "元");
        // getConfirmed is passed to DateUtils.formatDate with a pattern that has minute precision.
        holder.confirmTime.setText("确认时间：" + DateUtils.formatDate(info.getConfirmed(),"yyyy-MM-dd HH:mm"));
        // The avatar URL is the API base URL, then /resources/, then the hospital portrait path,
        // with icon_hospital as the options drawable.
        ImageLoader.getInstance().displayImage(ApiConfig.getBaseUrl() + "/resources/" +
                        info.getItem().getEquipment_info().getHospital().getHsp_portrait(),
                holder.avatar, ImageOptions.getOptions(R.drawable.icon_hospital));

        return v;
    }
}
