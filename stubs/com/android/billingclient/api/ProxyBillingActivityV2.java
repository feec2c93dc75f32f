// Stand-in for the Play Billing library's ProxyBillingActivityV2: the activity that shows a
// billing dialog and hands its result to the ResultReceiver m.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver m;
}
