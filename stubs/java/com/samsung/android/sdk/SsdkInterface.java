// Stand-in for Samsung's SDK base (com.samsung.android.sdk), which no registry serves: the members
// that this project calls, written from its callers.
package com.samsung.android.sdk;

import android.content.Context;

public interface SsdkInterface {

    void initialize(Context context);

    boolean isFeatureEnabled(int type);

    int getVersionCode();
}
