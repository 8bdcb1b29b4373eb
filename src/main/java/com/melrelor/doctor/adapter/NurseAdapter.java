/*
 * Binds nurse service responses to care-nurse rows with a single-choice checkbox. getView fills
 * each row from the record's profile and service item, marks the row at selectedPosition as
 * checked, and attaches one listener instance that every row's checkbox shares. Each checkbox
 * carries its row position as its tag. selectedPosition and selectedCheckBox are package-visible
 * fields, and the listener is given this adapter.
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
import com.melrelor.doctor.entity.DocDetailInfo.DocInfo;
import com.melrelor.doctor.entity.json.EquipResponseResp;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.ImageOptions;
import com.melrelor.doctor.widget.MyRatingBar;
import com.melrelor.patient.R;

import java.util.ArrayList;
import java.util.List;

public class NurseAdapter extends BaseAdapter
{

    private List<EquipResponseResp.EquipResponseInfo> nurses;
    private Context context;
    private LayoutInflater inflater;
    private List<String> selectedNames = new ArrayList<String>();

    /**
     * One listener object serves all rows and receives this adapter; each checkbox's position tag
     * is what distinguishes the rows.
     */
    private View.OnClickListener checkClickListener = new SingleChoiceClickListener(this);
    CheckBox selectedCheckBox;
    /**
     * -1 matches no row, so every checkbox starts unchecked until a position is chosen.
     */
    int selectedPosition = -1;

    public NurseAdapter(Context context, List<EquipResponseResp.EquipResponseInfo> nurses)
    {
        this.context = context;
        this.nurses = nurses;
        inflater = LayoutInflater.from(context);
    }

    public int getSelectedPosition()
    {
        return selectedPosition;
    }

    @Override
    public int getCount()
    {
        return nurses == null ? 0 : nurses.size();
    }

    @Override
    public Object getItem(int position)
    {
        return nurses.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        NurseViewHolder holder;

        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.item_care_nurse, parent, false);
            holder = new NurseViewHolder(this);
            convertView.setTag(holder);
        }
        else
        {
            holder = (NurseViewHolder) convertView.getTag();
        }

        EquipResponseResp.EquipResponseInfo nurse = nurses.get(position);
        DocInfo info = nurse.getB_profile();

        // The views are looked up on every bind, even when the holder came from a recycled row's
        // tag.
        holder.headerImage = (ImageView) convertView.findViewById(R.id.profile_image);
        holder.nameText = (TextView) convertView.findViewById(R.id.tv_nurse_name);
        holder.statusText = (TextView) convertView.findViewById(R.id.tv_nurse_status);
        holder.recommendText = (TextView) convertView.findViewById(R.id.tv_tuijian_zhishu);
        holder.hospitalText = (TextView) convertView.findViewById(R.id.tv_nurse_hospital);
        holder.officeText = (TextView) convertView.findViewById(R.id.tv_nurse_office);
        holder.checkBox = (CheckBox) convertView.findViewById(R.id.ck_is_selected);
        holder.levelText = (TextView) convertView.findViewById(R.id.tv_nurse_level);
        holder.distanceText = (TextView) convertView.findViewById(R.id.tv_nurse_distance);
        holder.priceText = (TextView) convertView.findViewById(R.id.tv_service_price);
        holder.ratingBar = (MyRatingBar) convertView.findViewById(R.id.my_bar);

        holder.checkBox.setTag(position);
        // Both the checked and selected states are set from the current choice, so a recycled row
        // does not keep the previous row's checkbox state.
        holder.checkBox.setChecked(position == selectedPosition);
        holder.checkBox.setSelected(position == selectedPosition);
        // selectedCheckBox is updated only when the chosen row is bound, and it refers to that
        // view as it was bound at that time.
        if (position == selectedPosition) {
            selectedCheckBox = holder.checkBox;
        }
        holder.checkBox.setOnClickListener(checkClickListener);
        // 姓名
        holder.nameText.setText(info.getName());
        //推荐指数

        holder.recommendText.setText("推荐指数：80");
        // 医院
        holder.hospitalText.setText(info.getHospital());
        // 科室
        holder.officeText.setText(info.getOffice());
        // 等级
        holder.levelText.setText(info.getTitle());
        //评比
        if (info.getIndex() != null && info.getIndex().length()>0)
        {
        	
            // Only a non-empty index is parsed; a non-numeric one makes parseFloat throw
            // NumberFormatException.
            holder.ratingBar.setRating(Float.parseFloat(info.getIndex()));
        }
        // The fixed prefix is four characters and the suffix three, so highlight bounds 4 and
        // length - 3 enclose just the price. For a price of 50 the text has length 9 and the range
        // is 4 to 6, the digits 50.
        String price = "服务费:" + nurse.getItem().getPrice() + "元/次";
        holder.priceText.setText(ErrorMessageUtil.highlight(price, 4, price.length() - 3, context.getResources().getColor(R.color.light_red)));

        // 头像
        ImageLoader.getInstance().displayImage(ApiConfig.getBaseUrl() + "/resources/" + info.getPortrait(),
                holder.headerImage, ImageOptions.getOptions(R.drawable.icon_hospital));

        return convertView;
    }

}
