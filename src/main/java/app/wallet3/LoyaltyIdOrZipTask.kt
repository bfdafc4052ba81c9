/*
 * Callable that does one of two unrelated jobs, chosen by kind. With 0 it blocks on
 * GenerateQrAction for a WalletRx and loyalty id. Any other value adds one zip entry, built by the
 * supplier, to the current thread's scatter stream of a ParallelScatterZipCreator. target and
 * payload must have the types their branch casts them to, or call throws ClassCastException.
 */
package app.wallet3

import com.galnedex.wallet.rx.WalletRx
import java.util.concurrent.Callable
import kotlinx.coroutines.runBlocking
import org.apache.commons.compress.archivers.zip.ParallelScatterZipCreator
import org.apache.commons.compress.archivers.zip.ScatterZipOutputStream
import org.apache.commons.compress.archivers.zip.ZipArchiveEntryRequestSupplier

class LoyaltyIdOrZipTask(
    private val kind: Int,
    private val target: Any,
    private val payload: Any?
) : Callable<Any?> {
    // kind picks the task; target and payload are its inputs
    override fun call(): Any? = when (kind) {
        0 -> {
            val walletRx = target as WalletRx
            val loyaltyId = payload as String
            runBlocking { GenerateQrAction(walletRx, loyaltyId) }
        }
        else -> {
            val creator = target as ParallelScatterZipCreator
            val supplier = payload as ZipArchiveEntryRequestSupplier
            val outputStream = creator.tlScatterStreams.get() as ScatterZipOutputStream
            outputStream.addArchiveEntry(supplier.get())
            // Returns the stream rather than the entry, so the caller gets this thread's stream
            // now holding the entry.
            outputStream
        }
    }
}
