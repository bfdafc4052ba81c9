/*
 * Joins three stream values into one action through an RxJava Function3, with the branch set by
 * mode. Mode 0 packs a load state, a cart and a pin state into an ordering screen action; any
 * other mode builds an auth screen action from a profile, card and phone.
 */
package app.rx.mapping

import go.ordering.ScreenAction
import io.reactivex.functions.Function3
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.profile.Card
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ReplacementOption
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth.AuthScreenAction

class TripleCombiner(val mode: Int) : Function3<Any, Any, Any, Any> {
  override fun apply(first: Any, second: Any, third: Any): Any {
    return when (mode) {
      0 -> {
        val state = first as LceStateGeneric<Unit, String>
        val cart = second as ShoppingCart
        val pinState = third as Int

        ScreenAction.ChangeReplacementOptionAndAddressState(state, cart, pinState)
      }
      else -> {
        val profile = first as Profile
        val card = second as Card
        val phone = third as String

        // The phone goes before the card number, unlike the input order, and only the card's full
        // number is used.
        AuthScreenAction.ProfileFetched(profile, phone, card.fullNumber)
      }
    }
  }
}
