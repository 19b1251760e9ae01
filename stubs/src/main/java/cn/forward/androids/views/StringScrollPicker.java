// Stand-in for cn.forward.androids.views.StringScrollPicker (unserved library "androids").
package cn.forward.androids.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/** A ScrollPickerView of strings: the selected one large and dark, the others smaller and grey. */
public class StringScrollPicker extends ScrollPickerView<String> {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public StringScrollPicker(Context context) {
        this(context, null);
    }

    public StringScrollPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().scaledDensity;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void drawItem(Canvas canvas, String item, boolean selected, float top, float itemHeight) {
        // Fixed sizes and colors here; the library's picker reads its text sizes and colors from
        // XML attributes and setters.
        paint.setTextSize((selected ? 18 : 14) * density);
        paint.setColor(selected ? Color.BLACK : Color.GRAY);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = top + itemHeight / 2 - (fm.ascent + fm.descent) / 2;
        canvas.drawText(item == null ? "" : item, getWidth() / 2f, baseline, paint);
    }
}
