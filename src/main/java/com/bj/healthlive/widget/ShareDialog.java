/*
 * Presents a bottom sheet with four share targets and a cancel entry. All five views share one
 * click handler, which forwards a share choice to a ShareListener and closes the sheet only on
 * cancel.
 */
package com.bj.healthlive.widget;

import android.view.View;
import android.widget.TextView;

import com.bj.healthlive.R;

/**
 * @desc 分享底部弹出框
 */
public class ShareDialog extends BaseBottomDialog implements View.OnClickListener {

    TextView wechatButton;
    TextView friendsButton;
    TextView qqZoneButton;
    TextView weiboButton;
    TextView cancelButton;
    private ShareListener listener;

    public int getLayoutId() {
        return R.layout.item_share_dialog;
    }


    public void initViews(View view) {
        wechatButton = (TextView) view.findViewById(R.id.tv_wechat_share);
        friendsButton = (TextView) view.findViewById(R.id.tv_friends_share);
        qqZoneButton = (TextView) view.findViewById(R.id.tv_qqspace_share);
        weiboButton = (TextView) view.findViewById(R.id.tv_microblog_share);
        cancelButton = (TextView) view.findViewById(R.id.tv_cancel);

        wechatButton.setOnClickListener(this);
        friendsButton.setOnClickListener(this);
        qqZoneButton.setOnClickListener(this);
        weiboButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public float getDimAmount() {
        // A darker backdrop than the base default of 0.2.
        return 0.5F;
    }

    @Override
    public void onClick(View v) {
        // A share click calls the listener without a null check, so setListener must be called
        // before the sheet is used. Share clicks leave the sheet open; only cancel dismisses it.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_wechat_share:
                listener.onWechatShare();
                break;
            case R.id.tv_friends_share:
                listener.onFriendsShare();
                break;
            case R.id.tv_qqspace_share:
                listener.onQqZoneShare();
                break;
            case R.id.tv_microblog_share:
                listener.onWeiboShare();
                break;
            default:
                break;
        }
    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    public interface ShareListener {
        void onWechatShare();
        void onFriendsShare();
        void onQqZoneShare();
        void onWeiboShare();
    }
}
