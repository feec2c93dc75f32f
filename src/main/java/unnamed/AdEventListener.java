package unnamed;

import android.view.View;

import com.google.android.gms.internal.ads.zzapv;

/** Events of an ad: a failed request, pause, the SDK's zzc event (its name kept), and the ad's view attached. */
public interface AdEventListener {
    void dispatch(zzapv error);

    void pause();

    void zzc();

    void attachView(View view);
}
