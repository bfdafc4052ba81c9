/*
 * Turns a promotion items response into domain items and can store them first. With saveToDb, the
 * items are converted to database form, replace the stored table, and are then mapped from that
 * form to domain; without it, they go straight to domain.
 */
package app.sale.functions

import io.reactivex.functions.Function
import ru.ralvodex.dallavik.data.network.models.sale.PromotionItemsNM
import ru.ralvodex.dallavik.repository.datamappers.sale.toDB
import ru.ralvodex.dallavik.repository.datamappers.sale.toDomain
import ru.ralvodex.dallavik.repository.sale.SaleRepositoryImpl

class PromotionItemsMapper(private val saveToDb: Boolean, private val repository: SaleRepositoryImpl) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        return if (saveToDb) {
            (t as PromotionItemsNM).data.items.orEmpty()
                    .map { it.toDB() }
                    .also {
                        // Clearing before saving leaves the table holding only this response. A
                        // null or empty item list still clears the table and saves nothing.
                        repository.database.promotionItems.clear()
                        repository.database.promotionItems.save(it)
                    }
                    .map { it.toDomain() }
        } else {
            (t as PromotionItemsNM).data.items.orEmpty().map { it.toDomain() }
        }
    }
}
