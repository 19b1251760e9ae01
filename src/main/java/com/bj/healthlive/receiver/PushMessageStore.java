package com.bj.healthlive.receiver;

import android.content.Context;

import com.bj.healthlive.application.HealthApplication;
import com.bj.healthlive.bean.realm.pushMessage;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.utils.LogUtils;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * 推送消息存储器，采用Realm保存消息。
 *
 */

public class PushMessageStore {
    private Context context;
    private static PushMessageStore instance;

    public PushMessageStore(Context context) {
        this.context = context;
    }

    /**
     * This lazy singleton is not synchronized. Only the first context passed is kept, and later
     * ones are ignored.
     */
    public static PushMessageStore getInstance(Context context) {
        if (instance == null)
            instance = new PushMessageStore(context);
        return instance;
    }

    /**
     * Nothing is stored when getCurrentPage returns null.
     */
    public static void saveMessage(String msg) {
        RealmManager realmManager = HealthApplication.getCurrentPage();
        synchronized (PushMessageStore.class) {
            pushMessage pushMessage = new pushMessage();
            pushMessage.setContent(msg);
            pushMessage.setMsgtype(0);
            pushMessage.setRead(0);
            // Ids span 1,000,000 to 9,999,999. A random value of 0.5 gives 5,500,000. Ids are
            // random, so they are not unique.
            String id = String.valueOf((int)((Math.random()*9+1)*1000000));
            LogUtils.log("msgid====="+id);
            pushMessage.setMsgid(id);
            if (realmManager!=null){
                realmManager.getRealm().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.copyToRealmOrUpdate(pushMessage);
                    }
                });
                // All unread (read == 0) messages are read back only to be logged.
                RealmResults<pushMessage> pushMessages= realmManager.getRealm().where(pushMessage.class).equalTo("read",0).findAll();
                for (int i=0;i<pushMessages.size();i++){

                    LogUtils.log("msgid="+pushMessages.get(i).getMsgid()+"content="+pushMessages.get(i).getContent());
                }
            }
        }
    }

}
