/*
 * Handler on the supplied Looper that reacts to message code 1005 by logging whether the screen is
 * on, as reported by the receiver class; a null message or any other code is logged as an error
 * instead.
 */
package location.screen;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.huawei.location.lite.common.android.receiver.ScreenStatusBroadcastReceiver;
import com.huawei.location.lite.common.log.LogLocation;

/**
 * Processing the screen on and off messages
 */
public final class ScreenStatusHandler extends Handler {
    private static final String TAG = "ScreenStatusBroadcastReceiver";

    private static final int MSG_SEND_SCREENSTATUS = 1005;

    public ScreenStatusHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message message) {
        // The null test comes first, so message.what is never read on a null message.
        if (message == null || message.what != MSG_SEND_SCREENSTATUS) {
            LogLocation.e(TAG, "message error");
            return;
        }
        LogLocation.d(TAG, "isScreenOn : " + ScreenStatusBroadcastReceiver.isScreenOn());
    }
}
