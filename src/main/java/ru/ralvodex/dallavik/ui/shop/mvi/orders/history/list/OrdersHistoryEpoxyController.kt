/*
 * Builds the Epoxy models for the order-history list from the orders state and the paging state,
 * and turns clicks into coded events on one relay. Each order gets a divider and then an item view
 * whose listeners push (code, payload) pairs. The paging footer follows the items, and a closing
 * divider comes last. The public stream methods split that relay back into typed observables, so
 * callers subscribe to them.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orders.history.list

import android.view.View

import com.airbnb.epoxy.Typed2EpoxyController
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.dallavik.ui.core.entities.PageStatus
import ru.ralvodex.dallavik.ui.core.entities.PagedListState
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedIdListener
import ru.ralvodex.dallavik.ui.core.items.Divider8Model_
import ru.ralvodex.dallavik.ui.core.views.pagination.ErrorModelViewModel_
import ru.ralvodex.dallavik.ui.core.views.pagination.ProgressModelView_
import ru.ralvodex.dallavik.ui.core.views.pagination.SpaceModelView_
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.OrdersHistoryScreen

class OrdersHistoryEpoxyController:
    Typed2EpoxyController<OrdersHistoryScreen.OrdersListState, PagedListState>() {

  companion object {
    /**
     * These codes are the keys of the pairs in eventRelay, and each stream method below selects
     * one of them.
     */
    private const val EVENT_CANCEL_ORDER_CLICKED = 1001
    private const val EVENT_PAY_ORDER_CLICKED = 1002
    private const val EVENT_ITEM_CLICKED = 1003
    private const val EVENT_RETRY_LAST_PAGE = 1004
  }
  /**
   * A PublishRelay emits only to current subscribers, so clicks made before anyone subscribes are
   * lost.
   */
  private val eventRelay = PublishRelay.create<Pair<Int, Any?>>()
  override fun buildModels(data: OrdersHistoryScreen.OrdersListState?, pagedListState: PagedListState?) {
    // Null data builds no items. Divider ids use the index, for example divider_0 and divider_1,
    // so each one is unique.
    data?.ordersListUi?.forEachIndexed { index, orderUi ->
      add(Divider8Model_().apply {
        id("divider_$index")
      })
      ordersHistoryItemView {
        id(orderUi.id)
        model(orderUi)
        // A plain item click sends the payload (order id, false).
        itemClickListener(KeyedClickListener(orderUi.id, View.OnClickListener {
          eventRelay.accept(EVENT_ITEM_CLICKED to (orderUi.id to false))
        }))
        // Pay and cancel forward the id that the listener passes back, not orderUi.id itself.
        payClickListener(KeyedIdListener(orderUi.id) { itemValueId: Int ->
          eventRelay.accept(EVENT_PAY_ORDER_CLICKED to itemValueId)
        })
        cancelClickListener(KeyedIdListener(orderUi.id) { itemValueId: Int ->
          eventRelay.accept(EVENT_CANCEL_ORDER_CLICKED to itemValueId)
        })
        // evaluating an order opens it like an item click, flagged with true
        evaluateClickListener(KeyedIdListener(orderUi.id) { _: Int ->
          eventRelay.accept(EVENT_ITEM_CLICKED to (orderUi.id to true))
        })
      }
    }
    // A null pagedListState adds no footer.
    pagedListState?.let { addNextPageStatus(it.pageStatus) }
    // The closing divider is added only when at least one order was listed, after the footer.
    if (!data?.ordersListUi.isNullOrEmpty()) {
      add(Divider8Model_().apply {
        id("divider_end")
      })
    }
  }

  private fun addNextPageStatus(pageStatus: PageStatus) {
    // Each status maps to one footer model with a fixed id, and any other status adds nothing.
    when (pageStatus) {
      PageStatus.LOADED -> {
        add(SpaceModelView_().apply {
          id("status loaded")
          // The span override returns 2, so the footer takes two spans in a grid.
          spanSizeOverride { _, _, _ -> 2 }
        })
      }
      PageStatus.PROGRESS -> {
        add(ProgressModelView_().apply {
          id("status progress")
          spanSizeOverride { _, _, _ -> 2 }
        })
      }
      PageStatus.ERROR -> {
        add(ErrorModelViewModel_().apply {
          id("status error")
          spanSizeOverride { _, _, _ -> 2 }
          // A retry sends Unit, which is all that lastPageRetryClicked emits.
          retryClickListener {
            eventRelay.accept(EVENT_RETRY_LAST_PAGE to Unit)
          }
        })
      }
      else -> Unit
    }
  }

  fun lastPageRetryClicked(): Observable<Unit> {
    return eventRelay.filterDebounced(EVENT_RETRY_LAST_PAGE)
  }

  fun cancelOrderClicked(): Observable<Int> {
    return eventRelay.filterDebounced(EVENT_CANCEL_ORDER_CLICKED)
  }

  fun payOrderClicked(): Observable<Int> {
    return eventRelay.filterDebounced(EVENT_PAY_ORDER_CLICKED)
  }

  /**
   * The pair is (order id, flag): the flag is true for an evaluate click and false for a plain
   * item click.
   */
  fun itemClicked(): Observable<Pair<Int, Boolean>> {
    return eventRelay.filterDebounced(EVENT_ITEM_CLICKED)
  }
}
