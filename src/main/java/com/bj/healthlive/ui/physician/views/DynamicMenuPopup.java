/*
 * Shows a dropdown menu for picking one of six categories, kept as one shared popup per Context.
 * Callers chain getInstance, setType, setAnchor and setDismissCallback, call build, then call
 * show. build inflates the layout, binds the tabs, marks the selected tab and sets the content
 * view, so it must run before show. Tapping a different tab updates the selection and title, then
 * dismisses. On every dismiss the current type and title go to the callback.
 */
package com.bj.healthlive.ui.physician.views;

import android.content.Context;
import android.support.v4.widget.PopupWindowCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bj.healthlive.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class DynamicMenuPopup extends PopupWindow implements View.OnClickListener {

    /**
     * The annotation has no members and no value list, so it only documents intent; the compiler
     * accepts any int here.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MenuType {
    }

    /**
     * These values run from 0x10001 to 0x10006, and updateSelection and onClick switch on them.
     */
    public static final int TYPE_ALL = 0x10001;
    public static final int TYPE_LIVE = 0x10002;
    public static final int TYPE_COURSE = 0x10003;
    public static final int TYPE_CONSILIA = 0x10004;
    public static final int TYPE_ARTICLE = 0x10005;
    public static final int TYPE_OTHER = 0x10006;

    /**
     * A single shared popup. Later calls with the same Context get the same instance; a call with a
     * different Context replaces it.
     */
    private static DynamicMenuPopup instance;

    private Context context;
    private int selectedType;
    private View anchor;

    private TextView allTab;
    private TextView liveTab;
    private TextView courseTab;
    private TextView consiliaTab;
    private TextView articleTab;
    private TextView otherTab;

    /**
     * Only updateSelection sets this. It stays null when selectedType matches none of the six
     * constants.
     */
    String title;

    /**
     * This runs on any dismiss, including an outside tap, so the callback may get the same type it
     * started with.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            if (dismissCallback != null) {
                dismissCallback.onDismiss(selectedType, title);
            }
        }
    };

    private DynamicMenuPopup(Context ctx) {
        context = ctx;
    }

    public static DynamicMenuPopup getInstance(Context ctx) {
        // Contexts are compared by identity. A different Context discards the old popup along with
        // its type, anchor and callback.
        if (instance == null || instance.context != ctx) {
            instance = new DynamicMenuPopup(ctx);
        }

        return instance;
    }

    public DynamicMenuPopup setType(@MenuType int type) {
        selectedType = type;
        return this;
    }

    public DynamicMenuPopup setAnchor(View anchorView) {
        anchor = anchorView;
        return this;
    }

    public DynamicMenuPopup setDismissCallback(DismissCallback callback) {
        dismissCallback = callback;
        return this;
    }

    public void show() {
        // This shows whatever the shared instance is now, which is not this object if a different
        // Context has replaced it since.
        PopupWindowCompat.showAsDropDown(instance, anchor, 0, 0, Gravity.LEFT);
    }

    public DynamicMenuPopup build() {
        // The layout is inflated with no parent, so its root layout params are dropped; width and
        // height are set explicitly below.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_dynamic_menu, null);
        bindViews(view);
        bindClickListeners(view);
        // updateSelection reads the tab fields, so bindViews must run first.
        updateSelection();

        instance.setContentView(view);
        instance.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        instance.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable lets a tap outside the popup or the back key
        // dismiss it.
        instance.setFocusable(true);
        instance.setTouchable(true);
        instance.setOutsideTouchable(true);
        instance.setOnDismissListener(dismissListener);

        return instance;
    }

    private void bindViews(View view) {
        allTab = (TextView) view.findViewById(R.id.dynamic_all);
        liveTab = (TextView) view.findViewById(R.id.dynamic_live);
        courseTab = (TextView) view.findViewById(R.id.dynamic_course);
        consiliaTab = (TextView) view.findViewById(R.id.dynamic_consilia);
        articleTab = (TextView) view.findViewById(R.id.dynamic_article);
        otherTab = (TextView) view.findViewById(R.id.dynamic_other);
    }

    private void bindClickListeners(View view) {
        if (view != null) {
            view.findViewById(R.id.dynamic_all).setOnClickListener(this);
            view.findViewById(R.id.dynamic_live).setOnClickListener(this);
            view.findViewById(R.id.dynamic_course).setOnClickListener(this);
            view.findViewById(R.id.dynamic_consilia).setOnClickListener(this);
            view.findViewById(R.id.dynamic_article).setOnClickListener(this);
            view.findViewById(R.id.dynamic_other).setOnClickListener(this);
        }
    }

    private void updateSelection() {
        allTab.setSelected(selectedType == TYPE_ALL);
        liveTab.setSelected(selectedType == TYPE_LIVE);
        courseTab.setSelected(selectedType == TYPE_COURSE);
        consiliaTab.setSelected(selectedType == TYPE_CONSILIA);
        articleTab.setSelected(selectedType == TYPE_ARTICLE);
        otherTab.setSelected(selectedType == TYPE_OTHER);

        // There is no default case, so an unknown type keeps the previous title.
        switch (selectedType) {
            case TYPE_ALL:
                title = "\u5168\u90e8\u52a8\u6001";
                break;
            case TYPE_LIVE:
                title = "\u76f4\u64ad\u52a8\u6001";
                break;
            case TYPE_COURSE:
                title = "\u8bfe\u7a0b\u52a8\u6001";
                break;
            case TYPE_CONSILIA:
                title = "\u533b\u6848\u52a8\u6001";
                break;
            case TYPE_ARTICLE:
                title = "\u6587\u7ae0\u52a8\u6001";
                break;
            case TYPE_OTHER:
                title = "\u5176\u4ed6\u52a8\u6001";
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dynamic_all:
                selectType(TYPE_ALL);
                break;
            case R.id.dynamic_live:
                selectType(TYPE_LIVE);
                break;
            case R.id.dynamic_course:
                selectType(TYPE_COURSE);
                break;
            case R.id.dynamic_consilia:
                selectType(TYPE_CONSILIA);
                break;
            case R.id.dynamic_article:
                selectType(TYPE_ARTICLE);
                break;
            case R.id.dynamic_other:
                selectType(TYPE_OTHER);
                break;
        }
    }

    private void selectType(int type) {
        // Tapping the tab that is already selected does nothing, and the popup stays open.
        if (selectedType != type) {
            selectedType = type;
            updateSelection();
            // dismiss fires dismissListener, which delivers the new type and title.
            dismiss();
        }
    }

    private DismissCallback dismissCallback;

    public interface DismissCallback {
        void onDismiss(int type, String typeName);
    }
}
