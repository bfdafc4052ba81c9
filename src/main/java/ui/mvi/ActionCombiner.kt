/*
 * Combines two values into one screen action for an RxJava BiFunction. The constructor id chooses
 * which action is built and how each input is cast.
 */
package ui.mvi

import io.reactivex.functions.BiFunction
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.shops.Shop
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.ScreenAction
import ru.ralvodex.dallavik.ui.profile.mvi.settings.EReceiptToggleChanged
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.NextClicked
import ru.ralvodex.dallavik.ui.shops.mvi.details.CallClicked

class ActionCombiner(private val id: Int) : BiFunction<Any, Any, Any> {
    override fun apply(first: Any, second: Any): Any {
        return when (id) {
            0 -> {
                val smsCode = first as String
                val transferId = second as String
                // keep only the digits of the entered code
                ScreenAction.DialogCodeInput(smsCode.filter { it.isDigit() }, transferId)
            }
            1 -> {
                val eReceiptToggleValue = first as Boolean
                // The content of profile is cast to Profile, so a state whose content is null or
                // of another type throws here.
                val profile = second as LceStateGeneric<*, *>
                EReceiptToggleChanged(eReceiptToggleValue, profile.content as Profile)
            }
            // Ids of 2 and above ignore the first value; any id of 3 or more, or a negative id,
            // builds CallClicked from the shop's phone.
            2 -> NextClicked(second as ShoppingCart)
            else -> CallClicked((second as Shop).phone)
        }
    }

}
