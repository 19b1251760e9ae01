/*
 * Bottom dialog offering to save a photo. newInstance places the photo URL in the arguments and
 * onCreate reads it back. The save button passes that URL to SaveListener before dismissing, while
 * cancel only dismisses.
 */
package com.bj.healthlive.ui.physician.dialog;

import android.os.Bundle;
import android.view.View;

import com.bj.healthlive.R;
import com.bj.healthlive.widget.BaseBottomDialog;

public class SavePhotoDialog extends BaseBottomDialog implements View.OnClickListener{
    /**
     * Argument key shared by newInstance and onCreate; because the URL travels in the arguments
     * Bundle, it is available again when the fragment is recreated.
     */
    static final String KEY_PHOTO_URL="key_photo_url";
    private String photoUrl;

    private SaveListener listener;
    public static SavePhotoDialog newInstance(String photoUrl){
        SavePhotoDialog dialog=new SavePhotoDialog();
        Bundle bundle=new Bundle();
        bundle.putString(KEY_PHOTO_URL,photoUrl);
        dialog.setArguments(bundle);
        return dialog;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photoUrl=getArguments().getString(KEY_PHOTO_URL);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_save_photo;
    }

    @Override
    public void initViews(View view) {
        view.findViewById(R.id.tv_save).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public float getDimAmount() {
        return 0.5f;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                this.dismiss();
                break;
            case R.id.tv_save:
                // setListener must have been called before the save button is tapped, since
                // listener is used here without a null check.
                listener.onSave(photoUrl);
                this.dismiss();
                break;
        }
    }

    public void setListener(SaveListener listener){
        this.listener=listener;
    }

    public interface SaveListener{
        void onSave(String imageUrl);
    }
}
