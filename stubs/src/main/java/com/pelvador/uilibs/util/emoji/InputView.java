// Stand-in for the live SDK UI library's com.pelvador.uilibs.util.emoji.InputView: a chat input bar at the foot of the window.
package com.pelvador.uilibs.util.emoji;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/** A hidden text field with a send button; the send button hands the text to the listener and clears it. */
public class InputView {
    private final LinearLayout contentView;
    private final EditText editText;
    private SendMsgClickListener sendListener;

    public InputView(Activity activity, int keyboardHeight, int keyboardHeightLandscape) {
        contentView = new LinearLayout(activity);
        contentView.setVisibility(View.GONE);
        editText = new EditText(activity);
        contentView.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(activity);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String msg = editText.getText().toString();
            if (sendListener != null && !msg.trim().isEmpty()) {
                sendListener.onSendClick(msg, null);
                editText.setText("");
            }
        });
        contentView.addView(send);
    }

    public void add2Window(Activity activity) {
        if (contentView.getParent() == null) {
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(contentView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    public View getContentView() {
        return contentView;
    }

    public void dismiss() {
        contentView.setVisibility(View.GONE);
    }

    public void setClickCallback(ClickCallback callback) {
    }

    public void setOnSendClickListener(SendMsgClickListener listener) {
        sendListener = listener;
    }

    public void setOnHeightReceivedListener(KeyboardHeightListener listener) {
    }

    public interface ClickCallback {
        void onEmojiClick();
    }

    public interface SendMsgClickListener {
        void onSendClick(String msg, InputUser user);
    }

    public interface KeyboardHeightListener {
        /** type 1 is portrait. */
        void onHeightReceived(int type, int height);
    }
}
