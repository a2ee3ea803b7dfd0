package com.android.theme.xiu.core.phone;

/**
 * Phone-state vocabulary of the call-show feature.
 */
public class PhoneStateReceiver {

    /** How a finished call went; the code is handed to the wake page. */
    public enum CallType {
        CALL_OUT(0),
        CALL_IN_ANSWERED(1),
        CALL_IN_MISSED(2);

        private final int code;

        CallType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
