/*
 * Builds a chat input popup on top of InputPopupWindow that hands trimmed, non-blank text to one
 * OnSendListener. The send button follows whether the field holds any text. The keyboard's send
 * action (or Enter) and the button both run the same trimmed-text check before onSend fires. The
 * field keeps its text after onSend.
 */
package com.bj.healthlive.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bj.healthlive.R;

public class LiveChatSendPopWindow extends InputPopupWindow {
    private OnSendListener sendListener;

    public LiveChatSendPopWindow(Context context) {
        super(context, R.layout.activity_livechat_send_popwindow);
        // The superclass sets contentView from the layout passed to super, so the views are looked
        // up only after that call.
        setUpSendViews();
    }

    private void setUpSendViews() {
        final Button sendButton = (Button) contentView.findViewById(R.id.tv_send);
        final EditText editText = (EditText) contentView.findViewById(R.id.et_content);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any character enables the button, spaces included. The send paths apply the
                // stricter trimmed check, so a message of only spaces enables the button but sends
                // nothing.
                if (TextUtils.isEmpty(editText.getText())) {
                    sendButton.setEnabled(false);
                } else {
                    sendButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Some keyboards report Enter as a KeyEvent instead of IME_ACTION_SEND. The event
                // is null for plain IME actions, which is why it is checked before getKeyCode.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                        String content = editText.getText().toString().trim();
                        if (sendListener != null) {
                            sendListener.onSend(content);
                        }
                    }
                    // The action is consumed even when nothing is sent, so blank input does not
                    // fall through to the default Enter handling.
                    return true;
                }
                return false;
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                    String content = editText.getText().toString().trim();
                    if (sendListener != null) {
                        sendListener.onSend(content);
                    }
                }
            }
        });
    }

    /**
     * Only one listener is kept; a later call replaces it.
     */
    public void setListener(OnSendListener listener) {
        this.sendListener = listener;
    }

    public interface OnSendListener {
        void onSend(String content);
    }

}
