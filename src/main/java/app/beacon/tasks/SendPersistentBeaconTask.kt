/*
 * Follows the same sequence as the cookie task, except that workerData.a.add builds the item from
 * url, headers, time and json instead of it being constructed directly, and no cookie storage is
 * attached.
 */
package app.beacon.tasks

import android.net.Uri

import com.yandex.android.beacon.SendBeaconWorkerImpl
import com.yandex.div.util.Clock

import org.json.JSONObject

class SendPersistentBeaconTask(
    @JvmField val worker: SendBeaconWorkerImpl,
    @JvmField val url: Uri,
    @JvmField val headers: Map<String, String>,
    @JvmField val json: JSONObject?,
    @JvmField val replaceExisting: Boolean
) : Runnable {

    override fun run() {
        val implThread = worker.d
        val now = Clock.get().currentTimeMs
        val workerDataLazy = implThread.a
        val workerData = workerDataLazy.value
        // The item that add returns is the one pushed and handed on, so all later calls refer to
        // this same object.
        val beaconItem = workerData.a.add(url, headers, now, json)
        workerData.b.push(beaconItem)
        workerData.a()
        implThread.a(replaceExisting, workerDataLazy.value, beaconItem)
    }
}
