// Stand-in for the live SDK's com.pelvador.business.data.source.UserInfoRepository: playback comments kept in memory.
package com.pelvador.business.data.source;

import android.os.Handler;
import android.os.Looper;

import com.pelvador.business.ChatServer;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.source.local.UserInfoLocalDataSource;
import com.pelvador.business.data.source.remote.UserInfoRemoteDataSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfoRepository {
    private static final UserInfoRepository INSTANCE = new UserInfoRepository();
    /** Comments by webinar id, oldest first; WebinarInfoRepository reads them back. */
    static final Map<String, List<ChatServer.ChatInfo>> comments = new HashMap<>();

    public static UserInfoRepository getInstance(UserInfoRemoteDataSource remote, UserInfoLocalDataSource local) {
        return INSTANCE;
    }

    public void sendComment(String webinarId, String content, String userId, final RequestCallback callback) {
        ChatServer.ChatInfo info = new ChatServer.ChatInfo();
        info.event = "msg";
        info.account_id = userId;
        info.user_name = PelvadorSDK.user != null ? PelvadorSDK.user.nick_name : userId;
        info.id = String.valueOf(System.currentTimeMillis());
        info.msgData.text = content;
        synchronized (comments) {
            if (!comments.containsKey(webinarId)) comments.put(webinarId, new ArrayList<ChatServer.ChatInfo>());
            comments.get(webinarId).add(info);
        }
        new Handler(Looper.getMainLooper()).post(() -> { if (callback != null) callback.onSuccess(); });
    }
}
