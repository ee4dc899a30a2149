/*
 * Holds integer resource identifiers as static final int constants in four nested holder classes,
 * one each for drawables, view ids, a layout and strings, with no methods or state.
 */
package app.toast.resources;

public final class ToastResources {
    /**
     * Each constant is a compile-time constant, so code that reads it gets the value copied in at
     * compile time and must be recompiled if a value here changes.
     */
    public static final class Drawables {
        public static final int ic_check_white_48dp = 2131230925;
        public static final int ic_clear_white_48dp = 2131230926;
        public static final int ic_error_outline_white_48dp = 2131230931;
        public static final int ic_info_outline_white_48dp = 2131230965;
        public static final int ic_warning_outline_white = 2131231129;
        public static final int ic_warning_white_48dp = 2131231130;
        public static final int toast_frame = 2131231262;
    }

    public static final class Ids {
        public static final int toast_icon = 2131296776;
        public static final int toast_root = 2131296777;
        public static final int toast_text = 2131296778;
    }

    public static final class Layout {
        public static final int toast_layout = 2131492985;
    }

    public static final class Strings {
        public static final int app_name = 2131755053;
        public static final int toast_message = 2131755270;
    }
}
