/*
 * Turns a JSON chat-room message body into a MessageModel, choosing which fields to read by its
 * integer messageType. Type 1 is read twice, once as a generic map and once bound to
 * ReciverGiftBean for sender and gift details, while types 2 to 5 copy the same four raw fields
 * into an ImLiveBean tagged with the type. A body with no messageType or with any other value
 * yields null. The private getters read loosely typed map values and fall back to 0 or an empty
 * string when a key is missing or unparsable.
 */
package com.bj.healthlive.utils.im;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bj.healthlive.bean.ImLiveBean;
import com.bj.healthlive.bean.ReciverGiftBean;
import com.bj.healthlive.ui.live.model.GiftMessage;
import com.bj.healthlive.ui.live.model.MessageModel;
import com.bj.healthlive.ui.live.model.UserMessage;
import com.bj.healthlive.utils.AppLog;
import com.bj.healthlive.utils.LogUtils;

import java.util.Map;

public class MessageParser {

    private static final String TAG = "message";

    public static MessageModel parseMessage(String body) {
        LogUtils.log("getMsgModel body " +body);
        // Read first as an untyped map so messageType can be checked before binding to any bean.
        Map<String, Object> map = JSON.parseObject(body, Map.class);
        Object messageType = map.get("messageType");
        MessageModel msgModel = null;
        if (messageType != null) {
            LogUtils.log("messageType "+messageType);
            msgModel = new MessageModel();
            // Requires messageType to be a JSON integer so the cast to Integer holds.
            msgModel.setMessageType((Integer) messageType);
            if (msgModel.getMessageType() == 1) {
                // Second parse of the same body binds the nested senderInfo and giftInfo objects;
                // both must be present because their getters are used without null checks.
                ReciverGiftBean reciverGiftBean = JSON.parseObject(body, new TypeReference<ReciverGiftBean>() {});
                UserMessage userMessage = new UserMessage();
                userMessage.setAvatar(reciverGiftBean.getSenderInfo().getAvatar());
                userMessage.setUserName(reciverGiftBean.getSenderInfo().getUserName());
                userMessage.setUserId(reciverGiftBean.getSenderInfo().getUserId());
                msgModel.setSenderInfo(userMessage);
                switch (msgModel.getMessageType()) {
                    case 0:
                        msgModel.setRewardTotal(getDouble(map,"rewardTotal"));
                        break;
                    case 1:
                        GiftMessage giftMessage = new GiftMessage();
                        giftMessage.setSmallImgPath(reciverGiftBean.getGiftInfo().getSmallimgPath());
                        giftMessage.setTime(reciverGiftBean.getGiftInfo().getTime());
                        giftMessage.setContinuousCount(reciverGiftBean.getGiftInfo().getContinuousCount());
                        giftMessage.setCount(reciverGiftBean.getGiftInfo().getCount());
                        giftMessage.setGiftId(reciverGiftBean.getGiftInfo().getGiftId());
                        giftMessage.setName(reciverGiftBean.getGiftInfo().getName());
                        msgModel.setGiftInfo(giftMessage);
                        // Both code and giftCount take the same top-level giftCount value.
                        msgModel.setCode(reciverGiftBean.getGiftCount());
                        msgModel.setGiftCount(reciverGiftBean.getGiftCount());
                        // Read through getString, so a missing key gives "" and a number such as
                        // 17 becomes "17".
                        msgModel.setCourseId( getString(map,"courseId"));
                        Log.e("tag", "smallpath="+msgModel.getGiftInfo().getSmallImgPath());
                        break;
                    case 2:
                        msgModel.setCode(getInt(map, "onlineCount"));
                        break;
                    case 3:
                        msgModel.setCode(getInt(map, "giftCount"));
                        break;
                    case 4:
                        msgModel.setGiftInfo(getObject(map, "giftInfo", GiftMessage.class));
                        break;
                    default:
                        msgModel = null;
                        break;
                }

            }else if (msgModel.getMessageType() == 2) {
                // The casts expect rewardInfo, rewardTotal and senderInfo as JSON strings and
                // sendTime as a Long; an absent string key leaves null in that field.
                ImLiveBean imLiveBean = new ImLiveBean();
                imLiveBean.setMessageType(2);
                imLiveBean.setRewardInfo((String) map.get("rewardInfo"));
                imLiveBean.setRewardTotal( (String)map.get( "rewardTotal"));
                imLiveBean.setSenderInfo((String) map.get("senderInfo"));
                imLiveBean.setSendTime((Long) map.get("sendTime"));
                msgModel.setLiveBean(imLiveBean);
            }else if (msgModel.getMessageType()  == 3) {
                ImLiveBean imLiveBean = new ImLiveBean();
                imLiveBean.setMessageType(3);
                imLiveBean.setRewardInfo((String) map.get("rewardInfo"));
                imLiveBean.setRewardTotal( (String)map.get("rewardTotal"));
                imLiveBean.setSenderInfo( (String)map.get( "senderInfo"));
                imLiveBean.setSendTime((Long) map.get("sendTime"));
                msgModel.setLiveBean(imLiveBean);
            }else if (msgModel.getMessageType()  == 4) {
                ImLiveBean imLiveBean = new ImLiveBean();
                imLiveBean.setMessageType(4);
                imLiveBean.setRewardInfo( (String)map.get( "rewardInfo"));
                imLiveBean.setRewardTotal( (String)map.get("rewardTotal") );
                imLiveBean.setSenderInfo((String) map.get("senderInfo"));
                imLiveBean.setSendTime((Long) map.get("sendTime"));
                msgModel.setLiveBean(imLiveBean);
            }else if (msgModel.getMessageType() ==5 ) {
                ImLiveBean imLiveBean = new ImLiveBean();
                imLiveBean.setMessageType( 5);
                imLiveBean.setRewardInfo((String) map.get( "rewardInfo"));
                imLiveBean.setRewardTotal( (String)map.get("rewardTotal") );
                imLiveBean.setSenderInfo((String) map.get("senderInfo"));
                imLiveBean.setSendTime((Long) map.get("sendTime"));
                msgModel.setLiveBean(imLiveBean);
            }
          else {
                // Any messageType outside 1 to 5 gives no model.
                msgModel = null;
            }
        }
        return msgModel;
    }

    /**
     * Accepts the value either as a nested JSON object, which fastjson hands back as a Map and is
     * re-serialized before binding to cls, or as a string holding JSON; any other type or a
     * missing key gives null.
     */
    private static <T> T getObject(Map<String, Object> map, String key, Class<T> cls) {
        Object source = map.get(key);
        LogUtils.log("object " +source);
        if (source != null && source instanceof Map) {
            String mapJson = JSON.toJSONString((Map)source);
            return JSON.parseObject(mapJson, cls);
        }else if (source != null && source instanceof String){
            return JSON.parseObject((String) source, cls);
        }
        return null;
    }

    /**
     * Converts through the value's text, so 12 or "12" gives 12, while "12.5" or "abc" throws
     * inside, is logged, and gives 0 like a missing key.
     */
    private static int getInt(Map<String, Object> map, String key) {
        Object intValue = map.get(key);
        if (intValue != null) {
            AppLog.error(TAG, key + " " + intValue);
            try {
                return Integer.valueOf(String.valueOf(intValue));
            } catch (Exception ex) {
                AppLog.logThrowable(TAG, ex);
            }
        }
        return 0;
    }
    /**
     * Any present value becomes its text, e.g. 3.5 gives "3.5"; a missing key gives the empty
     * string.
     */
    private static String getString(Map<String, Object> map, String key) {
        Object intValue = map.get(key);
        if (intValue != null) {
            LogUtils.log(key + " " + intValue);
            try {
                return String.valueOf(intValue);
            } catch (Exception ex) {
                AppLog.logThrowable(TAG, ex);
            }
        }
        return "";
    }
    /**
     * Parses the value's text, so 7 gives 7.0 and "3.5" gives 3.5; unparsable text is logged and,
     * like a missing key, gives 0.
     */
    private static double getDouble(Map<String, Object> map, String key) {
        Object intValue = map.get(key);
        if (intValue != null) {
            LogUtils.log(key + " " + intValue);
            try {
                return Double.valueOf(String.valueOf(intValue));
            } catch (Exception ex) {
                AppLog.logThrowable(TAG, ex);
            }
        }
        return 0;
    }

}
