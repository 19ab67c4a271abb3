package com.taltevo.android.router;

import android.content.Context;
import android.os.Bundle;

/** A route that runs a static call instead of opening an activity. */
public interface MethodInvoker {
    void invoke(Context context, Bundle bundle);
}
