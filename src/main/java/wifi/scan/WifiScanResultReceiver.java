/*
 * Handles wifi scan-result broadcasts for the FB object it was built with, reading its fields e, c
 * and a. After the checks pass it sets e, fetches results from the WifiManager in a, and passes a
 * non-empty list to c.yn or reports code 10000 through c.onFail.
 */
package wifi.scan;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.nlp.constant.yn;
import com.huawei.location.nlp.scan.wifi.FB;
import com.huawei.secure.android.common.intent.SafeBroadcastReceiver;

import java.util.List;

public final class WifiScanResultReceiver extends SafeBroadcastReceiver {
    public final FB scanManager;

    public WifiScanResultReceiver(FB manager) {
        scanManager = manager;
    }

    @Override
    public final void onReceiveMsg(Context context, Intent intent) {
        // Once e is true, as set below, each later broadcast returns here without doing anything.
        if (scanManager.e) {
            return;
        }

        if (scanManager.c == null) {
            LogLocation.e("WifiScanManager", "onReceiveWifi, wifiScanLister is null");
            return;
        }

        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            LogLocation.e("WifiScanManager", "onReceiveWifi, action is invalid");
            return;
        }

        // Only the exact SCAN_RESULTS action goes on; an empty action and any other action are
        // logged with the same message.
        if (!"android.net.wifi.SCAN_RESULTS".equals(action)) {
            LogLocation.e("WifiScanManager", "onReceiveWifi, action is invalid");
            return;
        }

        // e is set before the WifiManager check, so a failure below also stops later broadcasts
        // from being handled.
        scanManager.e = true;
        WifiManager wifiManager = scanManager.a;
        if (wifiManager == null) {
            LogLocation.e("WifiScanManager", "onReceiveWifi, WiFiManager is null");
            scanManager.c.onFail(10000, yn.yn(10000));
            return;
        }

        List <ScanResult> scanResults;
        // A thrown exception is reported the same way as a missing WifiManager.
        try {
            scanResults = wifiManager.getScanResults();
        } catch (Exception e) {
            LogLocation.e("WifiScanManager", "onReceiveWifi, remoteException");
            scanManager.c.onFail(10000, yn.yn(10000));
            return;

        }

        // An empty list is reported as a failure rather than passed on.
        if (!scanResults.isEmpty()) {
            scanManager.c.yn(scanResults);
        } else {
            LogLocation.e("WifiScanManager", "onReceiveWifi, wifi scan result is null");
            scanManager.c.onFail(10000, yn.yn(10000));
        }

    }
}
