/*
 * Turns in-app links that start with SCHEME_PREFIX into Intents for the app's screens.
 * parseUrlParams splits a link into a page type and a flat map of query strings. buildIntent
 * compares the page type with the PAGE_ constants and copies chosen values into extras, and
 * handleUrl starts the result only when the stored login state says the user is logged in. For the
 * h5 type the embedded web address is decoded and passed through appendWebParams, which adds the
 * token and a device id only for http(s) hosts that isAppHost accepts.
 */
package com.bj.healthlive.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.bj.healthlive.application.HealthApplication;
import com.bj.healthlive.bean.realm.LoginStatus;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.ui.authentication.AnchorAuthenticationDetailActivity;
import com.bj.healthlive.ui.authentication.HospitalAuthenticationDetailsActivity;
import com.bj.healthlive.ui.churches.activity.AnchorInfoActivitys;
import com.bj.healthlive.ui.churches.activity.CourseDetailsActivity;
import com.bj.healthlive.ui.churches.activity.CourseListActivity;
import com.bj.healthlive.ui.churches.activity.SpecialActivity;
import com.bj.healthlive.ui.main.MainActivity;
import com.bj.healthlive.ui.my.activity.AnchorAssetActivity;
import com.bj.healthlive.ui.my.activity.AnchorDeskActivity;
import com.bj.healthlive.ui.my.activity.AnchorDeskMyCourseActivity;
import com.bj.healthlive.ui.my.activity.MyMsgActivity;
import com.bj.healthlive.ui.physician.activity.LabelDetailsActivity;
import com.bj.healthlive.ui.physician.activity.PhysicianDetailActivity;
import com.bj.healthlive.ui.videoplayer.activity.VideoPlayerActivity;
import com.bj.healthlive.ui.webview.XcWebviewActivity;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.DeviceUtils;
import com.bj.healthlive.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * For handle url stile scheme
 */
public class UrlRouter {

    /**
     * Extra key for the doctorPost id sent to PhysicianDetailActivity; public so other classes can
     * read the extra with the same key.
     */
    public static final String KEY_PHYSICIAN_ID = "key_physician_id";

    /**
     * Links are routed only when they start with this exact text; its host part is also the host
     * isAppHost compares against.
     */
    private static final String SCHEME_PREFIX = "xczh://ipandatcm.com/";

    /**
     * Matched case-sensitively against the text after SCHEME_PREFIX up to the first '?'.
     */
    private static final String PAGE_H5 = "h5";
    private static final String PAGE_LEARNING = "learning";
    private static final String PAGE_COURSE_DETAIL = "courseDetail";
    private static final String PAGE_COURSE_LIST = "courseList";
    private static final String PAGE_ANCHOR_CNY = "anchorCNY";
    private static final String PAGE_ANCHOR_APPROVE = "anchorApprove";
    private static final String PAGE_ANCHOR_WORK_TABLE = "anchorWorkTable";
    private static final String PAGE_MESSAGE = "message";
    private static final String PAGE_ANCHOR_INDEX = "anchorIndex";
    private static final String PAGE_LEARNING_COURSE_DETAIL = "learningCourseDetail";
    private static final String PAGE_SPECIAL_COLUMN = "specialColumn";
    private static final String PAGE_DOCTOR_POST = "doctorPost";
    private static final String PAGE_PUBLIC_COURSE_LIST = "publicCourseList";
    private static final String PAGE_DOCTOR_CASE = "doctorCase";

    private static final String PARAM_PAGE_TYPE = "pageType";
    private static final String PARAM_PARAMS = "params";

    /**
     * Returns null for an empty url, a link without a known page type, an anchorCNY or
     * anchorApprove type other than "1" or "2", or a failed decode in the h5 branch. Query values
     * are passed on raw; only the h5 url value is decoded, and token is used only there. Login is
     * not checked here.
     */
    public static Intent buildIntent(Context c, String url, String token) {
        Intent intent = null;

        if (!TextUtils.isEmpty(url)) {
            // A url without SCHEME_PREFIX gives a null page type and an empty map, so no branch
            // matches.
            Map<String, Object> params = parseUrlParams(url);
            String pageType = (String) params.get(PARAM_PAGE_TYPE);
            LogUtils.log("pageType=---" + pageType + ",url=" + url);
            // Example: SCHEME_PREFIX + "courseDetail?id=42" gives page type "courseDetail" and id
            // "42", passed as the "coursId" extra.
            if (pageType != null && pageType.equals(PAGE_COURSE_DETAIL)) {
                Map pParams = (Map) params.get(PARAM_PARAMS);
                String value = (String) pParams.get("id");
                intent = new Intent(c, CourseDetailsActivity.class);
                intent.putExtra("coursId", value);
            } else if (pageType != null && pageType.equals(PAGE_COURSE_LIST)) {
                Map pParams = (Map) params.get(PARAM_PARAMS);
                String value = (String) pParams.get("tab");
                LogUtils.log("courselist tab=" + value);
                intent = new Intent(c, AnchorDeskMyCourseActivity.class);
                intent.putExtra("userId", "");
                // tab must be a decimal integer string; otherwise, including when it is absent,
                // Integer.valueOf throws NumberFormatException.
                intent.putExtra("type",Integer.valueOf(value));
            } else if (pageType != null && pageType.equals(PAGE_LEARNING)) {
                Map pParams = (Map) params.get(PARAM_PARAMS);
                String value = (String) pParams.get("tab");
                intent = new Intent(c, MainActivity.class);
                intent.putExtra("tag", "2");
            } else if (pageType != null && pageType.equals(PAGE_ANCHOR_CNY)) {
                Map pParams = (Map) params.get(PARAM_PARAMS);
                String value = (String) pParams.get("type");
                // type is required: when it is absent, value is null and equals throws. "1" and
                // "2" become assetid 1 and 2; any other value leaves intent null.
                if(value.equals("1")){
                    intent = new Intent(c, AnchorAssetActivity.class);
                    intent.putExtra("assetid", 1);
                }else if(value.equals("2")){
                    intent = new Intent(c, AnchorAssetActivity.class);
                    intent.putExtra("assetid", 2);
                }
            } else if (pageType != null && pageType.equals(PAGE_ANCHOR_APPROVE)) {
                Map pParams = (Map) params.get(PARAM_PARAMS);
                String value = (String) pParams.get("type");
                // "1" opens AnchorAuthenticationDetailActivity and "2"
                // HospitalAuthenticationDetailsActivity; the same null rule applies.
                if(value.equals("1")){
                    intent = new Intent(c, AnchorAuthenticationDetailActivity.class);
                }else if(value.equals("2")){
                    intent = new Intent(c, HospitalAuthenticationDetailsActivity.class);
                }
            } else if (pageType != null && pageType.equals(PAGE_ANCHOR_WORK_TABLE)) {
                Map pParams = (Map) params.get(PARAM_PARAMS);
                intent = new Intent(c, AnchorDeskActivity.class);
            } else if (pageType != null && pageType.equals(PAGE_MESSAGE)) {
                Map pParams = (Map) params.get(PARAM_PARAMS);
                intent = new Intent(c, MyMsgActivity.class);
            } else if (pageType != null && pageType.equals(PAGE_ANCHOR_INDEX)) {
                Map pParams = (Map) params.get(PARAM_PARAMS);
                String value = (String) pParams.get("id");
                intent = new Intent(c, AnchorInfoActivitys.class);
                intent.putExtra("lecturerId", value);
            } else if (pageType != null && pageType.equals(PAGE_ANCHOR_INDEX)) {
                Map pParams = (Map) params.get(PARAM_PARAMS);
                String value = (String) pParams.get("url");
                intent = new Intent(c, XcWebviewActivity.class);
                intent.putExtra("url", value);
                intent.putExtra("title", "");

            } else if (pageType != null && pageType.equals(PAGE_LEARNING_COURSE_DETAIL)) {
                Map pParams = (Map) params.get(PARAM_PARAMS);
                String value = (String) pParams.get("id");
                String collection = (String) pParams.get("collection");
                String courseType = (String) pParams.get("courseType");
                // Only a collection value of exactly "true" opens SpecialActivity; an absent,
                // empty or other value opens VideoPlayerActivity with collection false.
                if (!TextUtils.isEmpty(collection)&&collection.equals("true")) {
                    intent = new Intent(c, SpecialActivity.class);
                    intent.putExtra("coursId", value);
                } else {
                    intent = new Intent(c, VideoPlayerActivity.class);
                    intent.putExtra("coursId", value);
                    intent.putExtra("collection", false);
                }

            } else if (pageType != null && pageType.equals(PAGE_DOCTOR_POST)) {
                Map pParams = (Map) params.get(PARAM_PARAMS);
                String value = (String) pParams.get("id");
                intent = new Intent(c, PhysicianDetailActivity.class);
                intent.putExtra(KEY_PHYSICIAN_ID, value);
            } else if (pageType != null && pageType.equals(PAGE_PUBLIC_COURSE_LIST)) {
                Map pParams = (Map) params.get(PARAM_PARAMS);
                intent = new Intent(c, CourseListActivity.class);
                intent.putExtra("tag", "8");
                if(url.contains("menuType")){
                    String value = (String) pParams.get("menuType");
                    intent.putExtra("menuType",value);
                }
                // A courseType switches tag to "1" and must parse as an integer for position.
                // Example: ?courseType=3&isFree=1 gives tag "1", position 3 and isFree "1".
                if(url.contains("courseType")){
                    String value = (String) pParams.get("courseType");
                    intent.putExtra("tag", "1");
                    intent.putExtra("position", Integer.valueOf(value));
                }
                if(url.contains("isFree")){
                    String value = (String) pParams.get("isFree");
                    intent.putExtra("isFree",value);
                }
                if(url.contains("lineState")){
                    String value = (String) pParams.get("lineState");
                    intent.putExtra("lineState",value);
                }
                if(url.contains("city")){
                    String value = (String) pParams.get("city");
                    intent.putExtra("city",value);
                }
                if(url.contains("queryKey")){
                    String value = (String) pParams.get("queryKey");
                    intent.putExtra("queryKey",value);
                }
            } else if (pageType != null && pageType.equals(PAGE_SPECIAL_COLUMN)) {
                Map pParams = (Map) params.get(PARAM_PARAMS);
                String value = (String) pParams.get("id");
                intent = new Intent(c, LabelDetailsActivity.class);
                intent.putExtra("id", value);
            } else if (pageType != null && pageType.equals(PAGE_DOCTOR_CASE)) {
                Map pParams = (Map) params.get(PARAM_PARAMS);
                String value = (String) pParams.get("id");
                intent = new Intent(c, LabelDetailsActivity.class);
                intent.putExtra("id", value);
            } else if (pageType != null && pageType.equals(PAGE_H5)) {
                Map pParams = (Map) params.get(PARAM_PARAMS);
                String value = (String) pParams.get("url");
                try {
                    LogUtils.log("urlp==" + value);
                    // parseUrlParams splits on '&' and '=', so an embedded address has to arrive
                    // percent-encoded. It is decoded here as UTF-8, and a missing url value makes
                    // decode throw.
                    String urlp = URLDecoder.decode(value, "UTF-8");
                    LogUtils.log("urlpp==" + urlp);
                    String needLogin = (String) pParams.get("needLogin");
                    // The token and device id are appended only when the decoded address is
                    // http(s) on the app's host; wv=android is always added.
                    String urll = appendWebParams(urlp, isAppHost(urlp), token);
                    intent = new Intent(c, XcWebviewActivity.class);
                    intent.putExtra("url", urll);
                    intent.putExtra("title", "");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }

        return intent;
    }

    /**
     * The url is parsed here only for logging. When no one is logged in, act is handed to
     * ActivityNavigator.openResister whatever the link. Otherwise a null intent, as from a null or
     * unknown url, is only logged.
     */
    public static void handleUrl(Activity act, String url, String token) {
        Map<String, Object> params = parseUrlParams(url);
        String pageType = (String) params.get(PARAM_PAGE_TYPE);
        LogUtils.log("pageType=" + pageType + "token");
        if (!isLoggedIn()) {
            ActivityNavigator.openResister(act);
        } else {
            Intent intent = buildIntent(act, url, token);

            if (intent != null) {
                act.startActivity(intent);
            } else {
                Log.e("TAG", "getIntentFromUrl intent null error");
            }
        }
    }

    /**
     * True only for http or https addresses whose host, compared case-insensitively, equals the
     * host of SCHEME_PREFIX or ends with a dot followed by it. A malformed address or a missing
     * scheme or host gives false.
     */
    private static boolean isAppHost(String url) {
        try {
            URI uri = new URI(url);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String appHost = new URI(SCHEME_PREFIX).getHost();
            if (scheme == null || host == null || appHost == null) {
                return false;
            }
            scheme = scheme.toLowerCase(Locale.US);
            if (!scheme.equals("http") && !scheme.equals("https")) {
                return false;
            }
            host = host.toLowerCase(Locale.US);
            appHost = appHost.toLowerCase(Locale.US);
            // The dot keeps a host such as "x" + host, which merely ends with the same letters,
            // from matching, while "m." + host matches.
            return host.equals(appHost) || host.endsWith("." + appHost);
        } catch (URISyntaxException e) {
            return false;
        }
    }

    /**
     * Logged in only when the first LoginStatus record, read through the RealmManager from
     * HealthApplication.getCurrentPage(), has loginstatus exactly "true". A null manager, no
     * record, or a null or empty status counts as logged out.
     */
    private static boolean isLoggedIn() {
        RealmManager realmManager = HealthApplication.getCurrentPage();
        boolean isLogin;
        if (realmManager != null && realmManager.findFirst(LoginStatus.class) != null&&realmManager.findFirst(LoginStatus.class).getLoginstatus()!=null&&!realmManager.findFirst(LoginStatus.class).getLoginstatus().equals("")) {
            isLogin = realmManager.findFirst(LoginStatus.class).getLoginstatus().equals("true") ? true : false;
        } else {
            Log.e("tag", "get realm fail");
            isLogin = false;
        }
        return isLogin;
    }

    /**
     * Adds wv=android after '?' or '&', depending on whether url already has a query. With
     * useToken, token and appUniqueId follow unless that name already appears. Example: ".../p"
     * with token T becomes ".../p?wv=android&token=T&appUniqueId=" plus the device id.
     */
    public static String appendWebParams(String url, boolean useToken, String token) {
        StringBuffer sb = new StringBuffer();
        sb.append(url);
        if (url.contains("?")) {
            sb.append("&wv=");
        } else {
            sb.append("?wv=");
        }
        sb.append("android");
        if (useToken) {
            // The test covers the whole built string, so a token already in the incoming url is
            // kept and no second one is added.
            if (!sb.toString().contains("token=")) {
                sb.append("&token=");
                sb.append(token);
            }
            if (!sb.toString().contains("appUniqueId=")) {
                sb.append("&appUniqueId=");
                sb.append(DeviceUtils.getUniqueId(HealthApplication.getAppContext()));
            }
        }
        return sb.toString();
    }

    /**
     * Only pairs that contain '=' are kept. Split with limit -1 keeps empty values, so "a=" maps a
     * to "", while "a=b=c" keeps only "b". A repeated key keeps its last value, and values are not
     * decoded.
     */
    private static Map<String, Object> parseUrlParams(String url) {
        Map<String, String> urlParams = new HashMap<String, String>();
        String pageType = null;
        if (url != null && url.startsWith(SCHEME_PREFIX)) {
            // split scheme out
            pageType = url.replace(SCHEME_PREFIX, "");
            // Tested before the query is cut off: "a?x=1" passes and yields page type "a", but a
            // bare one-character remainder becomes null.
            if (pageType.length() > 1) {

                if (pageType.contains("?")) {
                    // Splitting on every '?' means only the text between the first and second '?'
                    // is read as the query: "a?b=1?c=2" keeps only b.
                    String[] ul = pageType.split("\\?");
                    pageType = ul[0];
                    String[] params = ul[1].replace("?", "").split("&");
                    for (String p : params) {
                        if (p.contains("=")) {
                            String[] arr = p.split("=", -1);
                            urlParams.put(arr[0], arr[1]);
                        }
                    }
                }
            } else {
                pageType = null;
            }
        }

        Map<String, Object> rtv = new HashMap<String, Object>();
        rtv.put(PARAM_PAGE_TYPE, pageType);
        rtv.put(PARAM_PARAMS, urlParams);
        return rtv;
    }
}
