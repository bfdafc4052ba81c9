/*
 * Publishes an Rx error to the operations data source's state relay as an LCE error state that
 * carries the failed cursor.
 */
package app.wallet.rx

import io.reactivex.functions.Consumer
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.pagination.PageableCursor
import ru.ralvodex.dallavik.repository.wallet.datasource.OperationsDataSource

class CursorErrorConsumer(private val dataSource: OperationsDataSource,
                          private val cursor: String)
    : Consumer<Any> {
    /**
     * The error must be a Throwable, or the cast throws.
     */
    override fun accept(error: Any) = LceStateGeneric.Error(
            error as Throwable,
            PageableCursor(null, cursor, true))
            .let(dataSource.stateRelay::accept)
}
