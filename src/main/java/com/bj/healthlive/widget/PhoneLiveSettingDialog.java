/*
 * Shows a dimmed bottom sheet of live-stream controls (beauty, camera switch, audio mute and
 * filter choice) and forwards each one to one OnLiveSettingListener. The muted flag, set by the
 * caller, picks the audio icon on resume and decides which value a tap on the audio control sends.
 * Filter radio buttons map to positions 0 to 5. The beauty control toggles a level panel, and
 * onResume hides that panel again. Beyond muted, the dialog holds no camera or audio state of its
 * own.
 */
package com.bj.healthlive.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.bj.healthlive.R;
import com.bj.healthlive.utils.LogUtils;

public class PhoneLiveSettingDialog extends BaseBottomDialog implements View.OnClickListener {
    @Override
    public float getDimAmount() {
        return 0.5f;
    }

    private LinearLayout bgView;
    private LinearLayout beautyView, camChangeView, audioView;
    private OnLiveSettingListener listener;
    private ImageView audioIcon;
    private boolean muted;
    private LinearLayout beautyLevelView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_live_setting_layout;
    }

    /**
     * Affects the icon at the next onResume, not at once.
     */
    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    @Override
    public void initViews(View view) {
        bgView = (LinearLayout) view.findViewById(R.id.ll_bg);
        bgView.setOnClickListener(this);
        beautyView = (LinearLayout) view.findViewById(R.id.ll_beauty);
        beautyView.setOnClickListener(this);
        camChangeView = (LinearLayout) view.findViewById(R.id.ll_camchange);
        camChangeView.setOnClickListener(this);
        audioView = (LinearLayout) view.findViewById(R.id.ll_contrl_audio);
        audioView.setOnClickListener(this);
        // The tag follows the audio state shown as "normal" or "mute"; only the log line in
        // onResume reads it.
        audioView.setTag("normal");
        audioIcon = (ImageView) view.findViewById(R.id.iv_audio);
        beautyLevelView = (LinearLayout) view.findViewById(R.id.ll_beaty_level);
        RadioGroup filterGroup = (RadioGroup) view.findViewById(R.id.rg_filter);
        // Each radio id maps to its index, from radio_0 sending 0 up to radio_5 sending 5; other
        // ids send nothing.
        filterGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_0) {
                    if (listener != null) {
                        listener.onFilterChanged(0);
                    }
                } else if (checkedId == R.id.radio_1) {
                    if (listener != null) {
                        listener.onFilterChanged(1);
                    }
                } else if (checkedId == R.id.radio_2) {
                    if (listener != null) {
                        listener.onFilterChanged(2);
                    }
                } else if (checkedId == R.id.radio_3) {
                    if (listener != null) {
                        listener.onFilterChanged(3);
                    }
                } else if (checkedId == R.id.radio_4) {
                    if (listener != null) {
                        listener.onFilterChanged(4);
                    }
                } else if (checkedId == R.id.radio_5) {
                    if (listener != null) {
                        listener.onFilterChanged(5);
                    }
                }
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtils.log("onResume " + audioView.getTag());
        // Each time the dialog comes back, it reapplies the icon from muted and collapses the
        // beauty level panel.
        if (muted) {
            audioIcon.setImageResource(R.drawable.ic_close_audio);
        } else {
            audioIcon.setImageResource(R.drawable.ic_audio);
        }
        beautyLevelView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_bg:
                if (listener != null) {
                    listener.onBackgroundClick();
                }
                break;
            case R.id.ll_beauty:
                // Toggles the panel here and still tells the listener. For example, a hidden panel
                // becomes visible and onBeautyClick fires.
                if (beautyLevelView.getVisibility() == View.VISIBLE) {
                    beautyLevelView.setVisibility(View.GONE);
                } else {
                    beautyLevelView.setVisibility(View.VISIBLE);
                }
                if (listener != null) {
                    listener.onBeautyClick();
                }
                break;
            case R.id.ll_camchange:
                if (listener != null) {
                    listener.onCameraChange();
                }
                break;
            case R.id.ll_contrl_audio:
                // Example: with muted false, the closed-audio icon is shown and
                // onAudioToggle(true) is sent. muted itself is not changed here.
                if (muted) {
                    audioIcon.setImageResource(R.drawable.ic_audio);
                    audioView.setTag("normal");
                    if (listener != null) {
                        listener.onAudioToggle(false);
                    }
                } else {
                    audioIcon.setImageResource(R.drawable.ic_close_audio);
                    audioView.setTag("mute");
                    if (listener != null) {
                        listener.onAudioToggle(true);
                    }
                }
                break;
        }
    }

    public void setOnSettingListener(OnLiveSettingListener listener) {
        this.listener = listener;
    }

    public interface OnLiveSettingListener {
        void onFilterChanged(int position);

        void onCameraChange();

        void onAudioToggle(boolean mute);

        void onBackgroundClick();

        void onBeautyClick();
    }
}
