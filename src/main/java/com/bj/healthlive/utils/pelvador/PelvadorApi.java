/*
 * Wraps HTTP calls to a third-party live-streaming service and to the app's own gift endpoint,
 * each sent as an asynchronous form POST through one shared OkHttpClient. The access-token request
 * is signed with the app key, secret and a millisecond timestamp through PelvadorAuth and sends
 * auth_type 2, while the webinar, user and chat requests send auth_type 1 with a fixed account and
 * password. Responses are handled on OkHttp's worker threads: an HTTP error response is closed, a
 * successful one is parsed as JSON, and results go to a PelvadorCallback2, AccessTokenCallback or
 * GiftView. The live-service URLs are rewritten per call by api(), whereas the gift URLs are fixed
 * from the base URL when the class loads.
 */
package com.bj.healthlive.utils.pelvador;

import android.util.Log;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;

import com.bj.healthlive.AppConfig;
import com.bj.healthlive.application.HealthApplication;
import com.bj.healthlive.bean.live.LiveChatBean;
import com.bj.healthlive.presenter.view.GiftView;
import com.bj.healthlive.ui.watch.dialog.GiftBean;
import com.bj.healthlive.utils.DeviceUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播助手
 */

public class PelvadorApi {

    /**
     * These endpoints all begin with the same host prefix that api() looks for; the prefix must
     * stay exactly as written or the replacement will not match.
     */
    private static final String accessTokenUrl = "https://e.pelvador.com/api/vhallapi/v2/verify/access-token";
    private static final String onlineNumberUrl = "https://e.pelvador.com/api/vhallapi/v2/webinar/current-online-number";
    private static final String sendCommentUrl = "https://e.pelvador.com/api/vhallapi/v2/chat/send-comment";
    private static final String userInfoUrl = "https://e.pelvador.com/api/vhallapi/v2/user/get-user-info";//获取用户信息
    private static final String chatHistoryUrl = "https://e.pelvador.com/api/vhallapi/v2/chat/history";//获取聊天室历史消息

    private static final String stopWebinarUrl = "https://e.pelvador.com/api/vhallapi/v2/webinar/stop";//结束直播

    /** The live SDK's API address is the setting pelvador.api, read at each call (default https://e.pelvador.com). */
    private static String api(String url) {
        // Every occurrence of the default host prefix is replaced; when the property is unset the
        // default replaces itself and the URL comes back unchanged.
        return url.replace("https://e.pelvador.com", System.getProperty("pelvador.api", "https://e.pelvador.com"));
    }


    /**
     * These fixed values are sent as the account and password form fields by every auth_type 1
     * request in this class.
     */
    private static final String account = "YOUR_PELVADOR_ACCOUNT";//微吼账号
    private static final String password = "YOUR_PELVADOR_PASSWORD";//微吼密码


    /**
     * One client serves all requests here, so they share its connection pool and dispatcher; every
     * call uses enqueue, so the response handlers run on the client's worker threads.
     */
    private static OkHttpClient httpClient = new OkHttpClient();

    /**
     * 直播间送礼api
     */
    private static final String giftListUrl = AppConfig.getBaseUrl() + "/xczh/gift/list";//直播间礼物数据
    /**
     * Both gift URLs are built from AppConfig.getBaseUrl() once, when the class is initialised,
     * and do not go through api(), so a later base URL change is not picked up.
     */
    private static final String sendGiftUrl = AppConfig.getBaseUrl() + "/xczh/gift/sendGift";//发送礼物


    /**
     * 请求第三方 获取accessToken
     *
     * @param callback
     * @throws IOException
     */
    public static void fetchAccessToken(final AccessTokenCallback callback) throws IOException {

        // The key and secret come from string resources; the secret only feeds the signature and
        // is never added to the form.
        String appKey = PelvadorAuth.getAppKey();
        String secretKey = PelvadorAuth.getAppSecret();

        // The same millisecond timestamp goes into the signature and into the signed_at field, so
        // both must come from this one variable.
        long timestamp = System.currentTimeMillis();
        // auth_type 2 is both signed and sent; the other live-service requests here send 1
        // together with the account and password.
        int type = 2;

        // The signature covers auth_type, app_key and signed_at, so the form values added next
        // must match exactly what was signed.
        String sign = PelvadorAuth.sign(appKey, secretKey, type, timestamp);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("auth_type", String.valueOf(type));
        builder.add("app_key", appKey);
        builder.add("signed_at", String.valueOf(timestamp));
        builder.add("sign", sign);
        FormBody requestBody = builder.build();
        Request request = new Request.Builder().url(api(accessTokenUrl)).post(requestBody).build();
        // enqueue returns at once; onAccessToken is later called on an OkHttp worker thread, not
        // the Android main thread.
        httpClient.newCall(request).enqueue(new Callback() {
            // On a network failure the token callback is not invoked.
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx response is closed here and skipped by the next check; for a 2xx
                // response string() reads the whole body and closes it.
                if (!response.isSuccessful()) response.close();
                if (response.isSuccessful()) {
                    String body = response.body().string();
                    try {
                        JSONObject json = new JSONObject(body);
                        int code = json.getInt("code");
                        // Only an API code of 200 yields a token; any other code, a missing data
                        // or accessToken field, or malformed JSON ends without calling back.
                        if (code == 200) {
                            JSONObject object = json.getJSONObject("data");
                            String accessToken = object.getString("accessToken");
                            callback.onAccessToken(accessToken);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 请求直播间 实时在线人数
     */
    public static void getOnlineNumber(String webinar_id, final PelvadorCallback2 callback) throws IOException {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("webinar_id", webinar_id);
        // auth_type 1 goes with the account and password fields added next.
        builder.add("auth_type", String.valueOf(1));

        builder.add("account", account);
        builder.add("password", password);

        FormBody requestBody = builder.build();
        Request request = new Request.Builder().url(api(onlineNumberUrl)).post(requestBody).build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e("tag", "getCurrentOnlineNum onResponse!=" + response.isSuccessful());
                if (!response.isSuccessful()) response.close();
                if (response.isSuccessful()) {
                    String body = response.body().string();
                    Log.e("tag", "getCurrentOnlineNum body=" + body);
                    try {
                        JSONObject json = new JSONObject(body);
                        int code = json.getInt("code");
                        if (code == 200) {
                            // getInt accepts a number or a numeric string; any other data value
                            // throws JSONException, which is caught and printed below.
                            int count = json.getInt("data");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        });
    }

    /**
     * 微吼 直播结束接口
     */
    public static void stopLive(String webinar_id, final PelvadorCallback2 callback) throws IOException {
        // The outcome is reported through onStopResult, where 1 means the webinar was stopped and
        // 0 means it was not.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("webinar_id", webinar_id);
        builder.add("auth_type", String.valueOf(1));

        builder.add("account", account);
        builder.add("password", password);


        FormBody requestBody = builder.build();
        Request request = new Request.Builder().url(api(stopWebinarUrl)).post(requestBody).build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure reports 0.
                callback.onStopResult(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e("tag", "stopLiveFromApi onResponse!=" + response.isSuccessful());
                // An HTTP error response, and a body whose code is not 200, end without calling
                // onStopResult, so the caller receives no result in those two cases.
                if (!response.isSuccessful()) response.close();
                if (response.isSuccessful()) {
                    String body = response.body().string();
                    Log.e("tag", "stopLiveFromApi body=" + body);
                    try {
                        JSONObject json = new JSONObject(body);
                        int code = json.getInt("code");
                        if (code == 200) {
                            String status = json.getString("msg");//success 或 成功 均视为成功
                            Log.e("tag", "stopLiveFromApi,status=" + status);
                            // For example code 200 with msg "success" gives onStopResult(1), code
                            // 200 with msg "failed" gives 0, and code 500 calls nothing.
                            if ((status != null && (status.equals("success")) || status.equals("成功"))) {
                                callback.onStopResult(1);
                            } else {
                                callback.onStopResult(0);
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Malformed JSON or a missing code or msg field reports 0.
                        callback.onStopResult(0);
                    }
                }
            }

        });
    }

    /**
     * 获取用户信息
     */
    public static void getUserInfo(String user_id, String fields, final PelvadorCallback2 callback) throws IOException {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("user_id", user_id);
        // fields is passed through as a plain form value without any checking.
        builder.add("fields", fields);
        builder.add("auth_type", String.valueOf(1));

        builder.add("account", account);
        builder.add("password", password);


        FormBody requestBody = builder.build();
        Request request = new Request.Builder().url(api(userInfoUrl)).post(requestBody).build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e("tag", "getPelvadorUserInfo onResponse!=" + response.isSuccessful());
                if (!response.isSuccessful()) response.close();
                if (response.isSuccessful()) {
                    String body = response.body().string();
                    Log.e("tag", "getPelvadorUserInfo body=" + body);
                    try {
                        JSONObject json = new JSONObject(body);
                        int code = json.getInt("code");
                        if (code == 200) {
                            // data is read with getInt, so a data object instead of a number
                            // throws JSONException, which is caught and printed.
                            int count = json.getInt("data");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        });
    }

    /**
     * 获取聊天室历史消息
     */
    public static void getChatRecords(String webinar_id, String userID, String pos, String limit, final PelvadorCallback2 callback) throws IOException {
        // A missing id returns before any request is made, so the callback is not called at all in
        // that case, not even with an empty list.
        if (webinar_id == null || userID == null) {
            return;
        }
        Log.e("tag", "user_id=" + userID + "webinar_id-" + webinar_id);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("webinar_id", webinar_id);
        builder.add("user_id", userID);
        // pos and limit are sent as the caller's text, without parsing or range checks.
        builder.add("pos", pos);
        builder.add("limit", limit);
        builder.add("auth_type", String.valueOf(1));

        //沿用app的微吼账号
        builder.add("account", account);
        builder.add("password", password);
        FormBody requestBody = builder.build();
        Request request = new Request.Builder().url(api(chatHistoryUrl)).post(requestBody).build();
        httpClient.newCall(request).enqueue(new Callback() {


            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure still gives the caller a result, an empty list.
                callback.onChatRecords(new ArrayList<LiveChatBean>());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e("tag", "getPelvadorChatRecords onResponse!=" + response.isSuccessful());
                // An HTTP error response or an API code other than 200 delivers nothing to
                // onChatRecords.
                if (!response.isSuccessful()) response.close();
                if (response.isSuccessful()) {
                    String body = response.body().string();
                    Log.e("tag", "getPelvadorChatRecords body=" + body);
                    try {
                        JSONObject json = new JSONObject(body);
                        int code = json.getInt("code");
                        if (code == 200) {
                            Log.e("tag", "avat122ar11=");
                            JSONObject data = json.getJSONObject("data");
                            Log.e("tag", "avat122a1r11=");
                            // Records are nested as data.lists; a missing data object or lists
                            // array throws JSONException and no list is delivered.
                            JSONArray lists_data = data.getJSONArray("lists");

                            Log.e("tag", "avat122ar=" + lists_data.length());
                            List<LiveChatBean> mData = new ArrayList<>();
                            // Each entry becomes one LiveChatBean in server order; getString
                            // throws on a missing text, user_name or user_role, which abandons the
                            // whole list rather than skipping that entry.
                            for (int i = 0; i < lists_data.length(); i++) {
                                LiveChatBean chatBean = new LiveChatBean();
                                String content = lists_data.getJSONObject(i).getString("text");
                                if (content != null) {
                                    chatBean.setmMsgcontent(content);
                                }

                                String userName = lists_data.getJSONObject(i).getString("user_name");
                                if (content != null) {
                                    chatBean.setmViewerName(userName);
                                }
                                String userrole = lists_data.getJSONObject(i).getString("user_role");
                                if (userrole != null) {
                                    // Only the role "host" marks the sender as anchor; any other
                                    // role, such as "guest", gives false.
                                    if (userrole != null && userrole.equals("host"))
                                        chatBean.setmIsAnchor(true);
                                    else
                                        chatBean.setmIsAnchor(false);
                                }
                                mData.add(chatBean);
                            }


                            // The list, empty when lists has no entries, is delivered on the
                            // OkHttp worker thread, so UI code has to switch to the main thread
                            // before touching views.
                            callback.onChatRecords(mData);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        });
    }

    /**
     * 发送微吼聊天室信息
     */
    public static void sendComment(String webinar_id, String content, String user_id, String nick_name, final CommentCallback callback) throws IOException {
        Log.e("tag", "webinar_id=" + webinar_id + "content=" + content + "user_id=" + user_id + "nick_name=" + nick_name);
        // The message is posted under the given user_id and nick_name, authenticated with the
        // fixed account and password.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("webinar_id", webinar_id);
        builder.add("content", content);
        builder.add("user_id", user_id);
        builder.add("nick_name", nick_name);
        builder.add("auth_type", String.valueOf(1));
        builder.add("account", account);
        builder.add("password", password);
        FormBody requestBody = builder.build();
        Request request = new Request.Builder().url(api(sendCommentUrl)).post(requestBody).build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e("tag", "sendLiveComment onResponse!=" + response.isSuccessful());
                if (!response.isSuccessful()) response.close();
                if (response.isSuccessful()) {
                    String body = response.body().string();
                    Log.e("tag", "sendLiveComment body=" + body);
                    try {
                        JSONObject json = new JSONObject(body);
                        json.getInt("code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        });
    }

    /**
     * 获取直播间礼物api (app自身api)
     *
     * @param view
     */
    public static void getGiftList(final GiftView view) throws IOException {
        // This request goes to the app's own backend, identifies the device by
        // DeviceUtils.getAppUniqueId, and its URL does not pass through api().
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("appUniqueId", DeviceUtils.getAppUniqueId(HealthApplication.getAppContext()));
        FormBody requestBody = builder.build();
        Request request = new Request.Builder().url(giftListUrl).post(requestBody).build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e("tag", "getGiftLists onResponse!=" + response.isSuccessful());
                if (!response.isSuccessful()) response.close();
                if (response.isSuccessful()) {
                    String body = response.body().string();
                    Log.e("tag", "getGiftLists body=" + body);
                    com.google.gson.Gson gson = new com.google.gson.Gson();

                    try {
                        JSONObject json = new JSONObject(body);
                        // This backend signals success with a boolean success field instead of a
                        // numeric code; false, or a missing field, leaves the view untouched.
                        boolean bool_result = json.getBoolean("success");
                        if (bool_result) {
                            JSONArray jsonarray_gift = json.getJSONArray("resultObject");
                            List<GiftBean.ResultObjectBean> giftBeanList = new ArrayList<>();
                            GiftBean mgiftbean = new GiftBean();
                            // An empty resultObject array still produces a GiftBean with an empty
                            // list, so the view is told there are no gifts.
                            if (jsonarray_gift.length() > 0) {
                                for (int i = 0; i < jsonarray_gift.length(); i++) {
                                    GiftBean.ResultObjectBean mBean = new GiftBean.ResultObjectBean();

                                    // Each element is cast to JSONObject, so the array has to hold
                                    // objects only.
                                    JSONObject jsonObject = (JSONObject) jsonarray_gift.get(i);
                                    // The opt getters tolerate missing fields: a missing number
                                    // becomes 0 and a missing string becomes empty, so a gift
                                    // without price shows price 0.
                                    mBean.setId(jsonObject.optInt("id"));
                                    mBean.setGiftId(jsonObject.optInt("giftId"));
                                    mBean.setName(jsonObject.optString("name"));
                                    mBean.setSmallimgPath(jsonObject.optString("smallimgPath"));
                                    mBean.setPrice(jsonObject.optInt("price"));
                                    giftBeanList.add(mBean);
                                }
                            }

                            mgiftbean.setResultObject(giftBeanList);
                            // showGift is called on the OkHttp worker thread, not the main thread.
                            view.showGift(mgiftbean);

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

        });

    }
}
