// Stand-in for the Google Mobile Ads SDK's zzapv: the error an ad network request fails with,
// handed to a request error listener.
package com.google.android.gms.internal.ads;

public class zzapv extends Exception {
}
