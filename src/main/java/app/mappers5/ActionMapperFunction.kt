/*
 * Converts each item in an RxJava stream into another value, with one class covering many
 * unrelated conversions chosen by the integer given at construction. Because kind is a val, an
 * instance runs the same branch for every item it receives. Some branches convert network
 * responses to domain models through extension mappers. Others keep one field of a response, wrap
 * the item in a screen action, or return a value that does not depend on the item at all. The
 * caller must pair each kind with a stream whose items have the type that branch expects.
 */
package app.mappers5

import com.galnedex.wallet.domain.forms.FormDraft
import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.models.catalog.products.list.ProductItemNM
import ru.ralvodex.dallavik.data.network.models.catalog.products.list.ProductsResponseNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.PaymentMethodsResponseNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ShareMyCartResponse
import ru.ralvodex.dallavik.data.network.models.tickets.MiddlewarePurchaseCouponResponseNW
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.repository.datamappers.catalog.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toDomainModel as toShoppingCartDomainModel
import ru.ralvodex.dallavik.repository.datamappers.wallet.toDomain
import ru.ralvodex.dallavik.ui.authentication.mvi.profileinput.SaveProfile
import ru.ralvodex.dallavik.ui.authentication.mvi.profileinput.UpdateListState
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.BiometricDialogPositiveButton
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.ReturnFromBiometricEnroll
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.ScreenAction
import ru.ralvodex.dallavik.ui.card.mvi.card.EReceiptBackdropDoNotShowAgain
import ru.ralvodex.dallavik.ui.card.mvi.card.UpdateBannersState
import ru.ralvodex.dallavik.ui.card.mvi.card.UpdateProfileState
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.GotoGames
import ru.ralvodex.dallavik.ui.card.mvi.coupon.NextButtonClicked
import ru.ralvodex.dallavik.ui.card.mvi.info.ExpandedClicked
import ru.ralvodex.dallavik.ui.card.mvi.loyaltyinfo.CloseClicked
import ru.ralvodex.dallavik.ui.card.mvi.more.ReceivedError
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.ApplyTicketAlertDialogDeclineButton
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketDialogButton
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.ChangedTextState
import app.authentication.actions.AddDigitAction
import app.authentication.actions.UpdatePhoneNumber
import app.signals.ForgotPasswordAction
import app.events.EventUnitB
import ru.ralvodex.dallavik.domain.entities.banners.BannerModel

/** Shared Rx mapping function; [kind] selects which conversion is applied to each item. */
class ActionMapperFunction(val kind: Int) : Function<Any, Any?> {
    /**
     * Every branch casts the incoming item. A mismatched class throws ClassCastException into the
     * stream. Generic arguments such as LceStateGeneric<Unit, Throwable> are erased, so any LceStateGeneric<*, *>
     * passes those casts.
     */
    override fun apply(o: Any): Any? {
        // Values outside 0..28 fall through to the last branch. That branch casts to
        // LceStateGeneric<Profile, Throwable> and returns asContent().
        return when (kind) {
            // Kinds 0 to 6 handle data-layer results. Kinds 0, 2, 3 and 5 call extension mappers,
            // while 1 and 4 keep only one property of the response.
            0 -> (o as PaymentMethodsResponseNM).toShoppingCartDomainModel()
            1 -> (o as ShareMyCartResponse).id
            2 -> (o as ProductItemNM).toDomainModel()
            3 -> (o as ProductsResponseNM).toDomainModel()
            4 -> (o as MiddlewarePurchaseCouponResponseNW).status
            5 -> (o as FormDraft).toDomain()
            // Pairs the account result with a fixed true, so a result r becomes the Pair (r,
            // true).
            6 -> (o as WalletAccountResult) to true
            // Kinds 7, 8, 12, 17, 19, 20, 25, 27 and 28 wrap the item in a new action. The item
            // must already have the exact boxed type, so at kind 8 a one-letter String fails the
            // Char cast.
            7 -> UpdatePhoneNumber(o as String)
            8 -> AddDigitAction(o as Char)
            // Kinds 9, 10, 11, 13 to 16, 21 to 24 and 26 ignore the item, so any input type works
            // and only the arrival of an item matters.
            9 -> ForgotPasswordAction
            10 -> EventUnitB
            11 -> SaveProfile
            12 -> UpdateListState(o as LceStateGeneric<FormDraft, String>)
            13 -> ReturnFromBiometricEnroll
            14 -> BiometricDialogPositiveButton
            15 -> ScreenAction.DialogConfirmButtonPressed
            16 -> ScreenAction.DialogSmsResend
            17 -> UpdateProfileState(o as LceStateGeneric<Profile, String>)
            // Unlike kinds 17 and 19, which wrap the state in an action, this kind unwraps the
            // state by calling asContent on it.
            18 -> (o as LceStateGeneric<List<*>, Throwable>).asContent()
            19 -> UpdateBannersState(o as LceStateGeneric<List<BannerModel>, String>)
            20 -> EReceiptBackdropDoNotShowAgain(o as Boolean)
            21 -> GotoGames
            22 -> NextButtonClicked
            23 -> ExpandedClicked
            24 -> CloseClicked
            25 -> ReceivedError(o as Boolean)
            26 -> ApplyTicketAlertDialogDeclineButton
            27 -> TicketDialogButton(o as String)
            // Kinds 27 and 28 both take a String but build different actions, so the kind alone
            // decides which screen receives the text.
            28 -> ChangedTextState(o as String)
            else -> (o as LceStateGeneric<Profile, Throwable>).asContent()
        }
    }
}
