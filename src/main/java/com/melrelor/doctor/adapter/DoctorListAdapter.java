/*
 * Binds a list of DoctorMetaData into doctor rows for a ListView. Each getView call inflates a new
 * row, fills in the name, hospital, office, title, rating, distance and first service price, and
 * loads the portrait through ImageLoader. Selection state lives in selectedDoctors, and the row
 * checkboxes reflect it. The checkbox listener and the avatar listener are single instances shared
 * by all rows, so each row passes its doctor or doctor id through view tags. Checkboxes show only
 * when the constructor got at least one selection argument.
 */
package com.melrelor.doctor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melrelor.doctor.api.ApiConfig;
import com.melrelor.doctor.entity.DoctorMetaData;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.ImageOptions;
import com.melrelor.doctor.widget.MyRatingBar;
import com.melrelor.patient.R;

import java.util.ArrayList;
import java.util.List;

public class DoctorListAdapter extends BaseAdapter {
    /**
     * May be null, in which case getCount reports 0.
     */
    private List<DoctorMetaData> doctors;
    Activity activity;
    /**
     * Rows are matched against this list with contains, so the equality of DoctorMetaData decides
     * which rows show as checked. getSelectedDoctors returns this list itself.
     */
    List<DoctorMetaData> selectedDoctors = new ArrayList<DoctorMetaData>();
    private LayoutInflater inflater;
    /**
     * Only its length is read, in getView, to decide whether the checkboxes are visible.
     */
    private String[] selectionArgs;
    /**
     * One listener serves all avatars, so the clicked doctor is told apart only by the id stored
     * in the avatar's tag.
     */
    private View.OnClickListener avatarClickListener = new TextTagClickListener(
            this);
    private CompoundButton.OnCheckedChangeListener checkChangeListener = new DoctorCheckedListener(
            this);

    
    /**
     * Any number of selection strings may follow; passing none hides the checkboxes.
     */
    public DoctorListAdapter(Activity activity,
    		List<DoctorMetaData> doctors,
			String... selectionArgs) {
        this.activity = activity;
        this.doctors = doctors;
        this.inflater = LayoutInflater.from(activity);
        this.selectionArgs = selectionArgs;
    }

    public List<DoctorMetaData> getSelectedDoctors() {
        return selectedDoctors;
    }

    @Override
    public int getCount() {
    	return doctors == null ? 0 : doctors.size();
    }

    @Override
    public Object getItem(int position) {
        return doctors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so no views or listeners
        // carry over between positions.
        View v = inflater.inflate(R.layout.item_care_nurse, parent, false);
        DoctorMetaData doctor = doctors.get(position);
        ImageView avatarImg = (ImageView) v.findViewById(R.id.profile_image);
        TextView nameText = (TextView) v.findViewById(R.id.tv_nurse_name);
        TextView statusText = (TextView) v.findViewById(R.id.tv_nurse_status);
        TextView tuijianText = (TextView) v
                .findViewById(R.id.tv_tuijian_zhishu);
        TextView hospitalText = (TextView) v
                .findViewById(R.id.tv_nurse_hospital);
        TextView officeText = (TextView) v.findViewById(R.id.tv_nurse_office);
        TextView levelText = (TextView) v.findViewById(R.id.tv_nurse_level);
        TextView priceText = (TextView) v.findViewById(R.id.tv_service_price);
        TextView distanceText = (TextView) v.findViewById(R.id.tv_nurse_distance);
        MyRatingBar ratingBar = (MyRatingBar) v.findViewById(R.id.my_bar);
        ratingBar.setRating(doctor.getIndex());
        View itemLayout = v.findViewById(R.id.ll_content);
        // A zero longitude or latitude counts as no location, and the label then shows the unknown
        // text. Otherwise both coordinates go to formatDistance as strings.
        if(doctor.getLng() != 0 && doctor.getLat() != 0) {
            distanceText.setText("距离：" + ErrorMessageUtil.formatDistance(doctor.getLng() + "", doctor.getLat() + ""));
        } else {
            distanceText.setText("距离：未知");
        }
        final CheckBox selected = (CheckBox) v
                .findViewById(R.id.ck_is_selected);
        // The listener and the doctor tag are set before setChecked below, so restoring a checked
        // state runs checkChangeListener with this row's doctor as the tag.
        selected.setOnCheckedChangeListener(checkChangeListener);
        selected.setTag(doctor);
        // 传入参数时才显示CheckBox
        if (selectionArgs != null && selectionArgs.length > 0) {
        	selected.setVisibility(View.VISIBLE);
        } else {
        	selected.setVisibility(View.GONE);
        }
        // 设置数据
        nameText.setText(doctor.getName());
        statusText.setText("已实名认证");
        hospitalText.setText(doctor.getHospital());
        officeText.setText(doctor.getOffice());
        levelText.setText(doctor.getTitle());
        
        // Requires the doctor to have at least one service with at least one item; only the first
        // item's price is shown.
        String str = "服务金额："
                + doctor.getServices().get(0).getItems().get(0).getPrice()
                + "元/次";
        // The prefix is five characters and the suffix three, so the range 5 to length-3 covers
        // just the price. For example, price 50 gives a 10-character string and highlights indices
        // 5 to 7, the text 50.
        priceText.setText(ErrorMessageUtil.highlightText(str, 5,
                str.length() - 3,
                activity.getResources().getColor(R.color.light_red)));
        // 判断是否已经选中状态
        if (selectedDoctors != null) {
        	if(selectedDoctors.contains(doctor)){
        		selected.setChecked(true);
        	}else{
        		selected.setChecked(false);
        	}
        }

        // Each row gets a fresh toggle listener holding that row's checkbox and doctor.
        itemLayout.setOnClickListener(new DoctorToggleClickListener(this,selected,doctor));
        itemLayout.setTag(doctor.getId());
        // id传过去，保留
        avatarImg.setTag(doctor.getId());
        avatarImg.setOnClickListener(avatarClickListener);
        // The URL is the API base URL plus /resources/ plus the portrait path; icon_hospital is
        // the placeholder passed in the image options.
        ImageLoader.getInstance().displayImage(
                ApiConfig.getBaseUrl() + "/resources/" + doctor.getPortrait(),
                avatarImg, ImageOptions.getOptions(R.drawable.icon_hospital));
        return v;
    }
    

}
