/*
 * Pairs two objects, left and right, whose types depend on the callback in use, and each override
 * casts both to what it needs. As a critical section it records dropped-event counts per backend.
 * As a map click listener it dismisses marker selection and then notifies the delegate. As an
 * entry supplier it walks a zip entry enumeration that persists across calls, skipping entries
 * whose data cannot be read.
 */
package app.listeners

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

import java.util.Enumeration

import map.delegate.MapDelegate
import map.delegate.ShopClusterRenderer

import org.apache.commons.compress.archivers.ArchiveEntry
import org.apache.commons.compress.archivers.examples.Expander
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry
import org.apache.commons.compress.archivers.zip.ZipFile

class MultiTaskAdapter(
        val left: Any,
        val right: Any
) : SynchronizationGuard.CriticalSection<Any?>, GoogleMap.OnMapClickListener, Expander.ArchiveEntrySupplier {

    @Suppress("UNCHECKED_CAST")
    override fun execute(): Any? {
        (left as Uploader).clientHealthMetricsStore.run {
            (right as Map<String, Int>).forEach { (backend, dropped) ->
                recordLogEventDropped(dropped.toLong(), LogEventDropped.Reason.INVALID_PAYLOD, backend)
            }
        }
        return null
    }

    override fun onMapClick(position: LatLng): Unit =
            (left as ShopClusterRenderer).onMarkerSelectionDismiss()
                    .also { (right as MapDelegate).onSelectionDismissedCallback?.invoke() }

    // Skips entries whose data cannot be read.
    @Suppress("UNCHECKED_CAST")
    override fun getNextReadableEntry(): ArchiveEntry? =
            (left as Enumeration<ZipArchiveEntry>).let { entries ->
                var entry = if (entries.hasMoreElements())
                    entries.nextElement()
                else
                    null
                // Because the enumeration advances across calls, unreadable A followed by readable
                // B returns B, and the next call resumes after B; null means no readable entries
                // remain.
                while (entry != null && !(right as ZipFile).canReadEntryData(entry))
                    entry = if (entries.hasMoreElements())
                        entries.nextElement()
                    else
                        null
                entry
            }

}
