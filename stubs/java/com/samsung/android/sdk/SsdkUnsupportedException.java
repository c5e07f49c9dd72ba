// Stand-in for Samsung's SDK base (com.samsung.android.sdk), which no registry serves: thrown when
// the device can't run the SDK.
package com.samsung.android.sdk;

public class SsdkUnsupportedException extends Exception {

    public final int errorType;

    public SsdkUnsupportedException(String message, int errorType) {
        super(message);
        this.errorType = errorType;
    }
}
