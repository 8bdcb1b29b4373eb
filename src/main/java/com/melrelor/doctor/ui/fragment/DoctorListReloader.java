/*
 * Reloads the first page of DoctorListFragment's list when EventRegistry delivers a refresh event
 * under the fragment's TAG. It uses the same request choice by list type as onRefresh and sets the
 * fragment's loading and refreshing to true. Unlike onRefresh, it has no network check and posts
 * no RefreshStopRunnable. Replies go to the fragment's doctorCallback.
 */
package com.melrelor.doctor.ui.fragment;

import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.entity.SearchDocInfo;
import com.melrelor.doctor.event.RefreshListener;
import com.melrelor.doctor.exception.BusinessException;

class DoctorListReloader implements RefreshListener {
    final DoctorListFragment owner;

    DoctorListReloader(DoctorListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        try {
            owner.loading = true;
            owner.refreshing = true;
            // Same split as the fragment's onRefresh: types 0, 2, 3 and 11 send an empty
            // SearchDocInfo, and others set profession 2.
            if (owner.listType == 0 || owner.listType == 2 || owner.listType == 3 || owner.listType == 11) {
                SearchDocInfo searchDocInfo = new SearchDocInfo();
                DoctorApi.getFavorites(owner.loading, owner.refreshing, searchDocInfo, owner.doctorCallback);
            } else {
                SearchDocInfo searchDocInfo = new SearchDocInfo();
                searchDocInfo.setProfession(2);
                DoctorApi.getFavorites(owner.loading, owner.refreshing, searchDocInfo, owner.doctorCallback);
            }
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }
}
