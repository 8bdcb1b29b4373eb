/*
 * Holds request path strings as constants, each starting with a slash and carrying no scheme or
 * host, so a base address must be joined on before a request can be sent. The paths come in three
 * shapes: fixed paths used as they are, templates with a %s slot that String.format fills, and
 * prefixes ending in a slash that take one more segment by concatenation. Every field is a
 * compile-time String constant, so its text is copied into each class that reads it, and those
 * classes keep the old text until they are recompiled.
 */
package com.melrelor.doctor;

/**
 * Unlike the other constant holders, this class is not final and keeps its implicit public
 * constructor, so it can be extended or instantiated, though reading its static fields needs
 * neither.
 */
public class ApiPaths {
    public static final String EXAMINE_NODE = "/examine/node";

    public static final String EXAMINE_SEARCH = "/examine/search";

    public static final String EXAMINE_REQUEST = "/c/examine/request";

    /**
     * Its one %s slot sits at the end: String.format(EXAMINE_REQUEST_BY_ID, "42") yields
     * /c/examine/request/42. Used without formatting, the literal %s stays in the path.
     */
    public static final String EXAMINE_REQUEST_BY_ID = "/c/examine/request/%s";

    /**
     * Formatting EXAMINE_REQUEST_BY_ID with "list" produces exactly this text, so an id equal to
     * "list" cannot be told apart from this path.
     */
    public static final String EXAMINE_REQUEST_LIST = "/c/examine/request/list";

    /**
     * The slot is in the middle, not at the end: String.format(EXAMINE_REQUEST_RESPONSE, "42")
     * gives /c/examine/request/42/response, and the trailing segment is kept.
     */
    public static final String EXAMINE_REQUEST_RESPONSE = "/c/examine/request/%s/response";

    public static final String EXAMINE_ORDER_RESULT = "/examine/order/result";

    public static final String EXAMINE_RECORD_ADD = "/c/health/examine_records/add";

    public static final String APPOINT_INQUIRY_DETAIL = "/order/appointinquerydetail/%s";

    public static final String ITEM = "/item/%s";

    /**
     * The %s sits between two fixed segments, so String.format(LOCATION_HOSPITAL, "7") gives
     * /location/7/hospital.
     */
    public static final String LOCATION_HOSPITAL = "/location/%s/hospital";

    public static final String APT_HOSPITAL_LOCATION = "/location/apthospital";

    public static final String NURSING_SEARCH = "/nursing/search";

    public static final String NURSING_REQUEST = "/c/nursing/request";

    /**
     * Formatting NURSING_REQUEST_BY_ID with "list" gives this same text, in the same way as the
     * examine paths above.
     */
    public static final String NURSING_REQUEST_LIST = "/c/nursing/request/list";

    public static final String NURSING_REQUEST_BY_ID = "/c/nursing/request/%s";

    public static final String NURSING_REQUEST_RESPONSE = "/c/nursing/request/%s/response";

    public static final String INFO_RECORD_LIST = "/c/health/info_records/lists";

    public static final String INFO_RECORD_DELETE = "/c/health/info_records/delete";

    public static final String INFO_RECORD_ADD = "/c/health/info_records/add";

    public static final String INFO_RECORD_UPDATE = "/c/health/info_records/update";

    public static final String MEDICAL_RECORD_LIST = "/c/health/medical_records/lists";

    public static final String MEDICAL_RECORD_ADD = "/c/health/medical_records/add";

    public static final String MEDICAL_RECORD_DELETE = "/c/health/medical_records/delete";

    public static final String EXAMINE_RECORD_LIST = "/c/health/examine_records/lists";

    public static final String EXAMINE_RECORD_DELETE = "/c/health/examine_records/delete";

    public static final String ORDER_INFO = "/order/info/%s";

    public static final String PUSH = "/push";

    public static final String PUSH_CALLBACK = "/push/callback";

    public static final String REMOTE_HEALTH_RECORD = "/c/remote/healthrecord";

    public static final String ORDER_REFUND = "/c/order/refund";

    public static final String NEARBY = "/nearby/%s";

    public static final String HOSPITAL_LEVEL_LIST = "/hospital/level/list";

    public static final String EMERGENCY_CONTACT_LOCATION = "/emergencycontact/location";

    public static final String EMERGENCY_CONTACT_STORE = "/c/emergencycontact/store";

    public static final String EMERGENCY_CONTACT = "/c/emergencycontact";

    public static final String EMERGENCY_CONTACT_CONTACT = "/c/emergencycontact/contact";

    public static final String SMART_RECORD_ADD = "/c/health/smart_records/add";

    public static final String SMART_INQUIRY = "/c/order/smartinquiry";

    public static final String SMART_RECORD_LIST = "/c/health/smart_records/lists";

    public static final String SMART_RECORD_DELETE = "/c/health/smart_records/delete";

    public static final String SMART_INQUERY_DETAIL = "/smartinquery/detail/%s";

    public static final String FEEDBACK_SEND = "/feedback/send";

    public static final String FEEDBACK_LIST = "/feedback/list";

    public static final String FEEDBACK_THREAD = "/feedback/thread";

    public static final String PROFILE_PORTRAIT = "/profile/portrait";

    public static final String PROFILE_C = "/profile/c/%s";

    public static final String INCENTIVE_SUBMIT = "/c/incentive/submit";

    public static final String INCENTIVE_ACTIVE = "/c/incentive/active";

    public static final String BANNER_CURRENT = "/banner/current";

    public static final String USER_REGION = "/location/userregion";

    public static final String HOSPITAL_RECOMMENDED = "/hospital/recommended";

    public static final String REMOTE_RESULT = "/remote/result";

    public static final String PERSONAL_SERVICES = "/c/personal/services";

    public static final String PERSONAL_INFO = "/c/personal/info";

    public static final String PERSONAL_INQUIRY = "/c/personal/inquiry";

    public static final String SIGNUP = "/c/auth/signup";

    public static final String ID_CODE = "/c/auth/idcode";

    public static final String RESET_PASSWORD = "/c/auth/reset";

    public static final String SIGNIN = "/c/auth/signin";

    public static final String ORDER_COMMIT = "/c/order/commit/%s";

    /**
     * This path has no slot and no trailing slash; it ends in the fixed segment b.
     */
    public static final String PROFILE_SEARCH = "/profile/search/b";

    public static final String PROFILE_FAVORITE = "/profile/favorite";

    public static final String PAY_DO = "/pay/dopay";

    /**
     * There is no %s here, but the path ends in a slash, so concatenation adds a new segment:
     * PROFILE_B + 7 gives /profile/b/7. PROFILE_B + "vitamin/" equals PROFILE_B_VITAMIN.
     */
    public static final String PROFILE_B = "/profile/b/";

    public static final String REGION = "/location/region";

    public static final String OFFICE_LOCATION = "/location/office";

    public static final String PROFILE_B_VITAMIN = "/profile/b/vitamin/";

    public static final String RESOURCES = "/resources/%s";

    public static final String COMMENT_ADD = "/c/comment/add";

    public static final String ORDER_USER = "/order/user/%s";

    public static final String REMOTE_LIST = "/remote/list";

    public static final String MESSAGE_LIST = "/message/lists/%s";

    public static final String MESSAGE_SEND = "/message/send/%s";

    public static final String RESOURCE_TOKEN = "/resource/token";

    /**
     * This is FAVORITE + "operate/", so a segment appended to FAVORITE can coincide with it.
     */
    public static final String FAVORITE_OPERATE = "/c/favorite/operate/";

    public static final String FAVORITE = "/c/favorite/";

    /**
     * Unlike COMMENT_ADD, this path has no /c prefix, so the two do not share a prefix even though
     * both contain comment.
     */
    public static final String COMMENT = "/comment/";

    public static final String ORDER_PURCHASED = "/c/order/purchased/%s";

    public static final String PHONE_INQUIRY = "/c/order/phoneinquiry";

    public static final String PHONE_INQUIRY_DETAIL = "/order/phoneinquirydetail/%s";

}
