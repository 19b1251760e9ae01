/*
 * Vertical layout that wraps two inflated children: a content TextView (expandable_text) and a
 * toggle TextView (expand_collapse). It cuts long text to a set number of lines and animates its
 * own height when either child is tapped. setText or bind marks the view for remeasure. The next
 * onMeasure then records the full text height, limits the lines, shows the toggle, records the
 * collapsed height and posts the offset between layout and text. The flag expanded is true while
 * the text is limited and the toggle reads "展开全部". Listeners receive its inverse. bind keeps this
 * flag per list position in a shared SparseBooleanArray so recycled rows restore it.
 */
package com.bj.healthlive.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bj.healthlive.R;

/**
 * 可展开/收起的文本框
 */
public class ServiceDetailTextView extends LinearLayout implements View.OnClickListener {

    private static final String TAG = ServiceDetailTextView.class.getSimpleName();
    /**
     * 收起时最大行数默认值
     */
    private static final int DEFAULT_MAX_LINES = 8;
    /**
     * 动画默认时长
     */
    private static final int DEFAULT_ANIMATION_DURATION = 300;
    /**
     * 动画的透明度变化
     */
    private static final float DEFAULT_ALPHA = 0.7f;

    /**
     * 内容文本
     */
    protected TextView contentText;
    /**
     * "展开/收起" 显示文本
     */
    protected TextView toggleText;

    /**
     * True from a toggle click until the animation ends. onInterceptTouchEvent returns it, so the
     * children get no touches while the height is changing.
     */
    private boolean animating;
    /**
     * 记录标记文本的展开/收起状态
     */
    private boolean expanded = true;

    /**
     * Measured height of the whole layout, toggle included, while the text is limited. It is
     * recorded only when expanded is true and is the target height when the flag flips back to
     * true.
     */
    private int collapsedHeight;
    /**
     * 布局高度与文本框高度之差
     */
    private int collapseOffset;

    private Drawable expandIcon;
    private Drawable collapseIcon;

    /**
     * Attribute index 0, defaulting to 8 lines.
     */
    private int maxCollapsedLines;

    /**
     * Set by setText so that onMeasure does the line-limit work once per text change. Otherwise
     * onMeasure measures normally.
     */
    private boolean needsRemeasure;

    private int animationDuration;
    private float animationAlpha;

    private OnExpandStateChangeListener expandStateListener;

    /**
     * 保存各条目的展开/收起状态
     */
    private SparseBooleanArray expandStates;
    /**
     * Key into expandStates, set by bind.
     */
    private int position;

    /**
     * 文本实际高度
     */
    private int fullTextHeight;


    public ServiceDetailTextView(Context context) {
        this(context, null);
    }

    /**
     * readAttributes sets the view to GONE, so nothing shows until setText receives non-empty
     * text.
     */
    public ServiceDetailTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    @TargetApi(11)
    public ServiceDetailTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    @Override
    public void setOrientation(int orientation) {
        // Only vertical orientation is accepted. readAttributes sets VERTICAL itself.
        if (LinearLayout.HORIZONTAL == orientation) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    @Override
    public void onClick(View v) {

        // The toggle is visible only when the text has more than maxCollapsedLines lines, so taps
        // on short text do nothing.
        if (toggleText.getVisibility() != View.VISIBLE) {
            return;
        }

        expanded = !expanded;
        toggleText.setCompoundDrawables(null, null, expanded ? expandIcon : collapseIcon, null);
        toggleText.setText(expanded ? "展开全部" : "收起全部");

        // Saves the new state under this position so that bind restores it when the row is reused.
        if (expandStates != null) {
            expandStates.put(position, expanded);
        }
        animating = true;
        Animation animation;
        // When the flag becomes true, the view shrinks back to collapsedHeight. Otherwise it grows
        // by the hidden text. For example, a 300 px layout with a 240 px text view and 600 px of
        // full text targets 300 + 600 − 240 = 660 px.
        if (expanded) {
            animation = new ExpandAnimation(this, getHeight(), collapsedHeight);
        } else {
            animation = new ExpandAnimation(this, getHeight(), getHeight() + fullTextHeight - contentText.getHeight());
        }
        // Fill-after keeps the final frame's height instead of snapping back when the animation
        // ends.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Alpha drops to animationAlpha at the start. applyTransformation then raises it
                // back toward 1 as the animation runs.
                setViewAlpha(contentText, animationAlpha);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                clearAnimation();
                animating = false;
                if (expandStateListener != null) {
                    // Passes the inverse of the flag, matching the meaning stated in the overview.
                    expandStateListener.onExpandStateChanged(contentText, !expanded);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Clears any leftover animation before starting the new one.
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return animating;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When no text change is pending, or the view is GONE, it falls back to a plain measure.
        if (!needsRemeasure || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        needsRemeasure = false;
        // Setup with optimistic case
        // i.e. Everything fits. No "Expand" button
        toggleText.setVisibility(GONE);
        // Lines are first unlimited so that getLineCount reports the full text's line count.
        contentText.setMaxLines(Integer.MAX_VALUE);

        // Measure
        // If the text fits in collapsed mode, we are done.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The text fits, so the toggle stays GONE and fullTextHeight keeps its previous value.
        if (contentText.getLineCount() <= maxCollapsedLines) {
            return;
        }

        // Taken while the lines are still unlimited, so it covers the whole text before any limit
        // is applied.
        fullTextHeight = ServiceDetailTextView.measureTextHeight(contentText);
        if (expanded) {
            // Doesn't fit in collapsed mode. Collapse text view as needed.
            contentText.setMaxLines(maxCollapsedLines);
        }

        // Show "Expand" toggle in collapsed mode or "Collapse" in expand mode.
        toggleText.setVisibility(VISIBLE);

        // Re-measure with new setup
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The offset is posted so that it reads real heights after layout. It equals the toggle
        // height plus padding, and applyTransformation subtracts it to get the text's maximum
        // height.
        if (expanded) {
            contentText.post(new Runnable() {
                @Override
                public void run() {
                    /**
                     * 整个布局高度 - 文本框高度
                     */
                    collapseOffset = getHeight() - contentText.getHeight();
                }
            });
            /**
             * 记录收起状态下整个View布局高度(包括文本框和展开按钮)
             */
            collapsedHeight = getMeasuredHeight();
        }
    }

    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener listener) {
        expandStateListener = listener;
    }

    /**
     * Null or empty text hides the whole view. Any text also schedules the line-limit pass in
     * onMeasure.
     */
    public void setText(@Nullable CharSequence text) {
        needsRemeasure = true;
        contentText.setText(text);
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * Unseen positions default to true, meaning the text is limited. The height is reset to
     * WRAP_CONTENT because animations write fixed pixel heights into the layout params.
     * getLayoutParams() is dereferenced, so the view must already have layout params.
     */
    public void bind(@Nullable CharSequence text, @NonNull SparseBooleanArray expandState, int position) {
        this.expandStates = expandState;
        this.position = position;

        final boolean isExpanded = expandState.get(position, true);
        clearAnimation();
        expanded = isExpanded;
        toggleText.setCompoundDrawables(null, null, expanded ? expandIcon : collapseIcon, null);
        toggleText.setText(expanded ? "展开全部" : "收起全部");

        setText(text);
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    @Nullable
    public CharSequence getText() {
        // Returns "" until onFinishInflate has found the content view.
        return contentText == null ? "" : contentText.getText();
    }

    private void readAttributes(AttributeSet attrs) {
        // Styleable indices 0 to 4 are: collapsed line count, animation duration, start alpha,
        // expand icon and collapse icon.
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ServiceDetailTextView);
        maxCollapsedLines = typedArray.getInt(0, DEFAULT_MAX_LINES);
        animationDuration = typedArray.getInt(1, DEFAULT_ANIMATION_DURATION);
        animationAlpha = typedArray.getFloat(2, DEFAULT_ALPHA);
        expandIcon = typedArray.getDrawable(3);
        collapseIcon = typedArray.getDrawable(4);
        if (expandIcon == null) {
            expandIcon = loadDrawable(getContext(), R.drawable.iv_decribe_spread);
        }
        if (collapseIcon == null) {
            collapseIcon = loadDrawable(getContext(), R.drawable.iv_up);
        }
        // Bounds are required because setCompoundDrawables draws a drawable using its own bounds,
        // and zero bounds would draw nothing.
        expandIcon.setBounds(0, 0, expandIcon.getMinimumWidth(), expandIcon.getMinimumHeight());
        collapseIcon.setBounds(0, 0, collapseIcon.getMinimumWidth(), collapseIcon.getMinimumHeight());
        typedArray.recycle();

        setOrientation(VERTICAL);
        setVisibility(GONE);
    }

    /**
     * Runs from onFinishInflate, so both child ids must be present in the inflated XML before any
     * setter is used.
     */
    private void initViews() {
        contentText = (TextView) findViewById(R.id.expandable_text);
        contentText.setOnClickListener(this);
        toggleText = (TextView) findViewById(R.id.expand_collapse);
        toggleText.setCompoundDrawables(null, null, expanded ? expandIcon : collapseIcon, null);
        toggleText.setText(expanded ? "展开全部" : "收起");
        toggleText.setOnClickListener(this);
    }

    private static boolean isHoneycombOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    private static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @TargetApi(11)
    private static void setViewAlpha(View view, float alpha) {
        if (isHoneycombOrLater()) {
            view.setAlpha(alpha);
        } else {
            final AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
            animation.setDuration(0);
            animation.setFillAfter(true);
            view.startAnimation(animation);
        }
    }

    @TargetApi(21)
    private static Drawable loadDrawable(@NonNull Context context, @DrawableRes int drawableId) {
        final Resources resources = context.getResources();
        if (isLollipopOrLater()) {
            return resources.getDrawable(drawableId, context.getTheme());
        }
        //noinspection deprecation
        return resources.getDrawable(drawableId);
    }

    /**
     * getLineTop(lineCount) is the bottom of the last line, so adding the compound paddings gives
     * the full text height. It needs a non-null Layout, so it can only run after a measure pass.
     */
    private static int measureTextHeight(@NonNull TextView textView) {
        return textView.getLayout().getLineTop(textView.getLineCount()) + textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
    }

    public interface OnExpandStateChangeListener {

        /**
         * Called when expand state changes.
         *
         * @param textView    the content text view whose state changed.
         * @param isExpanded  Whether text view is expanded
         */
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    /**
     * Inner class that uses the outer view's contentText, collapseOffset, animationAlpha and
     * animationDuration.
     */
    class ExpandAnimation extends Animation {
        private final int startHeight;
        private final int endHeight;
        private final View view;

        public ExpandAnimation(View view, int startHeight, int endHeight) {
            this.view = view;
            this.startHeight = startHeight;
            this.endHeight = endHeight;

            setDuration(animationDuration);
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            // Returning true tells the framework that this animation changes the view's size.
            return true;
        }


        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation) {

            // Linear blend between the two heights. For example, 300 to 660 px at time 0.5 gives
            // 480 px.
            final int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            // Keeps the text view's maximum height equal to the layout height minus the toggle
            // offset, so the text is revealed or clipped along with the layout.
            contentText.setMaxHeight(newHeight - collapseOffset);
            // The alpha update is skipped when the configured alpha is exactly 1.
            if (Float.compare(animationAlpha, 1.0f) != 0) {
                setViewAlpha(contentText, animationAlpha + (1 - animationAlpha) * interpolatedTime);
            }
            // Writes a fixed pixel height into the layout params. bind later resets it to
            // WRAP_CONTENT.
            view.getLayoutParams().height = newHeight;
            view.requestLayout();
        }
    }

}
