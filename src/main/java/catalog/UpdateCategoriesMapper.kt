/*
 * Wraps the load state of a list of simple categories in an Action.UpdateCategories and passes an
 * empty list or an error through like any other state.
 */
package catalog

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.shop.catalog.main.Action

object UpdateCategoriesMapper : (LceStateGeneric<List<SimpleCategory>, Throwable>) -> Action.UpdateCategories {

    override fun invoke(it: LceStateGeneric<List<SimpleCategory>, Throwable>): Action.UpdateCategories {
        return Action.UpdateCategories(it)
    }

}
