/*
 * Queues a non-persistent beacon that carries a cookie storage. It stamps the item with the
 * current clock time, pushes it onto workerData.b and calls workerData.a(). It then passes
 * replaceExisting, the worker data and the item to implThread.a.
 */
package app.beacon.tasks

import android.net.Uri

import com.yandex.android.beacon.BeaconItem
import com.yandex.android.beacon.SendBeaconWorkerImpl
import com.yandex.android.net.CookieStorage
import com.yandex.div.util.Clock

import org.json.JSONObject

class SendCookieBeaconTask(
    @JvmField val worker: SendBeaconWorkerImpl,
    @JvmField val url: Uri,
    @JvmField val headers: Map<String, String>,
    @JvmField val cookieStorage: CookieStorage,
    @JvmField val json: JSONObject?,
    @JvmField val replaceExisting: Boolean
) : Runnable {

    override fun run() {
        val implThread = worker.d
        val now = Clock.get().currentTimeMs
        val workerDataLazy = implThread.a
        val workerData = workerDataLazy.value
        val beaconItem = BeaconItem.NonPersistent(url, headers, json, now, cookieStorage)
        workerData.b.push(beaconItem)
        workerData.a()
        implThread.a(replaceExisting, workerDataLazy.value, beaconItem)
    }
}
