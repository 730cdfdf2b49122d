package app.ads3;

import com.branotec.allserialtvchannel.guideforsony.Star_Activity.Star_AppExit_Activity;

import app.network.ErrorCallback;
import app.network.ErrorInfo;

/**
 * Errors from the exit-screen request are dropped; nothing is shown or retried.
 */
public class ExitErrorListener implements ErrorCallback {
    public ExitErrorListener(Star_AppExit_Activity activity) {
    }

    @Override
    public void onError(ErrorInfo error) {
    }
}
