/*
 * Receives live-service results: the online count, the stop status (1 success, 0 failure) and the
 * chat history list.
 */
package com.bj.healthlive.utils.pelvador;

import com.bj.healthlive.bean.live.LiveChatBean;

import java.util.List;

public interface PelvadorCallback2 {

    void onCount( int count );
    void onStopResult(int status);//微吼关闭直播接口状态码
    void onChatRecords(List<LiveChatBean> mmessage);//微吼聊天室历史消息

}
