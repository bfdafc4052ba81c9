/*
 * Works like the other kind-switched mappers: one instance, built with a fixed integer, is used as
 * an RxJava Function. Depending on kind, apply converts network or wallet responses into domain
 * models, or wraps the input in a screen action or event. It can also return a fixed action object
 * or a new timer Observable. Kind 20 reshapes a loading state, keeping its loading flag and error
 * but swapping its content. Every unlisted kind yields GotoSuccess.
 */
package app.mappers5

import app.authentication.actions.SubmitCodeAction
import app.authentication.actions.UpdateConfirmationState
import app.events.BooleanChanged
import app.signals.UpdatePasswordRecoveryStateAction
import com.galnedex.wallet.domain.CashbackInfo
import com.galnedex.wallet.domain.ProfileDetails
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.models.catalog.categories.sub.SubCategoriesResponseNM
import ru.ralvodex.dallavik.data.network.models.marketplace.MarketPlaceResponseNM
import ru.ralvodex.dallavik.data.network.models.orders.OrderListResponseNM
import ru.ralvodex.dallavik.domain.entities.DeeplinkData
import ru.ralvodex.dallavik.domain.entities.profile.Card
import ru.ralvodex.dallavik.repository.datamappers.catalog.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.kdPay.toDomain
import ru.ralvodex.dallavik.repository.datamappers.order.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.wallet.toDomain
import ru.ralvodex.dallavik.ui.authentication.mvi.profileinput.DismissError
import ru.ralvodex.dallavik.ui.authentication.mvi.profileinput.UpdateSecondName
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.BiometricDialogNegativeButton
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.BiometricFace
import ru.ralvodex.dallavik.ui.card.mvi.card.CardScreen
import ru.ralvodex.dallavik.ui.card.mvi.card.Logout
import ru.ralvodex.dallavik.ui.card.mvi.card.LoyaltyInfoClick
import ru.ralvodex.dallavik.ui.card.mvi.card.OnAttached
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.ApplyTicketAlertDialogConfirmButton
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.OpenSparTicket
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.UpdateTicketsInfo
import ru.ralvodex.dallavik.ui.card.mvi.coupon.CloseButtonClicked
import ru.ralvodex.dallavik.ui.card.mvi.more.ReceivedSslError
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.BuyTicketButtonClicked
import ru.ralvodex.dallavik.ui.core.tickets.entities.TicketUi
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.GotoSuccess
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.UpdateSendMessageState
import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel

/**
 * kind is set once, so the branch is the same for every value this instance maps.
 */
class ScreenActionMapper(val kind: Int) : Function<Any, Any> {
  /**
   * Input is cast without checks, and a mismatched type throws ClassCastException inside the
   * stream.
   */
  override fun apply(data: Any): Any = when (kind) {
    0 -> (data as OrderListResponseNM).toDomainModel()
    1 -> (data as SubCategoriesResponseNM).toDomainModel()
    2 -> (data as MarketPlaceResponseNM).toDomainModel()
    3 -> (data as CashbackInfo).toDomain()
    4 -> (data as ProfileDetails).toDomain()
    // Only LceStateGeneric itself is checked at runtime, because its type arguments are erased.
    5 -> UpdateConfirmationState((data as LceStateGeneric<Unit, Throwable>))
    6 -> SubmitCodeAction
    7 -> UpdatePasswordRecoveryStateAction((data as LceStateGeneric<Unit, Throwable>))
    8 -> BooleanChanged((data as Boolean))
    9 -> DismissError
    10 -> UpdateSecondName((data as String))
    11 -> BiometricFace
    12 -> BiometricDialogNegativeButton
    // Ignores data and returns a new Observable instead of a value. It emits 1 through 30, the
    // first at once and then one each second, and completes after 30.
    13 -> Observable.intervalRange(1, 30, 0, 1, TimeUnit.SECONDS)
    14 -> OnAttached
    15 -> LoyaltyInfoClick((data as CardScreen.LoyaltyProgressButtonAction))
    16 -> Logout
    17 -> OpenSparTicket((data as TicketUi))
    18 -> ApplyTicketAlertDialogConfirmButton
    19 -> UpdateTicketsInfo((data as List<TicketModel>))
    20 -> {
      // The star-projected cast accepts any LceStateGeneric, whatever its type arguments.
      val state = data as LceStateGeneric<*, *>
      LceStateGeneric(
        state.isLoading,
        state.content?.let { (it as Card).cardStatusCode },
        state.error
      )
    }
    21 -> CloseButtonClicked
    // Three different DeeplinkEvent classes are built here, for kinds 22, 25 and 27, so each is
    // named with its full package.
    22 -> ru.ralvodex.dallavik.ui.card.mvi.info.DeeplinkEvent((data as DeeplinkData))
    23 -> ReceivedSslError
    24 -> BuyTicketButtonClicked
    25 -> ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.DeeplinkEvent((data as DeeplinkData))
    // Returns only the deeplink property, not an event.
    26 -> (data as DeeplinkData).deeplink
    27 -> ru.ralvodex.dallavik.ui.help.mvi.main.DeeplinkEvent((data as DeeplinkData))
    // This is the last listed kind; every other value, negative ones included, returns
    // GotoSuccess.
    28 -> UpdateSendMessageState((data as LceStateGeneric<Unit, Throwable>))
    else -> GotoSuccess
  }
}
