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

    /** joinId is the room id here (PelvadorSDK sets join_id to it); keyword filters the text when non-empty. */
    public void getCommentHistory(String joinId, String keyword, String pageSize, String pos, final ChatServer.ChatRecordCallback callback) {
        final List<ChatServer.ChatInfo> page = new ArrayList<>();
        int from = Integer.parseInt(pos), size = Integer.parseInt(pageSize);
        synchronized (UserInfoRepository.comments) {
            List<ChatServer.ChatInfo> all = UserInfoRepository.comments.get(joinId);
            if (all != null) {
                for (ChatServer.ChatInfo i : all) {
                    if (keyword == null || keyword.isEmpty() || i.msgData.text.contains(keyword)) page.add(i);
                }
            }
        }
        final List<ChatServer.ChatInfo> result = new ArrayList<>(page.subList(Math.min(from, page.size()), Math.min(from + size, page.size())));
        new Handler(Looper.getMainLooper()).post(() -> callback.onDataLoaded(result));
    }
}
