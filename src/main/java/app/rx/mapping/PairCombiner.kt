/*
 * Merges two stream values into one result through an RxJava BiFunction whose branch is fixed by
 * mode at construction. Each branch casts both arguments to set types and builds a screen action,
 * a state object or a Pair; a type mismatch throws ClassCastException.
 */
package app.rx.mapping

import go.ordering.OrderCreationScreen
import go.ordering.ScreenAction
import io.reactivex.functions.BiFunction
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricResult
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ReplacementOption
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.ui.card.mvi.card.StoredReferrerId
import ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.PurchaseCouponResultDialogButton
import ru.ralvodex.dallavik.ui.routing.SparRoute
import story.pager.ScreenActions
import tickets.entities.ShowcaseUi

class PairCombiner(val mode: Int) : BiFunction<Any, Any, Any> {
  override fun apply(first: Any, second: Any): Any {
    return when (mode) {
      0 -> {
        val state = first as LceStateGeneric<List<ReplacementOption>, Throwable>
        val cart = second as ShoppingCart

        // A null content stays null, and an option is selected when it equals the cart's current
        // replacementOption.
        val content = state.content?.map {
          OrderCreationScreen.ReplacementOptionUi(
            isSelected = it == cart.replacementOption,
            type = it.type,
            description = it.description
          )
        }
        // Loading and error pass through unchanged; only the content is rebuilt as UI items.
        val newState = LceStateGeneric(
          isLoading = state.isLoading,
          content = content,
          error = state.error
        )

        ScreenAction.ReplacementOptionsState(newState)
      }
      1 -> {
        val storyId = first as Int
        val previewList = second as List<*>

        // The Pair keeps the story id with its preview list for the next step.
        storyId to previewList
      }
      2 -> {
        val isShown = first as Boolean
        val referrerId = second as String

        StoredReferrerId(isShown, referrerId)
      }
      3 -> {
        // The cast only checks that the first value is Unit; the result is built from the second
        // value alone.
        first as Unit
        val model = second as ShowcaseUi
        PurchaseCouponResultDialogButton(ticketId = model.id, notifyAction = model.notifyAction)
      }
      4 -> {
        // The first value must be a BiometricResult.Ok, but only the route is placed in the
        // action.
        val okResult = first as BiometricResult.Ok
        val route = second as SparRoute

        ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.ScreenAction.BiometricOk(route)
      }
      else -> {
        // Any mode other than 0 to 4 reaches this branch.
        first as Unit
        val id = second as Int

        ScreenActions.ActionStartTimer(id)
      }
    }
  }
}
