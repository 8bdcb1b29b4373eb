/*
 * Handles the reply to a favorite request for a detail title section. The raw JSON body sets the
 * section's favorite flag, which then drives its icon and the app-wide favorite and refresh
 * events. Errors pass only the error text on, and empty replies change nothing.
 */
package com.melrelor.doctor.detail;

import com.google.gson.Gson;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.FavoriteInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.event.EventDispatcher;
import com.melrelor.doctor.util.NetUtil;

class FavoriteCallback implements ResponseCallback {
    final DocTitleSection host;

    FavoriteCallback(DocTitleSection section) {
        this.host = section;
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onError(int statusCode, String errorString) {
        NetUtil.handleError(errorString);
    }

    @Override
    public void onSuccess(BaseResp resp, String response) {
        // A favorite value of 1 means favorited; any other value, such as 0, clears the flag and
        // fires a remove instead of an add.
        if((((FavoriteInfo)(new Gson()).fromJson(response, FavoriteInfo.class)).getFavorite() == 1)) {
            this.host.favorite = true;
            EventDispatcher.getInstance().dispatchAdd();
        } else {
            this.host.favorite = false;
            EventDispatcher.getInstance().dispatchRemove();
        }

        // The icon is updated after the flag is set, and refresh listeners are notified after the
        // add or remove event.
        this.host.updateFavoriteIcon();
        EventDispatcher.getInstance().dispatchRefresh();
    }
}
