/*
 * Lets the user pick an examination item from a three-level node tree fetched with
 * ExamineApi.getExamineNodes. The package-private fields are shared state that the helper classes
 * write: ItemListCallback fills them from the response, and ItemTypeDialogListener swaps the first
 * level. TopNodeClickListener picks a second-level entry, RefreshHandler loads the matching third
 * level into the right list, and SubNodeClickListener stores the chosen leaf and finishes the
 * activity.
 */
package com.melrelor.doctor.ui.appointequipment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import com.melrelor.doctor.adapter.GroupAdapter;
import com.melrelor.doctor.adapter.SelectableListAdapter;
import com.melrelor.doctor.api.ExamineApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.EquipmentExaminItemResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.ui.SingleChoiceDialog;
import com.melrelor.patient.R;

import java.util.List;

/**
 * 功能描述：检查项目选择界面。
 */
public class EquipItemFragment extends BaseFragment implements View.OnClickListener {
    Activity activity;
    ListView topListView;
    ListView subListView;
    GroupAdapter topAdapter = null;
    SelectableListAdapter subAdapter = null;
    EquipmentExaminItemResp itemResp;
    /**
     * Holds the first-level nodes, one per check type. An index here is the same index in
     * checkTypeNames.
     */
    List<EquipmentExaminItemResp.SubNode> topNodes;
    /**
     * Holds the subtree of the currently chosen check type, which is shown in topListView.
     */
    List<EquipmentExaminItemResp.SubNode> subNodes;
    /**
     * Holds the entry picked from subNodes. SubNodeClickListener uses its name as the prefix of
     * the final item name.
     */
    EquipmentExaminItemResp.SubNode selectedNode;
    CheckBox selectAllCheckBox;
    Runnable nameBuilder = new NameListBuilder(this);
    private View topLayout;
    private DialogInterface.OnClickListener dialogListener = new ItemTypeDialogListener(this);
    String checkTypeNames[];
    /**
     * Holds the index of the chosen check type. It starts at 0, which matches the first type that
     * ItemListCallback shows.
     */
    int selectedIndex;
    Handler uiHandler = new RefreshHandler(this);
    private com.loopj.android.http.h responseHandler = new ApiResponseHandler<>(new BaseResp(), new ItemListCallback(this));

    public static EquipItemFragment newInstance() {
        return new EquipItemFragment();
    }

    private void loadItems() {
        try {
            // The progress dialog is shown before the request is sent, and
            // ItemListCallback.onEmpty dismisses it.
            getProgressDialog();
            ExamineApi.getExamineNodes(responseHandler);
        } catch (BusinessException businessexception) {
            businessexception.printStackTrace();
        }
    }

    @Override
    public void onViewReady(View view) {
        activity = getActivity();
        topListView = (ListView) view.findViewById(R.id.listView1);
        subListView = (ListView) view.findViewById(R.id.listView2);
        selectAllCheckBox = (CheckBox) view.findViewById(R.id.ck_selected);
        topLayout = view.findViewById(R.id.ll_top);
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void initData() {
        selectAllCheckBox.setOnClickListener(this);
        topLayout.setOnClickListener(this);
        topListView.setOnItemClickListener(new TopNodeClickListener(this));
        subListView.setOnItemClickListener(new SubNodeClickListener(this));
    }

    @Override
    public void setupTitle() {
        loadItems();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_equip_item;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.ll_top:
        case R.id.ck_selected:
            // NameListBuilder fills checkTypeNames on its own thread after a successful load.
            // Before that, or when the response had no nodes, these clicks do nothing.
            if (checkTypeNames != null && checkTypeNames.length > 0)
                SingleChoiceDialog.showSingleChoiceDialog(activity, checkTypeNames, "\u9009\u62E9\u68C0\u67E5\u7C7B\u578B", dialogListener, selectedIndex);
            break;
        default:
            break;
        }
    }

    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setupTitle starts the request before initData attaches the listeners. The views already
        // exist at that point because onViewReady runs first.
        View view = inflater.inflate(getLayoutId(), container, false);
        onViewReady(view);
        setupTitle();
        initData();
        return view;
    }
}
