// Stand-in for SmartRefreshLayout 1.0.x com.scwang.smartrefresh.layout.footer.ClassicsFooter (unserved library).
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/** A one-line text footer: "loading" while the layout loads more, "no more data" once finished. */
public class ClassicsFooter extends TextView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setLoadmoreFinished(false);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean setLoadmoreFinished(boolean finished) {
        setText(finished ? "没有更多数据了" : "正在加载...");
        return true;
    }
}
