// Stand-in for the live SDK's com.pelvador.business.PelvadorSDK: sign-in and joining rooms; sign-in and finishing a broadcast go to the live cloud's REST API.
package com.pelvador.business;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.UserInfo;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.UserInfoDataSource;

/**
 * An account signs in with the live cloud, which answers its id and name. A room joined with
 * initWatch or initBroadcast is described from its id alone: it has no stream addresses of its
 * own, so players fall back to the rtmp_video / video address built here; a viewer named in
 * initWatch joins as its viewer_id / viewer_name. Results arrive on the main looper, as from the cloud.
 */
public class PelvadorSDK {
    public static UserInfo user;

    public static boolean isLogin() {
        return user != null;
    }

    public static void login(final String userId, String pass, final UserInfoDataSource.UserInfoCallback callback) {
        if (TextUtils.isEmpty(userId)) {
            post(() -> callback.onError(20003, "用户名不能为空"));
            return;
        }
        user = null;
        // The live cloud (its REST API's user/login) answers the account's own id and name.
        new Thread(() -> {
            UserInfo info = new UserInfo();
            String error = "登录失败";
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url(System.getProperty("pelvador.api", "https://e.pelvador.com") + "/api/vhallapi/v2/user/login")
                    .post(new okhttp3.FormBody.Builder().add("account", userId).add("password", String.valueOf(pass)).build()).build();
            try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
                org.json.JSONObject body = new org.json.JSONObject(response.body().string());
                error = body.optString("errorMessage", error);
                if (body.optInt("code") == 200) {
                    info.user_id = body.getJSONObject("data").getString("user_id");
                    info.nick_name = body.getJSONObject("data").getString("name");
                }
            } catch (java.io.IOException | org.json.JSONException e) {
                info.user_id = null;
            }
            final String msg = error;
            post(() -> {
                if (info.user_id == null) {
                    callback.onError(20004, msg);
                } else {
                    user = info;
                    callback.onSuccess(info);
                }
            });
        }).start();
    }

    /** type 1 is a live room, 4 a recorded one; it becomes the room's status. */
    public static void initWatch(String watchId, String customUserId, String userName, String key, final Watch watch,
                                 int type, final RequestCallback callback) {
        if (TextUtils.isEmpty(watchId) || watch == null) {
            post(() -> PelvadorCallback.ErrorCallback(callback, 20001, "获取视频信息失败！"));
            return;
        }
        final WebinarInfo info = room(watchId);
        info.status = type;
        info.viewer_id = customUserId;
        info.viewer_name = userName;
        post(() -> {
            watch.setWebinarInfo(info);
            if (callback != null) callback.onSuccess();
        });
    }

    public static void initBroadcast(String broId, String broToken, final Broadcast broadcast, final RequestCallback callback) {
        if (TextUtils.isEmpty(broId) || broadcast == null) {
            post(() -> PelvadorCallback.ErrorCallback(callback, 20101, "初始化直播失败！"));
            return;
        }
        final WebinarInfo info = room(broId);
        info.status = 1;
        post(() -> {
            broadcast.setWebinarInfo(info);
            if (callback != null) callback.onSuccess();
        });
    }

    /** Ends the webinar in the live cloud (its REST API's webinar/stop at the setting pelvador.api), as the vendor SDK does. */
    public static void finishBroadcast(String broId, String broToken, final Broadcast broadcast, final RequestCallback callback) {
        new Thread(() -> {
            boolean stopped;
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url(System.getProperty("pelvador.api", "https://e.pelvador.com") + "/api/vhallapi/v2/webinar/stop")
                    .post(new okhttp3.FormBody.Builder().add("webinar_id", String.valueOf(broId))
                            .add("published", String.valueOf(broadcast == null ? 0 : broadcast.publishedSeconds())).build()).build();
            try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
                stopped = response.isSuccessful() && new org.json.JSONObject(response.body().string()).optInt("code") == 200;
            } catch (java.io.IOException | org.json.JSONException e) {
                stopped = false;
            }
            final boolean ok = stopped;
            post(() -> {
                if (broadcast != null) broadcast.setWebinarInfo(null);
                if (ok) {
                    if (callback != null) callback.onSuccess();
                } else {
                    PelvadorCallback.ErrorCallback(callback, 20103, "结束直播失败！");
                }
            });
        }).start();
    }

    private static WebinarInfo room(String id) {
        WebinarInfo info = new WebinarInfo();
        info.webinar_id = id;
        info.join_id = id;
        info.session_id = id;
        info.rtmp_video = "rtmp://live.pelvador.invalid/live/" + id;
        info.video = "http://vod.pelvador.invalid/vod/" + id + ".m3u8";
        info.against_token = id;
        return info;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
