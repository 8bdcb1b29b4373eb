/*
 * Holds app-wide values: intent actions and extra keys for broadcasts and screen hand-offs, page
 * sizes, tab, menu and step numbers, HTTP status codes, and mutable public static fields that
 * carry the current search, location and user between screens. The mutable fields are not final,
 * so any class can change them, and they keep their values until the process ends.
 */
package com.melrelor.doctor;

import com.melrelor.doctor.entity.DocDetailInfo;

public class Constants {

    public static final int TAB_ONE = 1;

    public static final int TAB_TWO = 2;

    public static final int TAB_THREE = 3;

    public static final int TAB_FOUR = 4;

    public static final int TAB_FIVE = 5;

    public static final int TAB_SIX = 6;

    public static final int TAB_SEVEN = 7;

    public static final int TAB_EIGHT = 8;

    public static final int TAB_NINE = 9;

    public static final int MENU_THREE = 3;

    public static final int MENU_FOUR =4;

    public static final int MENU_FIVE = 5;

    /**
     * Broadcast by PushNotifyCallback when a chat push arrives while the chat screen is in front.
     */
    public static final String ACTION_UPDATE_MSG = "com.melrelor.activity.UPDATE_MSG_ACTION";

    public static final int REQUEST_BASE = 100;

    /**
     * PushNotifyCallback puts the literal "flag_notify_msg" as its extra key, so this value must
     * stay equal to it.
     */
    public static final String FLAG_NOTIFY_MSG = "flag_notify_msg";

    /**
     * Sent by PushNotifyCallback for type 3 pushes, with the order id as extra.
     */
    public static final String ACTION_PHONE_HUNG_UP ="com.melrelor.patient.PHONE_HUNG_UP_ACTION";

    public static final String ACTION_NOTIFY_SYSTEM_MSG = "com.melrelor.patient.NOTIFY_SYSTEM_MSG";

    public static final String EXTRA_PHONE_ORDER = "phone_order_object";

    /**
     * 60 * 60 * 12 * 1000 = 43,200,000 ms, well within int range.
     */
    public static final int TWELVE_HOURS_MILLIS = 60 * 60 * 12 * 1000;

    public static final int INVALID_OFFSET = -1000;

    public static final String ACTION_LOCATE = "com.melrelor.patient.locate";

    public static final int PAGE_THIRTY = 30;

    public static final String EXTRA_LOGIN_REGISTER = "flag_login_register";

    public static final String EXTRA_REMOTE_TYPE = "flag_remote_type";

    public static final String EXTRA_IS_ATTENTION = "flag_is_attention";

    public static final String EXTRA_DOCTOR_ID = "flag_doctor_id";

    public static final String EXTRA_GENERATE_ORDER = "generate_order_info";

    public static final String EXTRA_REGISTER_OR_FORGET = "flag_register_or_forget";

    public static final int TYPE_REGISTER = 1;

    public static final int TYPE_FORGET_PASSWORD = 2;

    public static final int PAGE_FIVE = 5;

    public static final int PAGE_SEVEN = 7;

    public static final int PAGE_FORTY = 40;

    public static final int PAGE_SIZE_DEFAULT = 5;

    public static final int STEP_THREE = 3;

    public static final int STEP_FOUR = 4;

    public static final int CODE_NO_CONTENT = 204;
    /**
     * HTTP status codes: 200 is OK, 204 is success with an empty body.
     */
    public static final int CODE_OK = 200;

    public static final int REMOTE_TYPE_PHONE = 1;

    public static final int REMOTE_TYPE_VIDEO = 2;

    /**
     * From here on the fields are mutable shared state, not constants.
     */
    public static boolean sessionFlag = false;

    public static int queryMode = 0;

    public static String currentLocation = "";

    public static String currentCity = "";

    public static String currentAddress = "";

    public static String currentRegion = "";

    public static String currentUserId = "";

    public static String currentKeyword = "";

    public static int pageIndex = 0;

    public static final String SERVICE_PHONE = "000-55500000";

    public static int sortMode = 0;

    public static DocDetailInfo currentDoctorDetail = null;

}
