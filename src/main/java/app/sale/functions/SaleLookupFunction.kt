/*
 * Supplies sale data from the database. Index 0 logs an incoming error and returns all stored
 * sales; any other index looks up one sale by an id passed as a String.
 */
package app.sale.functions

import io.reactivex.functions.Function
import ru.ralvodex.dallavik.repository.sale.SaleRepositoryImpl
import timber.log.Timber

class SaleLookupFunction(private val repository: SaleRepositoryImpl, private val caseIndex: Int) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        return when (caseIndex) {
            0 -> {
                Timber.w(t as Throwable)
                repository.getSalesFromDb()
            }

            else -> {
                // t must be the sale id as a String.
                repository.database.salesDao.saleById(t as String)
            }
        }
    }
}
