/*
 * Maps a stream item to a screen action for one of many screens, with a case index fixed at
 * construction choosing the action type. Some cases ignore the input and return a fixed object,
 * while others cast the input and wrap it in an action. Each cast must match what the upstream
 * emits, otherwise apply throws a ClassCastException.
 */
package app.mvi.listeners

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserAgeValidationState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.ScreenAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.SearchClicked
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.UserAgeValidationStateChanged
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.ProgressFormUpdated
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.ContactSelected
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.CustomerHistoryUpdated
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.PaymentMethodsUpdated
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.RepeatOrderClicked
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.ShippingMethodErrorDialogNegativeButton
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.DateDialogDismissed
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.UnavailableProductsNeedDelete
import ru.ralvodex.dallavik.ui.shops.mvi.details.UpdateLceState
import ru.ralvodex.dallavik.ui.shops.mvi.map.ApplyShopsFilter
import ru.ralvodex.dallavik.ui.shops.mvi.tabs.ShopSaved
import ru.ralvodex.dallavik.ui.wallet.mvi.information.ScreenActions
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.account.error.ErrorActions
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthAction

/**
 * Each instance serves one mapping. Indices 0 to 28 are named cases, and every other index falls
 * to the profile-details case.
 */
class ScreenActionMapper(val caseIndex: Int) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        return when (caseIndex) {
            // Fixed-object cases such as this one ignore t entirely, so any upstream value
            // triggers the same action.
            0 -> ScreenAction.DoNothing
            // The Pair cast checks only that t is a Pair. Its elements are checked when they are
            // read as the Int and Boolean that the action takes.
            1 -> (t as Pair<Int, Boolean>).let {
                ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.ScreenAction.ProductCheckboxChanged(it.first, it.second)
            }
            2 -> SearchClicked
            3 -> UserAgeValidationStateChanged(t as UserAgeValidationState)
            // uncheckedCast lets the action's constructor decide the target type. For a generic
            // target only the raw class is checked, so a wrong type argument fails later, where
            // the content is used.
            4 -> ProgressFormUpdated(t.uncheckedCast())
            // Cases 5, 22 and 25 unbox t as an Int, so any other input type throws here.
            5 -> ContactSelected((t as Int))
            6 -> CustomerHistoryUpdated(t.uncheckedCast())
            7 -> PaymentMethodsUpdated(t.uncheckedCast())
            8 -> RepeatOrderClicked
            9 -> ShippingMethodErrorDialogNegativeButton
            10 -> DateDialogDismissed
            // Cases 4 and 11 both build a ProgressFormUpdated, but from different packages, so
            // they produce distinct action types.
            11 -> ru.ralvodex.dallavik.ui.shop.mvi.shipping.ProgressFormUpdated(t.uncheckedCast())
            12 -> UnavailableProductsNeedDelete
            13 -> UpdateLceState(t.uncheckedCast())
            14 -> ApplyShopsFilter
            // Only the profile state's content is passed on. The cast checks the raw
            // LceStateGeneric class but not its Profile and Throwable arguments.
            15 -> ru.ralvodex.dallavik.ui.shops.mvi.rating.ScreenAction.ProfileState((t as LceStateGeneric<Profile, Throwable>).content)
            16 -> ShopSaved((t as Boolean))
            17 -> ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.ScreenAction.BackPressed
            18 -> ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.ScreenAction.ErrorBackButton
            19 -> ScreenActions.BackButton
            20 -> ErrorActions.WriteUs
            21 -> ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth_new_flow.ScreenActions.PhoneConfirmedAction
            22 -> ConfirmAuthAction.AddPin((t as Int))
            23 -> ConfirmAuthAction.ClearError
            24 -> ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.ScreenAction.Skip
            25 -> ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.AccountBankClicked((t as Int))
            26 -> ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.Refresh
            // The String cast is the only check on this input before it is wrapped.
            27 -> ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.InstructionClicked((t as String))
            28 -> ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.ChangeMonthClicked
            else -> ru.ralvodex.dallavik.ui.wallet.mvi.profile.ScreenAction.ProfileDetailsState(t.uncheckedCast())
        }
    }
}

// Casts to the type the call site expects; generic arguments are erased at runtime.
@Suppress("UNCHECKED_CAST")
private fun <T> Any.uncheckedCast(): T = this as T
