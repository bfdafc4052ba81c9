/*
 * Recovers a failed promotion stream by logging the error and returning cached data from the
 * database: favourites for index 0, and categories for any other index.
 */
package app.sale.functions

import io.reactivex.functions.Function
import ru.ralvodex.dallavik.repository.sale.SaleRepositoryImpl
import timber.log.Timber

class PromotionFallbackFunction(private val repository: SaleRepositoryImpl, private val caseIndex: Int) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        return when (caseIndex) {
            0 -> {
                // The input must be a Throwable; any other value throws ClassCastException before
                // the database is read.
                Timber.w(t as Throwable)
                repository.getPromotionFavouritesFromDb()
            }

            else -> {
                Timber.w(t as Throwable)
                repository.getPromotionCategoriesFromDb()
            }
        }
    }
}
