/*
 * Persists a personal promotion as an RxJava Consumer. It replaces the stored banner rows and
 * backdrop rows, then records the expireAt time given at construction.
 */
package app.sale.functions

import io.reactivex.functions.Consumer
import ru.ralvodex.dallavik.domain.entities.sale.PersonalPromotion
import ru.ralvodex.dallavik.repository.datamappers.sale.toBackdropDb
import ru.ralvodex.dallavik.repository.datamappers.sale.toBannersDb
import ru.ralvodex.dallavik.repository.sale.SaleRepositoryImpl

class PersonalPromotionSaver(private val repository: SaleRepositoryImpl, private val expireAt: Long) : Consumer<Any?> {

    override fun accept(t: Any?) {

        // A null input skips both replacements, as does a null promotions or backdrops field for
        // its own table.
        val personalPromotion = t as PersonalPromotion?

        personalPromotion?.promotions?.toBannersDb()?.also {
            repository.database.personalPromotionDao.replace(it)
        }
        personalPromotion?.backdrops?.toBackdropDb()?.also {
            repository.database.personalPromotionBackdropDao.replace(it)
        }
        // This runs even when nothing was written above.
        repository.personalPromotionsPersistence.saveExpireAt(expireAt)
    }
}
