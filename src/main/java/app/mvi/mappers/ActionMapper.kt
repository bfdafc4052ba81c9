/*
 * Turns each stream item into an action, event or plain value for one of several screens, with a
 * case index fixed at construction selecting the mapping. The results are not always actions: case
 * 9 yields Unit, and cases 13 and 14 yield a list taken from an LCE state. The result type is
 * nullable for that reason.
 */
package app.mvi.mappers

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.DeeplinkData
import ru.ralvodex.dallavik.domain.entities.profile.Gender
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive
import ru.ralvodex.dallavik.ui.help.mvi.main.ShowAboutApp
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.FeedbackFileUrl
import ru.ralvodex.dallavik.ui.payment.mvi.sbppaymentstatus.CheckStatus
import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.DeeplinksEvent
import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.OnInviteIntent
import ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard.LoyaltyInit
import ru.ralvodex.dallavik.ui.profile.mvi.settings.RetryClicked
import ru.ralvodex.dallavik.ui.profile.mvi.settings.UpdateGender
import ru.ralvodex.dallavik.ui.profile.mvi.settings.UpdateSecondName
import ru.ralvodex.dallavik.ui.purchases.mvi.main.CloseMenuAction
import ru.ralvodex.dallavik.ui.purchases.mvi.main.OnSearchSelected
import ru.ralvodex.dallavik.ui.purchases.mvi.main.items.PurchaseUM
import ru.ralvodex.dallavik.ui.sale.mvi.details.pager.SharedClicked
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.UpdateIsAuthorized
import ru.ralvodex.dallavik.ui.shared.accounts.invitations.UpdateInvitations
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserAgeValidationState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.ShoppingCartLiveUpdated
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.DeliveryChangeNegativeButton
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.ChangeAddress
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.OpenQuestionAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.ServiceAvailableState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.Back
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.ScreenAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.UserAgeValidationStateChanged

/**
 * Each instance serves one mapping. Indices 0 to 28 are named cases, and every other index expects
 * a UserAgeValidationState input.
 */
class ActionMapper(val caseIndex: Int) : Function<Any, Any?> {

    override fun apply(t: Any): Any? {
        return when (caseIndex) {
            0 -> ShowAboutApp
            // Case 1 wraps the whole LCE state, not just its content, so loading and error states
            // reach the action as well.
            1 -> FeedbackFileUrl(t as LceStateGeneric<String, Throwable>)
            2 -> CheckStatus
            3 -> DeeplinksEvent(t as DeeplinkData)
            4 -> OnInviteIntent
            5 -> LoyaltyInit
            6 -> UpdateSecondName((t as String))
            7 -> RetryClicked
            8 -> UpdateGender((t as Gender))
            9 -> Unit
            // CloseMenuAction is created anew for each item, unlike the object actions, which
            // return the same instance every time.
            10 -> CloseMenuAction()
            11 -> OnSearchSelected(t as PurchaseUM)
            12 -> SharedClicked((t as String))
            // Cases 13 and 14 read the content in two ways, through the content property and
            // through asContent(). Both results are cast to a nullable List, so a null is returned
            // as is, while content that is not a list throws.
            13 -> (t as LceStateGeneric<*, *>).content as List<*>?
            14 -> (t as LceStateGeneric<*, *>).asContent() as List<*>?
            15 -> UpdateIsAuthorized(((t as LceStateGeneric<Boolean, Throwable>).asContent()))
            16 -> UpdateInvitations(t.uncheckedCast())
            17 -> ShoppingCartLiveUpdated(t as ShoppingCartLive)
            18 -> DeliveryChangeNegativeButton
            19 -> OpenQuestionAction
            20 -> ChangeAddress
            21 -> ServiceAvailableState(t.uncheckedCast())
            22 -> Back
            // Cases 23 to 25 use the product-card ScreenAction imported above. Cases 26 and 27
            // name the search ScreenAction in full because the two share a simple name.
            23 -> ScreenAction.Reload
            24 -> ScreenAction.ChangeAddress
            25 -> ScreenAction.MyAddressesClicked
            26 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.ScreenAction.ShoppingCartItemsUpdateState(t.uncheckedCast())
            // The input text is passed on with false as the second argument for every item.
            27 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.ScreenAction.SearchInput(t as String, false)
            // Cases 19 and 28 return two different OpenQuestionAction types, one from the catalog
            // package and one from the home package.
            28 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.OpenQuestionAction
            else -> {
                val input = t as UserAgeValidationState
                UserAgeValidationStateChanged(input)
            }
        }
    }
}

// Casts to the type the call site expects; generic arguments are erased at runtime.
@Suppress("UNCHECKED_CAST")
private fun <T> Any.uncheckedCast(): T = this as T
