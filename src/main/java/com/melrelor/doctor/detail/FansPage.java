/*
 * Shows a doctor's fan, service and recommendation numbers and keeps the fan count live. A
 * FansCounterListener registered with EventRegistry under this class's name adjusts the shown
 * count on favorite events. finalize drops that registration when the page is collected.
 */
package com.melrelor.doctor.detail;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.SoftReference;

import com.melrelor.doctor.entity.DocFansInfo;
import com.melrelor.doctor.event.EventRegistry;
import com.melrelor.doctor.event.FavoriteListener;
import com.melrelor.doctor.util.ResourceUtil;
import com.melrelor.patient.R;

public class FansPage extends DetailPage<DocFansInfo> {
    /**
     * The key is the class name, so every FansPage instance uses the same registry key.
     */
    private static final String TAG = FansPage.class.getName();
    TextView fansNumView;
    private TextView serviceNumView;//服务 人数
    private TextView recommendNumView;//推荐指数
    /**
     * This strong reference keeps the registry's SoftReference from being cleared while the page
     * is reachable, and gives finalize the object to compare against.
     */
    private FavoriteListener listener = new FansCounterListener(this);

    public FansPage(Activity activity) {
        super(activity);
        // Runs after field initializers, so listener is non-null here, unlike during createView.
        EventRegistry.registerFavorite(TAG, listener);
    }

    @Override
    public View createView() {
        View view = ResourceUtil.inflate(R.layout.doc_detail_fans);
        this.fansNumView = (TextView) view.findViewById(R.id.tv_fans_num);
        this.serviceNumView = (TextView) view.findViewById(R.id.tv_service_num);
        this.recommendNumView = (TextView) view.findViewById(R.id.tv_recommend_num);
        return view;
    }

    @Override
    protected void render(DocFansInfo docFansInfo) {
        // Prefixing "" makes a String, so setText does not treat the number as a resource id.
        this.fansNumView.setText("" + docFansInfo.getVitamin().getFansnum());
        this.serviceNumView.setText("" + docFansInfo.getVitamin().getServicenum());
        this.recommendNumView.setText("" + docFansInfo.getVitamin().getIndex());
    }

    @Override
    public void initViews() {

    }

    @Override
    public void finalize() {
        // Removes the registration made in the constructor, using the same key, unless a newer
        // page has registered under it since.
        synchronized (EventRegistry.favoriteListeners) {
            SoftReference<FavoriteListener> reference = EventRegistry.favoriteListeners.get(TAG);
            if (reference != null && reference.get() == listener) {
                EventRegistry.unregisterFavorite(TAG);
            }
        }
    }
}
