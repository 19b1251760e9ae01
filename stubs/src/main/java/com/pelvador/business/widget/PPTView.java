// Stand-in for the live SDK's com.pelvador.business.widget.PPTView: a document renderer that draws nothing.
package com.pelvador.business.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.pelvador.business.MessageServer;

import java.util.List;

public class PPTView extends View {
    public PPTView(Context context) {
        super(context);
    }

    public PPTView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStep(MessageServer.MsgInfo info) {
    }

    public void setSteps(String host, List<MessageServer.MsgInfo> list) {
    }
}
