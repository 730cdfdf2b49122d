package app.ads;

import com.branotec.allserialtvchannel.guideforsony.Splash_Activity;

import d.a.b.p;
import d.a.b.t;

public class RemoteConfigErrorListener implements p.a {
    public final Splash_Activity activity;

    public RemoteConfigErrorListener(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(t errorInfo) {
        // A failed config request still calls loadAds, with whatever values are already stored.
        activity.loadAds();
    }
}
