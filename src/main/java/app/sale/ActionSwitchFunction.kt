/*
 * Picks one conversion at construction through `index`, then applies it to every stream value in
 * `apply`. Each branch casts the value to the type it expects. It then does one of three things:
 * wraps the value in an action, converts it with a mapper, or filters a list. Several branches
 * ignore the value and return a fixed object. An index outside 0..28, negatives included, falls to
 * the final branch, which expects a String. A value of the wrong type fails with
 * ClassCastException inside `apply`, not when the function is built.
 */
package app.sale

import androidx.paging.PagingData
import androidx.paging.map
import app.authentication.actions.SmsCodeReceived
import app.events.UpdateLceState2
import app.wallet.functions.OperationUiMapper
import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.models.authentification.NewPasswordResponseNM
import ru.ralvodex.dallavik.data.network.models.catalog.products.list.ProductItemNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ShippingDatesResponseNM
import ru.ralvodex.dallavik.data.network.models.tickets.MiddlewareCouponResponseNW
import ru.ralvodex.dallavik.data.storage.db.models.PromotionCollectionDB
import ru.ralvodex.dallavik.data.storage.db.models.PurchaseOfflineDB
import ru.ralvodex.dallavik.domain.entities.sale.Sales
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.shops.Shop
import ru.ralvodex.dallavik.domain.entities.stories.StoryPreview
import ru.ralvodex.dallavik.domain.entities.wallet.VersionInfo
import ru.ralvodex.dallavik.domain.shop.shipping.ShippingAction
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartAction
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsAction
import ru.ralvodex.dallavik.repository.datamappers.authentification.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.catalog.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.sale.toDomain
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toDomainModel
import ru.ralvodex.dallavik.repository.history.toDomainModel
import ru.ralvodex.dallavik.repository.tickets.toModel
import ru.ralvodex.dallavik.ui.authentication.mvi.profileinput.UpdateSaveLceState
import ru.ralvodex.dallavik.ui.authentication.mvi.welcome.ShowVkAuth
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.ScreenAction
import ru.ralvodex.dallavik.ui.card.mvi.card.NeedUpdate
import ru.ralvodex.dallavik.ui.card.mvi.card.OpenNonFormalRules
import ru.ralvodex.dallavik.ui.card.mvi.card.UpdateForcedStoryId
import ru.ralvodex.dallavik.ui.card.mvi.more.PageStarted
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.BuyTicketAlertDialogDeclineButton
import ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.CardState
import ru.ralvodex.dallavik.ui.card.mvi.raltalix.UriClear
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.ChangedPhoneState
import ru.ralvodex.dallavik.ui.history.mvi.bonuses.EmptyButtonClicked
import ru.ralvodex.dallavik.ui.history.mvi.cheque.RatingDialogFeedbackClicked
import ru.ralvodex.dallavik.domain.entities.profile.Card

// Maps stream values to actions and domain models; the index picks the mapping.
class ActionSwitchFunction(@JvmField val index: Int) : Function<Any, Any> {
    /**
     * Casts to generic types such as List or PagingData cannot be checked at run time. A list
     * holding the wrong element type passes the cast and fails later, when its elements are read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any = when (index) {
        0 -> Sales(t as List<Nothing>)
        // The incoming value is taken as the failure itself and wrapped in an Error state, so a
        // non-Throwable value throws here.
        1 -> ShippingAction.FormSubmitted(LceStateGeneric.Error(t as Throwable))
        2 -> ShoppingCartAction.CartItemsChanged(t as ShoppingCart)
        // Keeps only previews whose backgroundUrl has visible content, in their original order.
        // For example, URLs "a", null and "  " yield a one-element list. Empty input yields an
        // empty list.
        3 -> {
            val input = t as List<StoryPreview>
            val output = mutableListOf<StoryPreview>()
            input.forEach { storyPreview ->
                if (!storyPreview.backgroundUrl.isNullOrBlank()) {
                    output.add(storyPreview)
                }
            }
            output
        }
        // The androidx.paging map applies OperationUiMapper to each item as pages are collected,
        // not at this call.
        4 -> (t as PagingData<Nothing>).map(OperationUiMapper())
        5 -> WalletSettingsAction.SetNeedUpdateShowInSession(t as Boolean)
        6 -> (t as NewPasswordResponseNM).toDomainModel()
        7 -> (t as List<PurchaseOfflineDB>).map { it.toDomainModel() }
        8 -> (t as List<PromotionCollectionDB>).map { it.toDomain() }
        9 -> (t as ShippingDatesResponseNM).toDomainModel()
        10 -> (t as ProductItemNM).toDomainModel()
        // Reduces shops to their distinct partners. Duplicates merge and the first-seen order is
        // kept, so partners A, B, A give {A, B}.
        11 -> (t as List<Shop>).map { it.partner }.toSet()
        12 -> (t as MiddlewareCouponResponseNW).toModel()
        13 -> SmsCodeReceived(t as String)
        14 -> UpdateLceState2(t as LceStateGeneric<*, *>)
        15 -> UpdateSaveLceState(t as LceStateGeneric<Unit, Throwable>)
        // Branches 16, 20, 22, 24, 27 and 28 never read `t` and return the same object for every
        // input.
        16 -> ShowVkAuth
        17 -> ScreenAction.DialogBonusAmountInput(t as String)
        // Only the first element of the pair is used; the second can be of any type.
        18 -> NeedUpdate((t as Pair<VersionInfo, *>).first)
        19 -> UpdateForcedStoryId(t as Int)
        20 -> OpenNonFormalRules
        21 -> PageStarted(t as String)
        22 -> BuyTicketAlertDialogDeclineButton
        23 -> CardState(t as LceStateGeneric<Card, String>)
        24 -> UriClear
        // Returns this Char constant whatever `t` is.
        25 -> '6'
        26 -> ChangedPhoneState(t as String)
        27 -> EmptyButtonClicked
        28 -> RatingDialogFeedbackClicked
        else -> ru.ralvodex.dallavik.ui.history.mvi.ereceipt.PageStarted(t as String)
    }
}
