/*
 * Adapts a single wrapped object to several unrelated single-method callback interfaces, one
 * override per interface. Each override casts `wrapped` to the type it expects and delegates to
 * it. Calling an override on an adapter built around another type therefore fails with
 * ClassCastException. The work covers copying archive entry bytes, resolving a future from a
 * connection holder's state, wiring analytics listeners, forwarding a token failure, refreshing a
 * favorites list and supplying single bytes. No state is kept besides the wrapped reference, so
 * the callbacks need no particular call order.
 */
package app.callbacks3

import analytics.AnalyticsListener
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver
import com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.yandex.div.core.view.tabs.BaseDivTabbedCardUi
import go.favorites.GoFavoritesController
import io.reactivex.SingleEmitter
import java.io.OutputStream
import java.util.concurrent.TimeUnit
import org.apache.commons.compress.archivers.ArchiveEntry
import org.apache.commons.compress.archivers.examples.Expander
import org.apache.commons.compress.archivers.sevenz.SevenZFile
import org.apache.commons.compress.compressors.lz4.FramedLZ4CompressorInputStream
import org.apache.commons.compress.utils.ByteUtils
import ru.ralvodex.dallavik.ui.core.items.EndlessRecyclerViewScrollListener
import timber.log.Timber

class CallbackAdapter(private val wrapped: Any) :
    CallbackToFutureAdapter.Resolver<Any?>,
    Deferred.DeferredHandler<Any?>,
    BaseDivTabbedCardUi.Input,
    SwipeRefreshLayout.OnRefreshListener,
    Expander.b,
    ByteUtils.ByteSupplier,
    OnFailureListener {

    /**
     * Copies from the wrapped SevenZFile to outputStream until read returns -1. The entry argument
     * is never consulted, so the archive must already be positioned on that entry. For example, a
     * 20000-byte entry is written as 8192, 8192 and 3616 bytes.
     */
    override fun a(entry: ArchiveEntry?, outputStream: OutputStream?) {
        val content = wrapped as SevenZFile
        val bufferSize = 8192
        val buffer = ByteArray(bufferSize)
        while (true) {
            val n = content.read(buffer)
            if (-1 == n) {
                return
            }
            // Writes only the n bytes just read, because the last read usually fills only part of
            // the buffer. A null outputStream makes !! throw.
            outputStream!!.write(buffer, 0, n)
        }
    }

    /**
     * The holder's state decides the outcome. State 0 queues the completer so it can be completed
     * later, state 1 completes it at once, and every other state throws, which fails the future.
     * The returned string serves only as a debug label.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val wrapped = wrapped as ConnectionHolder
        when (wrapped.state) {
            // waiting for the connection
            0 -> {
                wrapped.completers.add(completer)
            }
            // connected
            1 -> {
                // State 1 with a null connection is inconsistent, so it throws instead of
                // completing the future with null.
                completer.set(
                    wrapped.connection ?: throw IllegalStateException("ConnectionHolder state is incorrect.")
                )
            }
            // disconnected
            2 -> {
                throw IllegalStateException("Service has been disconnected.")
            }
            // failed
            3 -> {
                throw wrapped.failure
            }
            else -> {
                throw IllegalStateException("Connection state is invalid")
            }
        }

        return "ConnectionHolder, state = " + wrapped.state
    }


    /**
     * An unchecked cast: the wrapped object itself is returned as the tab list.
     */
    override fun getTabs(): List<*> {
        return wrapped as List<*>
    }

    /**
     * Runs once the analytics connector becomes available. Registration is tried under the "clx"
     * origin first and falls back to "crash". Breadcrumb and event-logger wiring happens only if
     * one of the two returns a handle.
     */
    override fun handle(provider: Provider<Any?>?) {
        wrapped as AnalyticsDeferredProxy
        Logger.getLogger().d("AnalyticsConnector now available.")
        val analyticsConnector = provider!!.get() as AnalyticsConnector
        val analyticsEventLogger = CrashlyticsOriginAnalyticsEventLogger(analyticsConnector)
        val analyticsListener = AnalyticsListener()
        var analyticsConnectorHandle = analyticsConnector.registerAnalyticsConnectorListener("clx", analyticsListener)
        if (analyticsConnectorHandle == null) {
            Logger.getLogger().d("Could not register AnalyticsConnectorListener with Crashlytics origin.")
            analyticsConnectorHandle = analyticsConnector.registerAnalyticsConnectorListener("crash", analyticsListener)
            if (analyticsConnectorHandle != null) {
                Logger.getLogger().w("A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.")
            }
        }

        if (analyticsConnectorHandle != null) {
            Logger.getLogger().d("Registered Firebase Analytics listener.")
            val eventReceiver = BreadcrumbAnalyticsEventReceiver()
            // The Crashlytics-origin logger is wrapped with a 500 millisecond timeout.
            val analyticsEventLogger2 = BlockingAnalyticsEventLogger(analyticsEventLogger, 500, TimeUnit.MILLISECONDS)
            // Locking the proxy means the handler collection is drained into the receiver and both
            // fields are replaced as one step. Other code that synchronizes on the same proxy
            // cannot interleave. Every handler already in d is registered before the receiver is
            // published.
            synchronized(wrapped) {
                val iterator: Iterator<*> = wrapped.d.iterator()

                while (iterator.hasNext()) {
                    val handler = iterator.next() as BreadcrumbHandler
                    eventReceiver.registerBreadcrumbHandler(handler)
                }

                analyticsListener.breadcrumbEventReceiver = eventReceiver
                analyticsListener.eventLogger = analyticsEventLogger2
                wrapped.c = eventReceiver
                wrapped.b = analyticsEventLogger2
            }

        } else {
            Logger.getLogger().w("Could not register Firebase Analytics listener; a listener is already registered.")
        }
    }

    /**
     * tryOnError hands the failure to the Single without throwing if the emitter has already been
     * disposed.
     */
    override fun onFailure(e: Exception) {
        wrapped as SingleEmitter<*>
        Timber.e("Fetching FCM registration token failed $e")
        wrapped.tryOnError(e)
    }

    override fun onRefresh() {
        wrapped as GoFavoritesController
        // Emits the (1003, Unit) pair on the controller's relay, then marks the endless-scroll
        // load as completed. scrollListener.value must hold an EndlessRecyclerViewScrollListener
        // or the cast throws.
        wrapped.eventsRelay.accept(1003 to Unit)
        (wrapped.scrollListener.value as EndlessRecyclerViewScrollListener).loadCompleted(true)
    }

    override fun getAsByte(): Int {
        wrapped as FramedLZ4CompressorInputStream
        // Passes readOneByte's result straight through as the next supplied byte.
        return wrapped.readOneByte()
    }

}
