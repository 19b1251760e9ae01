// Stand-in for the live SDK's com.pelvador.business.widget.ContainerLayout: the layout a player draws into.
package com.pelvador.business.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelvador.vhalllive.playlive.GLPlayInterface;

public class ContainerLayout extends RelativeLayout {
    private ReFixListener reFixListener;

    public ContainerLayout(Context context) {
        super(context);
    }

    public ContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReFix(ReFixListener listener) {
        reFixListener = listener;
    }

    /** A new size (e.g. after rotation) asks the player to fit its picture again. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (reFixListener != null) reFixListener.onReFix();
    }

    public void addView(GLPlayInterface playView) {
        if (playView instanceof View) addView((View) playView);
    }

    public void removeView(GLPlayInterface playView) {
        if (playView instanceof View) removeView((View) playView);
    }

    public interface ReFixListener {
        void onReFix();
    }
}
