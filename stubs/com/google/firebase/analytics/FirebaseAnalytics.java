// Stand-in for the analytics SDK's entry point: nothing is sent anywhere; its client keeps the
// events logged through it.
package com.google.firebase.analytics;

import unnamed.AnalyticsClient;

public final class FirebaseAnalytics {
    public final AnalyticsClient client = new AnalyticsClient();
}
