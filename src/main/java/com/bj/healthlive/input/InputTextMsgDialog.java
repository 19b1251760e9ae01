/*
 * A chat input dialog: the user types in an EditText and sends with Enter or the send button. The
 * text is posted on MainThreadBus as "send_chat" only if it fits in 160 UTF-8 bytes, and the
 * dialog closes either way. It also closes on Back, on a tap on its outer layout, or when the soft
 * keyboard is seen to go away. show opens the keyboard after a short delay, and every dismiss
 * hides it first.
 */
package com.bj.healthlive.input;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bj.healthlive.R;
import com.bj.healthlive.event.MainThreadBus;

import java.io.UnsupportedEncodingException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

public class InputTextMsgDialog extends Dialog {

    private static final String TAG = InputTextMsgDialog.class.getSimpleName();
    private final String filterChars = "[`~@#$%^&*()-_+=|{}':;,/.<>\uffe5\u2026\uff08\uff09\u2014\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001]";

    /**
     * Keyboard height from the previous layout pass; starting at 0 means the first pass cannot
     * look like a keyboard closing.
     */
    private int lastKeyboardHeight = 0;

    private Context context;
    private Pattern filterPattern = Pattern.compile(filterChars);
    private EditText inputEditText;
    private InputMethodManager inputMethodManager;
    private Button sendButton;

    public InputTextMsgDialog(Context context, int theme, InputMethodManager inputMethodManager) {
        super(context, theme);
        this.context = context;
        this.inputMethodManager = inputMethodManager;
        initViews();
    }


    private void initViews() {
        setContentView(R.layout.input_text_dialog);
        inputEditText = (EditText) findViewById(R.id.liveroom_comment_et);
        sendButton = (Button) findViewById(R.id.tv_num_newlive);
        inputEditText.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean flag = false;
                Log.e("===键盘检测event", event.toString());
                Log.e("==键盘检测", keyCode + "");
                // Back dismisses on both its down and up events, and the listener returns false so
                // the event is not consumed.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    InputTextMsgDialog.this.dismiss();
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:

                            if (inputEditText.getText().length() > 0) {
                                sendButton.setEnabled(true);
                                sendMessage(inputEditText.getText().toString());
                                inputMethodManager.showSoftInput(inputEditText, InputMethodManager.SHOW_FORCED);
                                inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
                                InputTextMsgDialog.this.dismiss();
                            } else {
                                sendButton.setEnabled(false);
                            }
                            flag = true;
                            break;

                        default:
                            break;
                    }
                }
                return flag;
            }
        });
        // Same send-and-close sequence as Enter, but an empty field is simply ignored.
        sendButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (inputEditText.getText().length() > 0) {
                    sendMessage(inputEditText.getText().toString());
                    inputMethodManager.showSoftInput(inputEditText, InputMethodManager.SHOW_FORCED);
                    inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
                    InputTextMsgDialog.this.dismiss();
                }
            }
        });
        final RelativeLayout ll = (RelativeLayout) findViewById(R.id.liveroom_sendmsg_ll);
        ViewTreeObserver vto = ll.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            // 当键盘弹出隐藏的时候会 调用此方法。
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                // Keyboard height is the root view height minus the bottom of the visible frame.
                // Example: root 1920 and visible bottom 1120 give 800. Once the keyboard hides,
                // the bottom returns to 1920, giving 0 after a positive value, which dismisses the
                // dialog.
                int keyboardHeight = screenHeight - r.bottom;
                if (keyboardHeight <= 0 && lastKeyboardHeight > 0) {
                    inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
                    InputTextMsgDialog.this.dismiss();
                }
                // Stored on every pass, so only the change from shown to hidden triggers a
                // dismiss.
                lastKeyboardHeight = keyboardHeight;
            }
        });
        ll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
                InputTextMsgDialog.this.dismiss();
            }
        });
    }

    /**
     * Moves the cursor to the end of the new text; atText must not be null.
     */
    public void setInputText(String atText) {
        inputEditText.setText(atText);
        inputEditText.setSelection(atText.length());
    }

    @Override
    public void dismiss() {
        Log.i(TAG, "InputTextMsgDialog dismiss()");
        // Runs before the window goes away, so every dismiss path, including Back and the layout
        // listener, also asks for the keyboard to hide.
        inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        super.dismiss();
    }

    @Override
    public void cancel() {
        Log.i(TAG, "InputTextMsgDialog cancel()");
        super.cancel();
    }

    /**
     * Measures UTF-8 bytes, not characters: 160 ASCII letters pass, but 54 characters of three
     * bytes each make 162 and are rejected with a toast. Empty text and an encoding failure post
     * nothing.
     */
    private void sendMessage(String msg) {
        if (msg.length() == 0) {
            return;
        }
        try {
            int length = msg.getBytes("utf8").length;
            if (length > 160) {
                Toast.makeText(context, "消息过长", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }
        MainThreadBus.getInstance().post("send_chat", msg);
    }

    @Override
    public void show() {
        super.show();
        // After 100 ms a Timer thread requests the keyboard for the field, giving the just-shown
        // window time to be laid out. It then cancels the timer so its thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) inputEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(inputEditText, 0);
                timer.cancel();
            }
        }, 100);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
