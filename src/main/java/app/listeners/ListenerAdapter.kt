/*
 * Implements many unrelated callback interfaces on one object, and each override casts target to
 * the single type it needs. A given instance can therefore serve only the callbacks that match the
 * object it was built with, and any other call throws ClassCastException. The overrides share no
 * state besides target, so they need no particular call order. Most of them forward to the
 * target's relay, store or stream, while the barcode and download checks filter their input first.
 */
package app.listeners

import android.net.Uri
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.huawei.location.lite.common.log.LogLocation
import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean
import com.huawei.location.lite.common.util.filedownload.IDownloadSupport
import com.huawei.location.vdr.file.yn
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.selsalix.ui_price_checker.shop_scan.ScannerController

import go.order.GoOrderHistoryController
import go.shoppingcart.GoShoppingCartController

import io.reactivex.Observable

import java.io.OutputStream

import org.apache.commons.compress.archivers.ArchiveEntry
import org.apache.commons.compress.archivers.ArchiveInputStream
import org.apache.commons.compress.archivers.examples.Expander
import org.apache.commons.compress.compressors.snappy.FramedSnappyCompressorInputStream
import org.apache.commons.compress.utils.ByteUtils
import org.apache.commons.compress.utils.IOUtils

import ru.ralvodex.dallavik.ui.authentication.mvi.otp.OtpConfirmationPresenter
import ru.ralvodex.dallavik.ui.shop.mvi.R

// Shared callback whose behaviour depends on the type of target.
class ListenerAdapter(
        val target: Any
) :  SynchronizationGuard.CriticalSection<Any?>, IDownloadSupport, BarcodeCallback, SwipeRefreshLayout.OnRefreshListener,
        Toolbar.OnMenuItemClickListener, Expander.EntryWriter, ByteUtils.ByteSupplier,
        MviBasePresenter.ViewIntentBinder<MvpView, Any> {

    /**
     * The critical section exists only for its side effect of resetting client metrics, so it
     * returns null.
     */
    override fun execute(): Any? {
        (target as Uploader).clientHealthMetricsStore.resetClientMetrics()
        return null
    }

    override fun isSupportDownloadFile(fileBean: DownLoadFileBean): Boolean =
            (target as yn).run {
                val versionNumFromServer = fileBean.fileAccessInfo.version
                // When Vw() returns false, the version comparison is skipped and the download is
                // always allowed.
                if (Vw()) {
                    val versionNumSp = b
                    LogLocation.i(
                            "VdrFileManager",
                            "versionNumFromServer is: $versionNumFromServer, versionNumSp is: $versionNumSp"
                    )
                    // Equal versions give false, so only a server version that compares strictly
                    // greater triggers a download.
                    versionNumFromServer.compareTo(versionNumSp) > 0
                } else {
                    true
                }
            }

    override fun onRefresh() =
            (target as GoOrderHistoryController).eventsRelay.accept(2 to Unit)

    override fun onMenuItemClick(item: MenuItem): Boolean {
        target as GoShoppingCartController
        val itemId = item.itemId
        when {
            itemId == R.id.item_clear -> target.eventsRelay.accept(4 to Unit)
            itemId == R.id.item_share -> target.eventsRelay.accept(14 to Unit)
        }
        // Returns true for every item, including ids that match neither branch, so the click
        // always counts as handled.
        return true
    }

    /**
     * The view argument is ignored, and the phone stream is re-typed unchecked to Observable<Any>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bind(view: MvpView): Observable<Any> =
            (target as OtpConfirmationPresenter).delegate.phone() as Observable<Any>

    override fun writeEntryDataTo(entry: ArchiveEntry, out: OutputStream) {
        target as ArchiveInputStream
        // The entry argument is not used; the bytes come from wherever target's stream currently
        // stands.
        IOUtils.copy(target, out)
    }


    override fun barcodeResult(result: BarcodeResult?) {
        target as ScannerController
        // Each guard below returns silently, so an unrelated or malformed scan leaves the scanner
        // decoding.
        if (result == null) return
        if (result.text.isNullOrEmpty()) return
        if (!result.text.contains("scan-and-go/scan/")) return

        val url = Uri.parse(result.text)
        // The scan code is the last path segment of the URL held in the link query parameter; a
        // link ending in segment 12345 passes, and one ending in abc stops at the next check.
        val link = url.getQueryParameter("link") ?: return

        val scanCode: String = Uri.parse(link).lastPathSegment ?: return
        // The Int is only a check and the original string is forwarded, so 007 passes and is sent
        // as 007, while a value beyond Int range is rejected.
        scanCode.toIntOrNull() ?: return

        // Decoding is stopped before the beep and the event, and nothing here restarts it.
        target.binding.barcodeScannerView.stopDecoding()

        target.beepManager.value.playBeepSoundAndVibrate()
        androidx.recyclerview.widget.b.h(6, scanCode, target.eventsRelay)
    }

    override fun getAsByte(): Int {
        target as FramedSnappyCompressorInputStream
        // Returns 0..255 for a byte and -1 at end of stream, and only a real byte advances the
        // count by one.
        val read = target.d.read()
        var value = -1
        if (read != -1) {
            target.count(1)
            value = read and 0xff
        }
        return value
    }
}
