/*
 * Handles taps on the comment list and requests the next page only when the footer is tapped while
 * it offers loading more; the reply goes through loadHandler to CommentsLoadCallback.
 */
package com.melrelor.doctor.detail;

import android.view.View;
import android.widget.AdapterView;

import com.melrelor.doctor.api.ApiClient;

class CommentItemClickListener implements AdapterView.OnItemClickListener {
    final CommentsPage owner;
    
    CommentItemClickListener(CommentsPage owner){
        this.owner=owner;
    }

    /*@see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)*/
    /**
     * 加载更多
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The footer text doubles as state. CommentsPage and CommentsLoadCallback set exactly this
        // text only while nextPageUrl is non-null, so matching it keeps the post away from a null
        // URL.
        if ((view == owner.footerView) && (owner.footerText.getText().toString().equals("点击加载更多"))) {
            try {
                ApiClient.postJson(owner.nextPageUrl, (String) null, owner.loadHandler);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
