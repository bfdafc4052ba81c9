/*
 * Returns cached data from the database in place of the incoming value: personal promotions for
 * index 0, and stored sales for any other index.
 */
package app.sale.functions

import io.reactivex.functions.Function
import ru.ralvodex.dallavik.repository.sale.SaleRepositoryImpl

class SalesFallbackFunction(private val repository: SaleRepositoryImpl, private val caseIndex: Int) : Function<Any, Any> {

    override fun apply(t: Any): Any = when (caseIndex) {
        0 -> {
            repository.fetchPersonalPromotionsFromDb()
        }

        else -> {
            // The let block ignores t, so the input only triggers the read.
            t.let { repository.getSalesFromDb() }
        }
    }
}
