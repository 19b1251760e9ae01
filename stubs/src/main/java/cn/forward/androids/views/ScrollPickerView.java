// Stand-in for cn.forward.androids.views.ScrollPickerView (unserved library "androids").
package cn.forward.androids.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items, three rows high, with the selected item in the middle row. Dragging
 * moves the selection one item per row height; when the finger lifts on a different item than
 * before, the OnSelectedListener gets its position. Subclasses draw the items.
 */
public abstract class ScrollPickerView<T> extends View {

    public interface OnSelectedListener {
        void onSelected(ScrollPickerView scrollPickerView, int position);
    }

    private static final int VISIBLE_ITEMS = 3;

    private List<T> data = new ArrayList<>();
    private int selected;
    private int selectedAtDown;
    private float offset;
    private float lastY;
    private OnSelectedListener listener;

    public ScrollPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<T> data) {
        this.data = data != null ? data : new ArrayList<T>();
        if (selected >= this.data.size()) {
            selected = 0;
        }
        offset = 0;
        invalidate();
    }

    public void setSelectedPosition(int position) {
        if (position >= 0 && position < data.size()) {
            selected = position;
            offset = 0;
            invalidate();
        }
    }

    public int getSelectedPosition() {
        return selected;
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    /** Draws one item in the row whose top edge is at top. */
    protected abstract void drawItem(Canvas canvas, T item, boolean selected, float top, float itemHeight);

    private float itemHeight() {
        return Math.max(1f, getHeight() / (float) VISIBLE_ITEMS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerTop = (getHeight() - h) / 2;
        for (int rel = -VISIBLE_ITEMS / 2 - 1; rel <= VISIBLE_ITEMS / 2 + 1; rel++) {
            int pos = selected + rel;
            if (pos >= 0 && pos < data.size()) {
                drawItem(canvas, data.get(pos), rel == 0, centerTop + rel * h + offset, h);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                selectedAtDown = selected;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                while (offset >= h / 2 && selected > 0) {
                    selected--;
                    offset -= h;
                }
                while (offset <= -h / 2 && selected < data.size() - 1) {
                    selected++;
                    offset += h;
                }
                if ((selected == 0 && offset > 0) || (selected >= data.size() - 1 && offset < 0)) {
                    offset = 0;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The lift snaps straight back to the centred row with no fling or settle
                // animation in this stub, unlike the library's picker, which can keep scrolling
                // with inertia and animates into place before reporting the selection.
                offset = 0;
                invalidate();
                if (selected != selectedAtDown && listener != null) {
                    listener.onSelected(this, selected);
                }
                return true;
            default:
                return true;
        }
    }
}
