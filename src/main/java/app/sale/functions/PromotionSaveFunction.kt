/*
 * Stores a network response in the database and returns it as domain models. Index 0 handles
 * promotion items and any other index handles promotion categories. Both paths convert to database
 * form, clear stored data, save, and then map the saved models to domain.
 */
package app.sale.functions

import io.reactivex.functions.Function
import ru.ralvodex.dallavik.data.network.models.sale.PromotionCategoriesNM
import ru.ralvodex.dallavik.data.network.models.sale.PromotionItemsNM
import ru.ralvodex.dallavik.repository.datamappers.sale.toDB
import ru.ralvodex.dallavik.repository.datamappers.sale.toDomain
import ru.ralvodex.dallavik.repository.sale.SaleRepositoryImpl

class PromotionSaveFunction(private val repository: SaleRepositoryImpl, private val caseIndex: Int) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        return when (caseIndex) {
            0 -> (t as PromotionItemsNM).data.items.orEmpty()
                    .map { it.toDB() }
                    .also {
                        // This path calls clearFavourites rather than clear before saving. A null
                        // item list still triggers it, with nothing saved afterwards.
                        repository.database.promotionItems.clearFavourites()
                        repository.database.promotionItems.save(it)
                    }
                    .map { it.toDomain() }

            else -> {
                (t as PromotionCategoriesNM).data.categories.orEmpty().map { it.toDB() }
                        .also {
                            // The whole categories store is cleared first, so null or empty
                            // categories leave it empty.
                            repository.database.promotionCategories.clear()
                            repository.database.promotionCategories.save(it)
                        }
                        .map { it.toDomain() }
            }
        }
    }
}
