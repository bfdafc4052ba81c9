/*
 * Turns values from reactive streams into other values: payment-method filtering, domain-model
 * conversion, paging errors and screen actions or events. Each instance is meant to be passed to
 * an RxJava operator that takes a Function, such as map. The integer given at construction fixes
 * which single conversion every apply call performs. Input is cast to the type that conversion
 * expects, and any kind not listed returns GoToNext.
 */
package app.mappers5

import androidx.paging.PagingSource
import ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.NavigateBackAction
import app.events.UpdatePhone
import com.galnedex.wallet.domain.Bank
import history.filter.actions.UpdateFilter
import io.reactivex.functions.Function
import java.io.File
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.models.catalog.search.CatalogSearchResponseNM
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.repository.datamappers.catalog.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.wallet.toDomainModel
import ru.ralvodex.dallavik.ui.authorized.mvi.authorized.ShopTabRouteChanged
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.BackPressed
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.ScreenAction
import ru.ralvodex.dallavik.ui.card.mvi.card.NotificationCenterClick
import ru.ralvodex.dallavik.ui.card.mvi.card.PriceCheckerClicked
import ru.ralvodex.dallavik.ui.card.mvi.card.RestorePinDismissed
import ru.ralvodex.dallavik.ui.card.mvi.card.UpdateLceState
import ru.ralvodex.dallavik.ui.card.mvi.card.UpdateStoriesPreview
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.DialogButton
import ru.ralvodex.dallavik.ui.card.mvi.carddetails.CardAction
import ru.ralvodex.dallavik.ui.card.mvi.info.GotoHistory
import ru.ralvodex.dallavik.ui.card.mvi.more.CloseClicked
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.OpenSparTicket
import ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.PurchaseCouponState
import ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.PurchaseTicketButtonClicked
import ru.ralvodex.dallavik.ui.core.tickets.entities.TicketUi
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.PictureGet
import ru.ralvodex.dallavik.ui.history.mvi.ereceipt.ShareClicked
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.ProductRatingDialogDismissed
import ru.ralvodex.dallavik.ui.payment.mvi.success.GoToNext
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.domain.entities.bonuses.BalanceResponse
import ru.ralvodex.dallavik.domain.entities.stories.StoryPreview

/**
 * kind never changes after construction, so one instance always applies the same branch. Each
 * stream step that needs a different conversion needs its own instance.
 */
class ActionMapper(val kind: Int) : Function<Any, Any> {
  /**
   * Each branch casts data straight to its expected type, so input of the wrong type throws
   * ClassCastException. Branches that return a fixed object ignore data entirely.
   */
  override fun apply(data: Any): Any = when (kind) {
    0 -> {
      // Only the outer List type is checked at runtime because generics are erased. A list whose
      // elements are not PaymentMethod only fails later, at the is check or where the elements are
      // used.
      @Suppress("UNCHECKED_CAST")
      (data as List<PaymentMethod>).filterNot { it is PaymentMethod.CardOnDelivery }
    }
    1 -> {
      (data as CatalogSearchResponseNM).toDomainModel()
    }
    2 -> {
      // The unchecked cast checks only List, so a wrong element type fails inside the map call
      // instead.
      @Suppress("UNCHECKED_CAST")
      (data as List<Bank>).map { it.toDomainModel() }
    }
    // Wraps the throwable as a Paging error result, so a failure can be handed back as the outcome
    // of a load.
    3 -> PagingSource.LoadResult.Error<Any, Any>(data as Throwable)

    // Kinds 4, 7, 13 to 18, 20, 26 and 28 return the same object each time, whatever the input.
    4 -> NavigateBackAction
    5 -> UpdatePhone((data as String))
    6 -> ShopTabRouteChanged((data as SparRoute))
    7 -> BackPressed
    // LceStateGeneric type arguments are erased too, so only the outer class is checked here.
    8 -> ScreenAction.ConfirmTransferState((data as LceStateGeneric<BalanceResponse, String>))
    9 -> ScreenAction.DialogNumberTabChanged((data as Int))
    10 -> PriceCheckerClicked((data as Boolean))
    11 -> UpdateStoriesPreview((data as LceStateGeneric<List<StoryPreview>, Throwable>))
    12 -> UpdateLceState((data as LceStateGeneric<Unit, String>))
    13 -> NotificationCenterClick
    14 -> RestorePinDismissed
    15 -> DialogButton
    16 -> CardAction
    17 -> GotoHistory
    18 -> CloseClicked
    19 -> OpenSparTicket((data as TicketUi))
    20 -> PurchaseTicketButtonClicked
    21 -> PurchaseCouponState((data as LceStateGeneric<Boolean, String>))
    22 -> '3'
    // Written fully qualified because the imported CloseClicked resolves to the one in the more
    // package.
    23 -> ru.ralvodex.dallavik.ui.document.mvi.document.CloseClicked
    // Takes a String snapshot of the CharSequence, so later changes to a mutable source do not
    // reach downstream.
    24 -> (data as CharSequence).toString()
    25 -> PictureGet(data as File)
    26 -> ShareClicked
    27 -> UpdateFilter()
    // This is the last listed kind; any other value, including negative ones, falls through to
    // GoToNext.
    28 -> ProductRatingDialogDismissed
    else -> GoToNext
  }
}
