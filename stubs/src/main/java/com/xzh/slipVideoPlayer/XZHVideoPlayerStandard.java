// Stand-in for the slip video player library's com.xzh.slipVideoPlayer.XZHVideoPlayerStandard (library not available).
package com.xzh.slipVideoPlayer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

/**
 * An inline video player: shows thumbImageView until tapped, then plays the set-up url in a
 * VideoView in its place.
 */
public class XZHVideoPlayerStandard extends FrameLayout {

    public ImageView thumbImageView;
    private VideoView videoView;
    private String url;

    public XZHVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public XZHVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
            }
        });
    }

    /** screen and objects (the screen mode and title in the library) change nothing here. */
    public boolean setUp(String url, int screen, Object... objects) {
        if (url != null && url.equals(this.url)) {
            return false;
        }
        release();
        this.url = url;
        return true;
    }

    private void play() {
        if (url == null || videoView != null) {
            return;
        }
        videoView = new VideoView(getContext());
        addView(videoView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        thumbImageView.setVisibility(GONE);
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    /** Releases the playback and shows the thumbnail again. */
    public void release() {
        if (videoView != null) {
            videoView.stopPlayback();
            removeView(videoView);
            videoView = null;
        }
        thumbImageView.setVisibility(VISIBLE);
    }
}
