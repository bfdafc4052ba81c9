/*
 * Rewrites a stored promotion item for a favorite add or remove: it sets the default_state_button
 * variable in the item's card JSON, then saves a copy with the new favorite flag and position.
 */
package app.sale.functions

import io.reactivex.functions.Function
import ru.ralvodex.dallavik.data.storage.db.models.PromotionItemDB
import ru.ralvodex.dallavik.lib.analytics.FavoriteActionParamValues
import ru.ralvodex.dallavik.repository.sale.SaleRepositoryImpl

class PromotionItemStatusUpdater(val position: Int, private val status: String, private val repository: SaleRepositoryImpl) : Function<PromotionItemDB, Unit> {
    override fun apply(it: PromotionItemDB) {
        // If data, card or variables is absent, the loop is skipped but the save below still runs.
        it.data?.optJSONObject("card")?.optJSONArray("variables")?.let {
            var i = 0
            val count = it.length()
            while (i < count) {
                val jsonObject = it.getJSONObject(i)
                if (jsonObject.opt("name") == "default_state_button") {
                    // ADD selects "second" and any other status selects "first"; the JSON is
                    // edited in place before the save below.
                    jsonObject.put("value", if(status == FavoriteActionParamValues.ADD.paramName) "second" else "first")
                }

                ++i
            }
        }

        repository.database.promotionItems.save(
                listOf(it.copy(
                        favoriteVersion = position,
                        isFavorite = status == FavoriteActionParamValues.ADD.paramName)))
    }
}
