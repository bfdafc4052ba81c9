/*
 * Rx error fallback: logs the throwable as a warning and returns the repository's database
 * promotion items for the same offset and limit.
 */
package app.sale.functions

import io.reactivex.functions.Function
import ru.ralvodex.dallavik.repository.sale.SaleRepositoryImpl
import timber.log.Timber

class PromotionItemsFallback(private val repository: SaleRepositoryImpl, private val offset: Int?, private val limit: Int?) : Function<Throwable, Any> {
    override fun apply(e: Throwable): Any {
        Timber.w(e)
        return repository.getPromotionItemsFromDb(offset, limit)
    }
}
