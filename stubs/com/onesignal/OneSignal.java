package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal push service. Push is not rebuilt: init registers nothing.
 */
public final class OneSignal {
    public enum OSInFocusDisplayOption {
        Notification
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static final class Builder {
        public Builder disableGmsMissingPrompt(boolean disable) {
            return this;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            return this;
        }

        public void init() {
        }
    }
}
