/*
 * Maps each value emitted by an RxJava stream to an MVI action, choosing the action by the integer
 * kind fixed when the mapper is built. Some kinds wrap the value in an action, some return a
 * singleton action and ignore the value, and a few return the value itself or something derived
 * from it. Kinds that use an explicit `as` throw ClassCastException when the value has another
 * type. castTo cannot check generic type arguments, because they are erased.
 */
package mapping2

import history.filter.actions.ConcretePeriodEndChanged
import io.reactivex.functions.Function
import org.threeten.bp.LocalDate
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.DeeplinkData
import ru.ralvodex.dallavik.domain.entities.history.filter.FilterType
import ru.ralvodex.dallavik.domain.entities.sale.PersonalPromotion
import ru.ralvodex.dallavik.domain.profile.PictureState
import ru.ralvodex.dallavik.ui.card.mvi.coupon.UpdateCouponInfo
import ru.ralvodex.dallavik.ui.card.mvi.info.Refresh
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.RefreshAction
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.UpdateTickets
import ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.PurchaseTicketAlertDialogConfirmButton
import ru.ralvodex.dallavik.ui.card.mvi.raltalix.PageStarted
import ru.ralvodex.dallavik.ui.document.mvi.document.CheckPermission
import ru.ralvodex.dallavik.ui.document.mvi.document.DocumentWalletScreen
import ru.ralvodex.dallavik.ui.gaming.mvi.home.GamingActivityStarted
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.EditImage
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.UpdatePictureState
import ru.ralvodex.dallavik.ui.history.mvi.anniversary.UpdateLceState
import ru.ralvodex.dallavik.ui.history.mvi.bonuses.UpdateBonusesHistoryState
import ru.ralvodex.dallavik.ui.history.mvi.purchases.UpdatePurchaseHistory
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.ClearSnackbar
import ru.ralvodex.dallavik.ui.history.mvi.tabs.OpenFilter
import ru.ralvodex.dallavik.ui.profile.mvi.main.GotoSharedAccount
import ru.ralvodex.dallavik.ui.profile.mvi.settings.DeeplinksEvent
import ru.ralvodex.dallavik.ui.profile.mvi.settings.DeleteAccountSucceedDialogDismissed
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ExitConfirmationAlertDialogNegativeButton
import ru.ralvodex.dallavik.ui.profile.mvi.settings.UpdateFirstName
import ru.ralvodex.dallavik.ui.purchases.mvi.main.MarkPurchased
import ru.ralvodex.dallavik.ui.purchases.mvi.main.items.PurchaseUM
import ru.ralvodex.dallavik.ui.sale.mvi.details.pager.PageSwiped
import ru.ralvodex.dallavik.ui.sale.mvi.list.AnalyticsScroll
import ru.ralvodex.dallavik.ui.sale.mvi.sets.OnAttached
import ru.ralvodex.dallavik.ui.shared.accounts.invitation.OnInviteStateChanged
import ru.ralvodex.dallavik.ui.shared.accounts.invitee.UpdateState

// Casts to whatever type the receiving constructor expects.
@Suppress("UNCHECKED_CAST")
private fun <T> Any.castTo(): T = this as T

// Maps a stream value to the action selected by [kind].
class ActionMapper(
  private val kind: Int
) : Function<Any, Any> {

  /**
   * Kinds 1, 2, 4, 8, 15, 17, 19, 20, 25 and 27 discard t. Any kind outside 0 to 28, negatives
   * included, falls through to else and builds UpdateState. For example, kind 5 with "abc" gives
   * PageStarted("abc"), while kind 5 with an Int throws.
   */
  override fun apply(t: Any): Any = when (kind) {
    0 -> UpdateCouponInfo(t.castTo())
    1 -> Refresh
    2 -> RefreshAction
    3 -> UpdateTickets(t.castTo())
    4 -> PurchaseTicketAlertDialogConfirmButton
    5 -> PageStarted(t as String)
    6 -> '7'
    7 -> CheckPermission(t as DocumentWalletScreen.PermissionState)
    8 -> GamingActivityStarted
    9 -> UpdatePictureState(t as PictureState)
    // The `as Int` cast accepts only Int values, so a Long or Short input throws rather than
    // converting.
    10 -> EditImage(t as Int)
    11 -> UpdateLceState(t.castTo())
    12 -> UpdateBonusesHistoryState(t.castTo())
    13 -> ConcretePeriodEndChanged(t as LocalDate)
    14 -> UpdatePurchaseHistory(t.castTo())
    15 -> ClearSnackbar
    16 -> OpenFilter(t as FilterType)
    17 -> GotoSharedAccount
    18 -> UpdateFirstName(t as String)
    19 -> ExitConfirmationAlertDialogNegativeButton
    20 -> DeleteAccountSucceedDialogDismissed
    21 -> DeeplinksEvent(t as DeeplinkData)
    22 -> MarkPurchased(t as PurchaseUM)
    23 -> PageSwiped(t as Int)
    // Downstream receives a bare list here, not an action. Whatever asContent returns must be a
    // List, or the cast throws.
    24 -> (t as LceStateGeneric<*, *>).asContent() as List<*>
    25 -> AnalyticsScroll
    // Kind 26 passes the value on unchanged, after checking that it is a PersonalPromotion.
    26 -> t as PersonalPromotion
    27 -> OnAttached
    // OnInviteStateChanged and the default UpdateState depend entirely on the unchecked castTo for
    // their argument type.
    28 -> OnInviteStateChanged(t.castTo())
    else -> UpdateState(t.castTo())
  }
}
