package app.callbacks2

import android.database.Cursor
import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.selsalix.ui_price_checker.ShopSelectPresenter
import com.yandex.div.core.view.tabs.BaseDivTabbedCardUi
import com.yandex.div.core.view2.divs.tabs.DivSimpleTab
import io.reactivex.Observable
import io.reactivex.SingleEmitter
import java.io.IOException
import java.util.Arrays
import java.util.LinkedList
import org.apache.commons.compress.archivers.ArchiveEntry
import org.apache.commons.compress.archivers.examples.Expander
import org.apache.commons.compress.archivers.sevenz.SevenZFile
import org.apache.commons.compress.compressors.lz4.BlockLZ4CompressorOutputStream
import org.apache.commons.compress.compressors.lz77support.LZ77Compressor
import ru.ralvodex.dallavik.ui.history.mvi.filter.FilterPresenter
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.PreferredController
import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletController
import timber.log.Timber

/**
 * Обработчик обратных вызовов, выбирающий действие по actionId
 */
class CallbackDispatcher(@JvmField val target: Any, @JvmField val actionId: Int): SQLiteEventStore.a_2<Cursor, Void?>,
    AnalyticsEventLogger, MviBasePresenter.ViewIntentBinder<MvpView, Any?>,
    BaseDivTabbedCardUi.Input<DivSimpleTab>, Expander.a_2,
    LZ77Compressor.Callback, OnCompleteListener<String>,
    SwipeRefreshLayout.OnRefreshListener{
    /**
     * actionId 2 selects the shop presenter; any other value falls to the filter presenter. Both
     * casts are unchecked.
     */
    override fun bind(view: MvpView): Observable<Any?> = when (actionId) {
        2 -> (target as ShopSelectPresenter).shopsModel.getShops() as Observable<Any?>
        else -> (target as FilterPresenter).history.partnersState() as Observable<Any?>
    }

    /**
     * Rows sharing column 0 are merged into one set per id. An empty cursor leaves the map
     * untouched.
     */
    override fun apply(cursor: Cursor): Void? {
        (target as MutableMap<Long, MutableSet<SQLiteEventStore.b>>).let { eventDeleteMap ->
            while (cursor.moveToNext()) {
                val eventId: Long = cursor.getLong(0)
                // The set is stored on first sight of an id, so later rows with that id reuse it.
                val eventsToDelete: MutableSet<SQLiteEventStore.b> = eventDeleteMap.get(eventId)
                    ?: HashSet<SQLiteEventStore.b>().also { eventDeleteMap.put(eventId, it) }
                eventsToDelete.add(
                    SQLiteEventStore.b(
                        cursor.getString(1),
                        cursor.getString(2)
                    )
                )
            }
            // Void? admits only null.
            return null
        }

    }

    override fun logEvent(name: String?, params: Bundle?) {
        // Name and params are forwarded unchanged.
        return (target as AnalyticsDeferredProxy).b.logEvent(name, params)
    }

    /**
     * The target itself is returned. The unchecked cast defers element type errors to first use.
     */
    override fun getTabs(): List<DivSimpleTab> = (target as List<DivSimpleTab>)

    override fun onRefresh() = when (actionId) {
        8 -> {
            (target as PreferredController).let {
                it.eventsRelay.accept(3201 to Unit)
                // The spinner is cleared right after emitting, not when the reload completes.
                it.requireBinding().salesPreferredRecyclerSwipe.isRefreshing = false }
        }
        else -> (target as WalletController).eventsRelay.accept(1015 to Unit)
    }

    @Throws(IOException::class)
    override fun a(): ArchiveEntry {
        // IOException from nextEntry propagates to the caller.
        return (target as SevenZFile).nextEntry
    }

    override fun onComplete(task: Task<String>) {
        (target as SingleEmitter<String>).let {
            if (task.isSuccessful) {
                // Get new FCM registration token
                Timber.i("Get new FCM registration token")
                val token = task.result
                Timber.d("New FCM token received").also { _ ->
                    if (!it.isDisposed) {
                        // A disposed emitter gets nothing on success. A null result still ends the
                        // Single as an error.
                        if (token != null) it.onSuccess(token)
                        else it.tryOnError(RuntimeException("New FCM token is null"))
                    }
                }
            } else {
                // task failed with an exception
                Timber.e("Fetching FCM registration token failed " + task.exception)
                // A failed task with no exception still yields a Throwable. tryOnError does
                // nothing harmful if the emitter is already disposed.
                task.exception.let { ex -> it.tryOnError(ex ?: RuntimeException("FCM exception is null")) }
            }
        }
    }

    @Throws(IOException::class)
    override fun accept(block: LZ77Compressor.Block) {
        (target as BlockLZ4CompressorOutputStream).let {
            // Block types other than these three are ignored.
            when (block.getType()) {
                LZ77Compressor.Block.BlockType.LITERAL -> {
                    val currentBlock: LZ77Compressor.LiteralBlock = block as LZ77Compressor.LiteralBlock
                    val litBlock: BlockLZ4CompressorOutputStream.b = it.c(currentBlock.length)
                    // Copies only offset until offset + length. For example, offset 4 and length 3
                    // copy indices 4, 5 and 6 into a new array.
                    val bytes = Arrays.copyOfRange(currentBlock.data, currentBlock.offset, currentBlock.offset + currentBlock.length)
                    litBlock.a.add(bytes)
                    it.f.addFirst(bytes)
                    it.a()
                }
                LZ77Compressor.Block.BlockType.BACK_REFERENCE -> {
                    val br: LZ77Compressor.BackReference = block as LZ77Compressor.BackReference
                    val pair: BlockLZ4CompressorOutputStream.b = it.c(br.getLength())
                    // A back-reference is refused with IllegalStateException when a() is true on
                    // the block it would join.
                    if (pair.a()) {
                        throw IllegalStateException()
                    }
                    pair.b = br.getOffset()
                    pair.c = br.getLength()
                    it.f.addFirst(it.b(br.getOffset(), br.getLength()))
                    it.a()
                }
                // Walks the window from its tail. It stops at the first candidate with d set, or
                // once the summed lengths reach 12. For example, lengths 7 then 6 give 13 and stop
                // after two candidates.
                LZ77Compressor.Block.BlockType.EOD -> {
                    // move out of window add add to currentBlock as appropriate
                    val logicalWindow: LinkedList<BlockLZ4CompressorOutputStream.b> = LinkedList<BlockLZ4CompressorOutputStream.b>()
                    val windowOffsets: LinkedList<Int> = LinkedList<Int>()
                    val window = it.e
                    val iterator = window.descendingIterator()
                    var sumLength = 0
                    while (iterator.hasNext()) {
                        val candidate: BlockLZ4CompressorOutputStream.b = iterator.next()
                        if (candidate.d) {
                            break
                        }
                        var compressedLength = 0
                        for (bytes in candidate.a) {
                            // A candidate's length is the sizes of its byte arrays plus its c
                            // value.
                            compressedLength += (bytes as ByteArray).size
                        }
                        compressedLength += candidate.c
                        // addFirst keeps logicalWindow and windowOffsets aligned and in the
                        // window's own order.
                        windowOffsets.addFirst(compressedLength)
                        logicalWindow.addFirst(candidate)
                        sumLength += compressedLength
                        if (sumLength >= 12) {
                            break
                        }
                    }

                    // Collected candidates leave the window before the rebuilt block is added
                    // back.
                    for (pair in logicalWindow) {
                        window.remove(pair)
                    }

                    var wroteBytes = 0
                    val currentOffset = 1
                    var nEnd = logicalWindow.size
                    // Sums every collected length except index 0. For example, lengths [5, 4, 6]
                    // give 10.
                    for (index in currentOffset until nEnd) {
                        wroteBytes += windowOffsets[index]
                    }

                    val currentBlock = BlockLZ4CompressorOutputStream.b()

                    val currentOutput = currentBlock.a

                    if (wroteBytes > 0) {
                        currentOutput.addFirst(it.b(wroteBytes, wroteBytes))
                    }

                    val secondBlock = logicalWindow[0]
                    // With wroteBytes 10, bytesNeeded is 2.
                    val bytesNeeded = 12 - wroteBytes
                    var secondBlockLeftOver = 0
                    if (secondBlock.a()) {
                        secondBlockLeftOver = secondBlock.c
                    }

                    // Splitting needs at least bytesNeeded + 4 left over. With bytesNeeded 2, c
                    // must be 6 or more, and the new block keeps c - bytesNeeded.
                    if (secondBlock.a() && secondBlockLeftOver >= bytesNeeded + 4) {
                        currentOutput.addFirst(it.b(wroteBytes + bytesNeeded, bytesNeeded))
                        val overlappedBlock: BlockLZ4CompressorOutputStream.b = BlockLZ4CompressorOutputStream.b()
                        overlappedBlock.a.addAll(secondBlock.a)
                        overlappedBlock.b = secondBlock.b
                        overlappedBlock.c = secondBlockLeftOver - bytesNeeded
                        window.add(overlappedBlock)
                    } else {
                        if (secondBlock.a()) {
                            currentOutput.addFirst(it.b(wroteBytes + secondBlockLeftOver, secondBlockLeftOver))
                        }
                        // Reading backwards with addFirst keeps the arrays in their original
                        // order.
                        val oldOutput = secondBlock.a.descendingIterator()
                        while (oldOutput.hasNext()) {
                            currentOutput.addFirst(oldOutput.next() as ByteArray)
                        }
                    }

                    window.add(currentBlock)

                    // Every block without d gets b(it.b), then the window is emptied, so nothing
                    // carries past EOD.
                    for (pair in window) {
                        if (!pair.d) {
                            pair.b(it.b)
                        }
                    }
                    window.clear()
                }
                else -> {}
            }
        }
    }
}
