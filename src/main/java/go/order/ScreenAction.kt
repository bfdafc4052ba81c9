/*
 * Declares every action the order screen reacts to: user taps and tab switches, plus paging and
 * reload results that carry LceStateGeneric states with String errors.
 */
package go.order

import go.order.entity.GoOrderListItemUi
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.GoOrderResponse

/**
 * Being sealed, a when over ScreenAction can be exhaustive without an else branch.
 */
sealed class ScreenAction {
  object BackPressed : ScreenAction()
  object Reload : ScreenAction()
  object GoToCatalog : ScreenAction()
  data class TabSelected(val isActive: Boolean) : ScreenAction()
  /**
   * showEvaluation defaults to false, so only callers that pass true request it.
   */
  data class OrderClicked(val order: GoOrderListItemUi, val showEvaluation: Boolean = false) : ScreenAction()
  data class RateClicked(val order: GoOrderListItemUi) : ScreenAction()
  data class OrderPayClicked(val order: GoOrderListItemUi) : ScreenAction()

  data class LoadPage(val page: Int) : ScreenAction()
  data class NextPageLoadingState(val state: LceStateGeneric<Unit, String>) : ScreenAction()
  data class LastPageRetryClicked(val state: LceStateGeneric<Unit, String>) : ScreenAction()
  data class OrdersUpdated(val state: LceStateGeneric<GoOrderResponse, String>) : ScreenAction()
}
