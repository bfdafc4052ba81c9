/*
 * Implements several unrelated callback interfaces in one class, where each callback casts the
 * shared target to the type it needs. Only the request-taking apply reads type: 0 sends a request
 * object as a gzip-compressed JSON POST and maps the outcome to a status code, an optional
 * redirect URL and a wait time. Any other type clears dropped-event rows and stamps the metrics
 * upload time. The remaining callbacks skip unreadable archive entries, turn valid scans into a
 * token event, bind a filter stream, forward a refresh, copy a task outcome into a completion
 * source and count tabs.
 */
package app.dispatch4

import android.database.sqlite.SQLiteDatabase
import android.net.Uri

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.datatransport.Encoding
import com.google.android.datatransport.cct.internal.LogResponse
import com.google.android.datatransport.runtime.logging.Logging
import com.google.android.datatransport.runtime.retries.Function
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.encoders.EncodingException
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.selsalix.ui_price_checker.shop_scan.ScannerController
import com.yandex.div.core.view.tabs.BaseDivTabbedCardUi
import com.yandex.div.view.tabs.HeightCalculatorFactory

import io.reactivex.Observable

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import org.apache.commons.compress.archivers.ArchiveEntry
import org.apache.commons.compress.archivers.ArchiveInputStream
import org.apache.commons.compress.archivers.examples.Expander

import ru.ralvodex.dallavik.ui.history.mvi.filter.FilterPresenter
import ru.ralvodex.dallavik.ui.history.mvi.filter.FilterScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.information.InformationController

/**
 * Target is cast anew inside each method, so an instance only works for the callbacks that match
 * its target; any other callback throws ClassCastException when it runs.
 */
class MultiTaskAdapter(
    val target: Any,
    val type: Int,
) : Function<Any?, Any?, Throwable>, SQLiteEventStore.a_2<Any?, Any?>, Continuation<Any?, Void?>,
    BarcodeCallback, HeightCalculatorFactory.GetTabCountFn, Expander.a_2,
    MviBasePresenter.ViewIntentBinder<MvpView, Any>, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Advances past each entry whose data the stream reports it cannot read and returns the first
     * readable one, or null at the end; with entries [unreadable, readable] the second is returned
     * and the first is consumed.
     */
    override fun a(): ArchiveEntry? {
        val input = target as ArchiveInputStream
        var entry: ArchiveEntry? = input.nextEntry
        while (entry != null && !input.canReadEntryData(entry)) {
            entry = input.nextEntry
        }
        return entry
    }

    /**
     * The input must match the branch: a request object for type 0 and an open database for every
     * other type.
     */
    override fun apply(input: Any?): Any? {
        when (type) {
            0 -> {
                val backend = target as CctTransportBackend
                val request = input as CctTransportBackend.a_2

                Logging.d("CctTransportBackend", "Making request to: %s", request.a)
                val connection = request.a.openConnection() as HttpURLConnection
                // Connect timeout is fixed at 30000 ms, while the read timeout is taken from the
                // backend instance.
                connection.connectTimeout = 30000
                connection.readTimeout = backend.g
                connection.setDoOutput(true)
                // Redirects are not followed, so 301, 302 and 307 reach the status check below and
                // are returned together with their Location URL.
                connection.setInstanceFollowRedirects(false)
                connection.setRequestMethod("POST")
                connection.setRequestProperty(
                    "User-Agent",
                    String.format("datatransport/%s android/", "3.1.3"))
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                // The API key header is sent only when the request carries a key.
                val apiKey = request.c
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }

                // The body is encoded straight into a gzip stream to match the Content-Encoding
                // header; use closes both streams, which finishes the gzip data before the
                // response is read.
                try {
                    connection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { gzipOutputStream ->
                            backend.a.encode(request.b,
                                BufferedWriter(OutputStreamWriter(gzipOutputStream)))
                        }
                    }
                } catch (e: ConnectException) {
                    // Connection failures are not rethrown; they become a result with code 500, no
                    // URL and zero wait.
                    Logging.e("CctTransportBackend",
                        "Couldn't open connection, returning with 500",
                        e)
                    return CctTransportBackend.b_2(500, null, 0L)
                } catch (e: UnknownHostException) {
                    Logging.e("CctTransportBackend",
                        "Couldn't open connection, returning with 500",
                        e)
                    return CctTransportBackend.b_2(500, null, 0L)
                } catch (e: EncodingException) {
                    // A failed encoding becomes a result with code 400, no URL and zero wait.
                    Logging.e("CctTransportBackend",
                        "Couldn't encode request, returning with 400",
                        e)
                    return CctTransportBackend.b_2(400, null, 0L)
                } catch (e: IOException) {
                    // Any other IOException raised while writing the body is also reported as 400.
                    Logging.e("CctTransportBackend",
                        "Couldn't encode request, returning with 400",
                        e)
                    return CctTransportBackend.b_2(400, null, 0L)
                }

                val responseCode = connection.responseCode
                Logging.i("CctTransportBackend", "Status Code: $responseCode")
                Logging.i("CctTransportBackend",
                    "Content-Type: " + connection.getHeaderField("Content-Type"))
                Logging.i("CctTransportBackend",
                    "Content-Encoding: " + connection.getHeaderField("Content-Encoding"))

                // For example, a 307 reply with a Location header gives code 307, that URL and
                // zero wait.
                if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                    val headerField = connection.getHeaderField("Location")
                    return CctTransportBackend.b_2(responseCode, URL(headerField), 0L)
                }

                // Any other non-200 code, such as 404 or 503, is returned with no URL and zero
                // wait, and the body is not read.
                if (responseCode != 200) {
                    return CctTransportBackend.b_2(responseCode, null, 0L)
                }

                return connection.inputStream.use { inputStream ->
                    val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                        GZIPInputStream(inputStream)
                    } else {
                        inputStream
                    }
                    // The wait before the next request comes from the parsed JSON body; exceptions
                    // thrown here are outside the try and propagate out of apply.
                    stream.use { stream ->
                        val nextRequestWaitMillis =
                            LogResponse.fromJson(BufferedReader(InputStreamReader(stream)))
                                .nextRequestWaitMillis
                        CctTransportBackend.b_2(responseCode, null, nextRequestWaitMillis)
                    }
                }

            }
            else -> {
                // Both statements run in order on the given database, and this branch always
                // returns null.
                val store = target as SQLiteEventStore
                val db = input as SQLiteDatabase

                val encoding: Encoding = SQLiteEventStore.f

                // Cleanup the table.
                db.compileStatement(
                    "DELETE FROM log_event_dropped").execute()

                // Update the value that keeps track of the last metrics upload.
                db.compileStatement(
                    "UPDATE global_log_event_state SET last_metrics_upload_ms=" +
                            store.b.time).execute()
                return null
            }
        }
    }

    /**
     * Accepts only non-empty text containing scan-and-go/scan/ whose link query parameter is
     * itself a URI with an all-digit last segment; for example, a link ending in /123 yields token
     * "123". Any other scan returns without side effects.
     */
    override fun barcodeResult(result: BarcodeResult?) {
        val controller = target as ScannerController
        if (result == null || result.text.isNullOrEmpty()) return
        if (result?.text?.contains("scan-and-go/scan/") != true) return

        val url = result.text
        val uri = Uri.parse(url)

        val postCode = uri.getQueryParameter("link") ?: return
        val token = Uri.parse(postCode)?.lastPathSegment ?: return
        // toIntOrNull also rejects values outside the Int range, so a 12-digit numeric token is
        // dropped.
        val isTokenCorrect = token.toIntOrNull() != null
        if (!isTokenCorrect) return

        // Decoding is stopped before the beep and the event; the token is passed on as the
        // original string, not the parsed number.
        controller.binding.barcodeScannerView.stopDecoding()
        controller.beepManager.value.playBeepSoundAndVibrate()
        androidx.recyclerview.widget.b.h(0, token, controller.eventsRelay)
    }

    /**
     * The filter is applied with the presenter's filterType as it stands when bind is called, and
     * the result is cast to Observable<Any>.
     */
    override fun bind(view: MvpView): Observable<Any> {
        val presenter = target as FilterPresenter
        val filterView = view as FilterScreen.View

        return presenter.history.filter(presenter.filterType) as Observable<Any>
    }

    /**
     * Each refresh gesture pushes the pair (2, Unit) into the controller's event relay.
     */
    override fun onRefresh() {
        val controller = target as InformationController
        controller.eventsRelay.accept(2 to Unit)
    }

    /**
     * Copies the finished task's outcome into the source: its result on success, otherwise its
     * exception. The trySet calls leave an already completed source unchanged instead of throwing.
     */
    override fun then(task: Task<Any?>): Void? {
        val source = target as TaskCompletionSource<Any?>

        val executor = Utils.a
        if (task.isSuccessful) {
            source.trySetResult(task.result)
        } else {
            val exception = task.exception!!
            source.trySetException(exception)
        }
        return null
    }

    /**
     * Returns the number of tabs, or 0 when l or its tab list is null.
     */
    override fun apply(): Int {
        val input = (target as BaseDivTabbedCardUi).l
        return input?.tabs?.size ?: 0
    }
}
