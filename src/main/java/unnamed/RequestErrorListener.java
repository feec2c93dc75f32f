package unnamed;

import com.google.android.gms.internal.ads.zzapv;

/** Told when an ad request fails. */
public interface RequestErrorListener {
    void onRequestError(zzapv error);
}
