/*
 * Combines two stream values into one result whose kind depends on the mode number given at
 * construction; modes 0 to 2 have named branches and any other value takes the last branch.
 */
package app.card.listeners

import io.reactivex.functions.BiFunction
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.productcard.ProductDetail
import ru.ralvodex.dallavik.domain.entities.profile.Card
import ru.ralvodex.dallavik.domain.entities.profile.ProfileInfo
import ru.ralvodex.dallavik.ui.card.mvi.card.UserCardClick
import ru.ralvodex.dallavik.ui.card.mvi.carddetails.CardState

private const val FROM_REQUEST_CARD_CLICK = 0
private const val EXTERNAL_POINTS_KD_COMBINER = 1
private const val PRODUCT_DETAILS_COMBINER = 2

class CardStateCombiner(private val what: Int): BiFunction<Any, Any, Any>  {
    /**
     * Any mode without its own branch ignores the second value and returns the first value's
     * fullNumber.
     */
    override fun apply(any1: Any, any2: Any): Any = when (what) {
        // Mode 0 pairs a Boolean with an Int into a UserCardClick.
        FROM_REQUEST_CARD_CLICK -> {
            UserCardClick(any1 as Boolean,
                any2 as Int
            )
        }
        // Mode 1 builds a CardState from an LCE state and the profile info, in that order.
        EXTERNAL_POINTS_KD_COMBINER -> {
            CardState(any1 as LceStateGeneric<ExternalPointsKd, Throwable>, any2 as ProfileInfo)
        }
        // Mode 2 ignores the first value and returns asContent of the second.
        PRODUCT_DETAILS_COMBINER -> {
            (any2 as LceStateGeneric<ProductDetail, Throwable>).asContent()
        }
        else -> { (any1 as Card).fullNumber }
    }
}
