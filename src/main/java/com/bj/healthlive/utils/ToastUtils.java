package com.bj.healthlive.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * Toast统一管理类
 */

public class ToastUtils {

    /**
     * 是否需要弹出toast
     **/
    private static boolean enabled = true;
    /**
     * Toast对象
     **/
    private static Toast toast = null;

    /**
     * Only static members are meant to be used; constructing an instance throws.
     */
    private ToastUtils() {
        throw new UnsupportedOperationException("不能被实例化");
    }

    /**
     * false makes every show and cancel call return at once until the flag is set to true again.
     */
    public static void setEnabled(boolean enabled_) {
        enabled = enabled_;
    }

    public static void cancelToast() {
        // Skipped while disabled, so a toast shown before disabling stays on screen.
        if (!enabled) return;
        if (toast != null) {
            toast.cancel();
        }
    }

    /**
     * 短时间显示Toast
     *
     * @param context
     * @param message
     */
    public static void showShortToast(Context context, CharSequence message) {
        if (!enabled) return;
        // One Toast is shared by all calls. The first call creates it with its context; later
        // calls replace its text and duration, so only that first context stays in effect.
        if (toast == null) {
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public static void show(Context context, CharSequence message) {
        showShortToast(context, message);
    }

    public static void showToast(Context context, CharSequence message) {
        showShortToast(context, message);
    }

    public static void showToastWithDuration(Context context, CharSequence message, int duration) {
        showToast(context, message, duration);
    }

    /**
     * 短时间显示Toast(resId)
     *
     * @param context
     * @param message
     */
    public static void showShortToastRes(Context context, int message) {
        if (!enabled) return;
        if (toast == null) {
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        } else {
            // The string resource is looked up through the shared toast's context.
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * 长时间显示Toast
     *
     * @param context
     * @param message
     */
    public static void showLongToast(Context context, CharSequence message) {
        if (!enabled) return;
        // The shared toast is set to LENGTH_LONG whether or not this call creates it.
        if (toast == null) {
            toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        } else {
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }

    /**
     * 长时间显示Toast(resId)
     *
     * @param context
     * @param message
     */
    public static void showLongToastRes(Context context, int message) {
        if (!enabled) return;
        if (toast == null) {
            toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        } else {
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }

    /**
     * 自定义显示Toast时间
     *
     * @param context
     * @param message
     * @param duration
     */
    public static void showToast(Context context, CharSequence message, int duration) {
        if (!enabled) return;
        if (toast == null) {
            toast = Toast.makeText(context, message, duration);
        } else {
            toast.setText(message);
            toast.setDuration(duration);
        }
        toast.show();
    }

    /**
     * 自定义显示Toast时间
     *
     * @param context
     * @param message
     * @param duration
     */
    public static void showToastRes(Context context, int message, int duration) {
        if (!enabled) return;
        if (toast == null) {
            toast = Toast.makeText(context, message, duration);
        } else {
            toast.setText(message);
            toast.setDuration(duration);
        }
        toast.show();
    }

    /**
     * 自定义显示Toast时间
     *
     * @param context
     * @param message
     * @param duration
     * @param customView
     */
    public static void showToastWithView(Context context, CharSequence message, int duration, View customView) {
        if (!enabled) return;
        if (toast == null) {
            toast = Toast.makeText(context, message, duration);
        } else {
            toast.setText(message);
            toast.setDuration(duration);
        }
        // A view set here stays on the shared toast. Later setText calls throw if that view lacks
        // the standard message TextView.
        if (customView != null) {
            toast.setView(customView);
        }
        toast.show();
    }

    /**
     * 自定义显示Toast位置
     *
     * @param context
     * @param message
     * @param duration
     * @param gravity
     * @param xOffset
     * @param yOffset
     */
    public static void showToastWithGravity(Context context, CharSequence message, int duration, int gravity, int xOffset, int yOffset) {
        if (!enabled) return;
        if (toast == null) {
            toast = Toast.makeText(context, message, duration);
        } else {
            toast.setText(message);
            toast.setDuration(duration);
        }
        // Gravity and offsets stay on the shared toast, so later plain calls show at this position
        // too.
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }

    /**
     * 自定义显示Toast位置
     *
     * @param context
     * @param message
     * @param duration
     * @param gravity
     * @param xOffset
     * @param yOffset
     */
    public static void showToastWithIcon(Context context, CharSequence message, int icon, int duration, int gravity, int xOffset, int yOffset) {
        if (!enabled) return;
        if (toast == null) {
            toast = Toast.makeText(context, message, duration);
        } else {
            toast.setText(message);
            toast.setDuration(duration);
        }
        toast.setGravity(gravity, xOffset, yOffset);
        // An icon left at index 0 by an earlier call is removed before the new ImageView is
        // inserted there.
        LinearLayout toastView = (LinearLayout) toast.getView();
        if (toastView.getChildAt(0) instanceof ImageView) {
            toastView.removeViewAt(0);
        }
        ImageView imageCodeProject = new ImageView(context);
        imageCodeProject.setImageResource(icon);
        toastView.addView(imageCodeProject, 0);
        toast.show();
    }

    /**
     * 自定义显示Toast位置
     *
     * @param context
     * @param message
     * @param duration
     * @param customView
     * @param gravity
     * @param xOffset
     * @param yOffset
     */
    public static void showCustomToast(Context context, CharSequence message, int duration, View customView,
                                       boolean gravtiyEnabled, int gravity, int xOffset, int yOffset,
                                       boolean marginEnabled, float marginX, float marginY) {
        if (!enabled) return;
        if (toast == null) {
            toast = Toast.makeText(context, message, duration);
        } else {
            toast.setText(message);
            toast.setDuration(duration);
        }
        if (customView != null) {
            toast.setView(customView);
        }
        // Margin and gravity change only when their flag is set; otherwise values left by earlier
        // calls apply.
        if (marginEnabled) {
            toast.setMargin(marginX, marginY);
        }
        if (gravtiyEnabled) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
    }

    /**
     * 自定义显示Toast位置
     *
     * @param context
     * @param message
     * @param duration
     * @param customView
     * @param gravity
     * @param xOffset
     * @param yOffset
     */
    public static void showCustomToastRes(Context context, int message, int duration, View customView,
                                          boolean gravtiyEnabled, int gravity, int xOffset, int yOffset,
                                          boolean marginEnabled, float marginX, float marginY) {
        if (!enabled) return;
        if (toast == null) {
            toast = Toast.makeText(context, message, duration);
        } else {
            toast.setText(message);
            toast.setDuration(duration);
        }
        if (customView != null) {
            toast.setView(customView);
        }
        if (marginEnabled) {
            toast.setMargin(marginX, marginY);
        }
        if (gravtiyEnabled) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
    }

}
