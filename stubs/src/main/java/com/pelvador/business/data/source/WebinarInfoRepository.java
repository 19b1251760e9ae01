// Stand-in for the live SDK's com.pelvador.business.data.source.WebinarInfoRepository: pages of the in-memory comments.
package com.pelvador.business.data.source;

import android.os.Handler;
import android.os.Looper;

import com.pelvador.business.ChatServer;
import com.pelvador.business.data.source.remote.WebinarInfoRemoteDataSource;

import java.util.ArrayList;
import java.util.List;

public class WebinarInfoRepository {
    private static final WebinarInfoRepository INSTANCE = new WebinarInfoRepository();

    public static WebinarInfoRepository getInstance(WebinarInfoRemoteDataSource remote) {
        return INSTANCE;
    }

    /**
     * joinId is the room id here (PelvadorSDK sets join_id to it); the app passes the room id as
     * keyword too, so it filters nothing. The record is the room's live chat, then the comments
     * made on its playback.
     */
    public void getCommentHistory(String joinId, String keyword, String pageSize, String pos, final ChatServer.ChatRecordCallback callback) {
        final List<ChatServer.ChatInfo> page = new ArrayList<>(ChatServer.record(joinId));
        int from = Integer.parseInt(pos), size = Integer.parseInt(pageSize);
        synchronized (UserInfoRepository.comments) {
            List<ChatServer.ChatInfo> all = UserInfoRepository.comments.get(joinId);
            if (all != null) page.addAll(all);
        }
        final List<ChatServer.ChatInfo> result = new ArrayList<>(page.subList(Math.min(from, page.size()), Math.min(from + size, page.size())));
        // As the cloud does, a page with no comments is reported as a failure, not as an empty list.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result.isEmpty()) callback.onFailed(20006, "暂无数据");
            else callback.onDataLoaded(result);
        });
    }
}
