package app.shoppingcart.actions

import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.repository.stories.StoriesRepositoryImpl
import java.util.concurrent.Callable

// kind 0: the cart's items without the given id; any other kind: marks the story as shown locally
class CartItemRemovalTask(val itemOrStoryId: Int, val kind: Int, val payload: Any?) :
    Callable<Any?> {
    /**
     * The kind value picks the branch. A payload of the wrong type throws ClassCastException.
     */
    override fun call(): Any? = when (kind) {
        // A null cart or null item list gives null, not an empty list.
        0 -> (payload as ShoppingCart?)?.items?.filter { it.id != itemOrStoryId }
        else -> {
            (payload as StoriesRepositoryImpl).shownStoriesPersistence.addLocalShownStories(itemOrStoryId)
            // Gives a fixed Unit result for the story branch.
            Unit
        }
    }
}
