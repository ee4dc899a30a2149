/*
 * Builds a toast from one inflated layout whose icon and frame color vary. error and info each
 * pass a fixed icon and color to make, which returns the toast unshown, so callers must call show
 * themselves.
 */
package app.toast.resources;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Styled toasts built from the toast layout whose ids ToastResources holds: one for an error, one
 * for information.
 */
public final class StyledToast {
    private static final int ERROR_COLOR = 0xFFD32F2F;
    private static final int INFO_COLOR = 0xFF1976D2;

    private StyledToast() {
    }

    public static Toast error(Context context, CharSequence text, int duration) {
        return make(context, text, duration, ToastResources.Drawables.ic_clear_white_48dp, ERROR_COLOR);
    }

    public static Toast info(Context context, CharSequence text, int duration) {
        return make(context, text, duration, ToastResources.Drawables.ic_info_outline_white_48dp, INFO_COLOR);
    }

    private static Toast make(Context context, CharSequence text, int duration, int icon, int color) {
        View view = LayoutInflater.from(context).inflate(ToastResources.Layout.toast_layout, null);
        // mutate gives this frame its own state, so the color filter does not tint other drawables
        // loaded from the same resource, such as an earlier toast's frame.
        Drawable frame = context.getResources().getDrawable(ToastResources.Drawables.toast_frame).mutate();
        // SRC_IN keeps the frame's shape and alpha but fills it with the given color.
        frame.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        view.findViewById(ToastResources.Ids.toast_root).setBackground(frame);
        ((ImageView) view.findViewById(ToastResources.Ids.toast_icon)).setImageResource(icon);
        ((TextView) view.findViewById(ToastResources.Ids.toast_text)).setText(text);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration);
        return toast;
    }
}
