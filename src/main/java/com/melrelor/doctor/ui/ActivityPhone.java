/*
 * Hosts a three-step phone-consultation flow in a single fragment container and passes the same
 * order and payment objects to each step's fragment. onRestoreState reads both objects from the
 * launching intent, sets the payment flag to 2 and shows the first step. Later steps come from
 * calls to setStep, which stores the step number and swaps in the matching fragment with a
 * back-stack entry. Fragments can read the shared payment object back through initExtras. Activity
 * results go to whichever fragment fills the container at that moment.
 */
package com.melrelor.doctor.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.doctor.entity.GenerateOrderInfo;
import com.melrelor.doctor.entity.PayInfo;
import com.melrelor.doctor.ui.fragment.BuyServiceFragment;
import com.melrelor.doctor.ui.fragment.HealthFileSelectFragment;
import com.melrelor.doctor.ui.fragment.PhoneConsultFragment;
import com.melrelor.doctor.util.IntentNavigator;
import com.melrelor.patient.R;

public class ActivityPhone extends BaseActivity {
    private Fragment contentFragment;
    private String title;
    private GenerateOrderInfo orderInfo;
    private PayInfo payInfo;
    /**
     * Current step of the flow, from 1 to 3; it starts at 1 so that onRestoreState builds the
     * first step's fragment.
     */
    private int step = 1;

    /**
     * onRestoreState reads the two objects back from the extras named orderInfo and payInfo, so
     * the launching intent must carry them under those keys.
     */
    public static void start(Context context, GenerateOrderInfo orderInfo, PayInfo payInfo) {
        IntentNavigator.startPhonePaymentActivity(context, orderInfo, payInfo);
    }

    private void createSearchDrawable() {
        // Step 1 keeps the title set in onRestoreState. A value outside 1 to 3 leaves
        // contentFragment unchanged, so the last fragment instance is committed again.
        switch (step) {
            case 1:
                contentFragment = PhoneConsultFragment.newInstance(orderInfo, payInfo);
                break;
            case 2:
                setTitle("选择和描述");
                contentFragment = HealthFileSelectFragment.newInstance(orderInfo, payInfo);
                break;
            case 3:
                setTitle("购买服务");
                contentFragment = BuyServiceFragment.newInstance(orderInfo, payInfo);
                break;
        }

        // addToBackStack lets the back key return to the previous step. commitAllowingStateLoss
        // lets the swap go through even after the activity state has been saved, although such a
        // transaction is not restored later.
        getSupportFragmentManager().beginTransaction()
                .addToBackStack(null).replace(R.id.frame_container, contentFragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            orderInfo = (GenerateOrderInfo) intent.getSerializableExtra("orderInfo");
            payInfo = (PayInfo) intent.getSerializableExtra("payInfo");
            payInfo.setFlag(2);
        }

        // This title belongs to the first step; steps 2 and 3 set their own in
        // createSearchDrawable.
        title = "选择时间";
        if (step == 1) {
            contentFragment = PhoneConsultFragment.newInstance(orderInfo, payInfo);
        }

        setTitle(title);

        // When the activity is recreated, the fragment manager restores the fragment it already
        // held. Adding it only on a first launch keeps a second copy out of the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame_container, contentFragment).commit();
        }
    }

    public void setStep(int step) {
        this.step = step;
        createSearchDrawable();
    }

    @Override
    public void initData() {
        setLeftClickListener(new PhoneBackClickListener(this));
    }

    @Override
    public void setupTitle() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_phone;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The container is checked when the result arrives, so the result reaches whichever step
        // fragment is showing then.
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.frame_container);
        if (current != null) {
            current.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the payment object that was handed to every step fragment's newInstance call.
     */
    public PayInfo initExtras() {
        return payInfo;
    }
}
