/*
 * Receives callbacks from the Tencent XG push library. Registration, unregistration and tag
 * results are turned into short status texts, which are logged and passed to reportResult. A text
 * message is handed through a Handler to PushMessageStore for saving. If it has a title, content
 * and custom content, it is also shown as a system notification that opens the page named by the
 * url in its custom JSON. A notification click or deletion shows a toast and logs any custom key
 * value.
 */
package com.bj.healthlive.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bj.healthlive.R;
import com.bj.healthlive.common.UrlRouter;
import com.bj.healthlive.ui.main.MainActivity;
import com.bj.healthlive.utils.LogUtils;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends XGPushBaseReceiver {
	public static final String TAG = "TPushReceiver";
	private Intent updateIntent = new Intent("com.qq.xgdemo.activity.UPDATE_LISTVIEW");
	/**
	 * Set by onTextMessage before each save message is sent, because the handler reads it later
	 * when processing that message.
	 */
	private Context appContext;

	@Override
	public void onNotifactionShowedResult(Context context,
                                          XGPushShowedResult notifiShowedRlt) {
	}

	@Override
	public void onUnregisterResult(Context context, int errorCode) {
		LogUtils.log("onUnregisterResult==============");
		if (context == null) {
			return;
		}
		String text = "";
		// Any code other than SUCCESS is reported as a failure, with the code appended.
		if (errorCode == XGPushBaseReceiver.SUCCESS) {
			text = "反注册成功";
		} else {
			text = "反注册失败" + errorCode;
		}
		Log.d("TPushReceiver", text);
		reportResult(context, text);
	}

	@Override
	public void onSetTagResult(Context context, int errorCode, String tagName) {
		if (context == null) {
			return;
		}
		String text = "";
		if (errorCode == XGPushBaseReceiver.SUCCESS) {
			text = "\"" + tagName + "\"设置成功";
		} else {
			text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
		}
		Log.d("TPushReceiver", text);
		reportResult(context, text);
	}

	@Override
	public void onDeleteTagResult(Context context, int errorCode, String tagName) {
		if (context == null) {
			return;
		}
		String text = "";
		if (errorCode == XGPushBaseReceiver.SUCCESS) {
			text = "\"" + tagName + "\"删除成功";
		} else {
			text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
		}
		Log.d("TPushReceiver", text);
		reportResult(context, text);
	}

	@Override
	// 通知点击回调 actionType=2为该消息被清除，actionType=0为该消息被点击
	public void onNotifactionClickedResult(Context context,
                                           XGPushClickedResult message) {
		LogUtils.log("onNotifactionClickedResult==============");
		if (context == null || message == null) {
			return;
		}
		String text = "";
		// The text stays empty when the action is neither a click nor a deletion, but the toast,
		// parsing and reporting still run.
		if (message.getActionType() == XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) {
			// 通知在通知栏被点击
			text = "通知被打开 :" + message;
		} else if (message.getActionType() == XGPushClickedResult.NOTIFACTION_DELETED_TYPE) {
			// 通知被清除
			text = "通知被清除 :" + message;
		}


		Toast.makeText(context,"广播接收到通知被点击:"+message.toString(),
				Toast.LENGTH_SHORT).show();
		String customeContent = message.getCustomContent();
		// Custom content must be JSON; on a parse error the stack trace is printed and the method
		// still logs and reports.
		if (customeContent != null && customeContent.length() != 0) {
			try {
				JSONObject obj = new JSONObject(customeContent);
				// key为前台配置的key
				if (!obj.isNull("key")) {
					String value = obj.getString("key");
					Log.d("TPushReceiver", "get custom value:" + value);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		Log.d("TPushReceiver", text);
		reportResult(context, text);
	}

	@Override
	public void onRegisterResult(Context context, int errorCode,
                                 XGPushRegisterResult message) {
		LogUtils.log("onRegisterResult==============");
		if (context == null || message == null) {
			return;
		}
		String text = "";
		if (errorCode == XGPushBaseReceiver.SUCCESS) {
			text = message + "注册成功";
			// 在这里拿token
			String token = message.getToken();
		} else {
			text = message + "注册失败，错误码：" + errorCode;
		}
		Log.d("TPushReceiver", text);
		reportResult(context, text);
	}

	@Override
	public void onTextMessage(Context context, XGPushTextMessage message) {
		LogUtils.log("onTextMessage==============" +message.toString());

		// Stored first, so the handler, which may run after this call returns, has a context for
		// PushMessageStore.
		appContext = context;
		Message msg = Message.obtain();
		msg.what = MSG_SAVE_MESSAGE;
		msg.obj = message.toString();
		// Saving runs later on the handler's looper, while the notification below is shown right
		// away.
		handler.sendMessage(msg);
		showNotification(context,message);
	}

	private void showNotification(Context context,XGPushTextMessage message) {
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		builder.setSmallIcon(R.mipmap.ic_launcher);
		// If the title, custom content or content is empty, no notification is built and nothing
		// is shown.
		if(TextUtils.isEmpty(message.getTitle()) || TextUtils.isEmpty(message.getCustomContent()) || TextUtils.isEmpty(message.getContent())){
			return;
		}
		builder.setContentTitle(message.getTitle());
		builder.setContentText(message.getContent());
		builder.setAutoCancel(true);

		try {
			JSONObject json = new JSONObject(message.getCustomContent());
			// getString throws when "url" is missing, so such a message shows no notification.
			String url = json.getString("url");
			LogUtils.log("showXczhNotifaction,url===" +url);
			Intent intent = UrlRouter.buildIntent(context, url, "");
			// When the router returns no intent, MainActivity is opened instead, with the extra
			// "tag" set to "1".
			if (intent == null) {
				Log.e("tag", "showXczhNotifaction intent is null error,url" + url);
				intent = new Intent(context, MainActivity.class);
				intent.putExtra("tag", "1");
			}
			// The notification id is also the request code, so each notification keeps its own
			// PendingIntent.
			int id = randomNotificationId();
			PendingIntent pi = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			builder.setContentIntent(pi);

			Notification notification = builder.build();
			NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
			nm.notify(id, notification);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	private int randomNotificationId() {
		// Ids range from 0 to 999; if two notifications draw the same id, notify replaces the
		// earlier one and FLAG_UPDATE_CURRENT overwrites its intent.
		return new Random().nextInt(1000);
	}

	private static final int MSG_SAVE_MESSAGE = 0;
	private static final int MSG_PLACEHOLDER = 1;

	private static int messageSeq = 1;

	/**
	 * Created without an explicit Looper, so messages run on the looper of the thread that
	 * constructs the receiver.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
				// Only MSG_SAVE_MESSAGE is handled; msg.obj holds the push message's toString
				// text.
				case MSG_SAVE_MESSAGE:
					PushMessageStore.getInstance(appContext).saveMessage((String) msg.obj);
					break;
			}
		}
	};

	private void reportResult(Context context, String actionResult) {
	}
}
