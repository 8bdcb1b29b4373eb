/*
 * Handles the examination-node response for EquipItemFragment. It writes the parsed tree into the
 * fragment's shared fields and selects the first check type and that type's first entry.
 */
package com.melrelor.doctor.ui.appointequipment;

import android.os.Message;

import com.melrelor.doctor.adapter.GroupAdapter;
import com.melrelor.doctor.adapter.SelectableListAdapter;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.EquipmentExaminItemResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.JsonUtils;

class ItemListCallback implements ResponseCallback {
    final EquipItemFragment fragment;

    ItemListCallback(EquipItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmpty() {
        fragment.dismissProgressDialog();
    }

    @Override
    public void onError(int i, String s) {
    }

    @Override
    public void onSuccess(BaseResp baseresp, String s) {
        try {
            fragment.itemResp = JsonUtils.fromJson2(s, EquipmentExaminItemResp.class);
            // Null or empty nodes leave everything untouched. The lists then stay empty and
            // checkTypeNames stays null, so the type dialog never opens.
            if (fragment.itemResp != null && fragment.itemResp.getNodes() != null
                    && fragment.itemResp.getNodes().size() > 0) {
                fragment.topNodes = fragment.itemResp.getNodes();
                fragment.selectAllCheckBox.setText(fragment.topNodes.get(0).getName());
                // topNodes is assigned before the thread starts, so NameListBuilder sees it. The
                // names are filled on that thread while the lists are set up here.
                new Thread(fragment.nameBuilder).start();
                fragment.subNodes = fragment.topNodes.get(0).getSubtree();
                // Type 4 is also the value RefreshHandler checks before it loads a third level.
                fragment.topAdapter = new GroupAdapter(fragment.activity, fragment.subNodes, 4);
                fragment.topListView.setAdapter(fragment.topAdapter);
                if (fragment.subNodes != null && fragment.subNodes.size() > 0) {
                    fragment.selectedNode = fragment.subNodes.get(0);
                    fragment.topAdapter.setSelectedPosition(0);
                    fragment.subAdapter = new SelectableListAdapter(fragment.activity);
                    fragment.subListView.setAdapter(fragment.subAdapter);
                    // Message 20 with arg1 0 makes RefreshHandler load the first entry's subtree
                    // into the new, empty sub adapter.
                    Message message = new Message();
                    message.what = 20;
                    message.arg1 = 0;
                    fragment.uiHandler.sendMessage(message);
                }
            }
        } catch (BusinessException businessexception) {
            businessexception.printStackTrace();
        }
    }
}
