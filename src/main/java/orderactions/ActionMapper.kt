/*
 * Turns values flowing through RxJava streams into the objects the screens expect, with one mapper
 * class covering many unrelated conversions. The integer given to the constructor is fixed for
 * each instance and picks the branch that every later apply call takes. Each branch casts the
 * untyped input to the type it expects, then either converts it, wraps it in an action or state
 * object, or ignores it and returns a fixed object. Because of type erasure, the casts to generic
 * types check only the outer class, so a wrong element or content type fails later, where the
 * value is read.
 */
package orderactions

import com.galnedex.wallet.domain.UserInfo
import com.galnedex.wallet.domain.WalletAccountResult

import io.reactivex.functions.Function

import models.shoppingcart.ShoppingCartNM

import ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.ResetLceAction

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.models.catalog.products.details.ProductDetailsResponseNM
import ru.ralvodex.dallavik.data.network.models.catalog.promotions.main.MainPromotionsResponseNM
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareUserSettingsResponseNM
import ru.ralvodex.dallavik.data.network.models.profile.DeleteAccountResponse
import ru.ralvodex.dallavik.data.network.models.tickets.MiddlewareCouponInfoResponseNM
import ru.ralvodex.dallavik.data.storage.db.models.PurchaseDB
import ru.ralvodex.dallavik.domain.entities.bonuses.BonusesTransferResult
import ru.ralvodex.dallavik.domain.entities.loyaltyprogress.LoyaltyProgressItems
import ru.ralvodex.dallavik.domain.entities.orders.OrderInfo
import ru.ralvodex.dallavik.domain.entities.profile.Card
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.domain.entities.stories.Story
import ru.ralvodex.dallavik.domain.entities.tickets.Tickets
import ru.ralvodex.dallavik.domain.shop.orderdetail.OrderDetailAction
import ru.ralvodex.dallavik.repository.datamappers.catalog.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.middleware.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.wallet.toDomain
import ru.ralvodex.dallavik.repository.datamappers.wallet.toDomainModel
import ru.ralvodex.dallavik.repository.history.toDomainModel
import ru.ralvodex.dallavik.repository.tickets.toModel
import ru.ralvodex.dallavik.ui.authorized.mvi.authorized.PopupCloseClick
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.Numeric
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.ScreenAction
import ru.ralvodex.dallavik.ui.card.mvi.card.CardScreen
import ru.ralvodex.dallavik.ui.card.mvi.card.UpdateLoyaltyProgressState
import ru.ralvodex.dallavik.ui.card.mvi.card.UserAuthorized
import ru.ralvodex.dallavik.ui.card.mvi.card.RaltalixNewsClicked
import ru.ralvodex.dallavik.ui.card.mvi.carddetails.Refresh
import ru.ralvodex.dallavik.ui.card.mvi.loyaltyinfo.LoyaltyInfoDataState
import ru.ralvodex.dallavik.ui.card.mvi.loyaltyinfo.LoyaltyInfoScreen
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.OpenShowcaseItem
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.ReloadAction
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketScreen
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.UpdateShowcase
import ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.PagingRetry
import ru.ralvodex.dallavik.ui.card.mvi.raltalix.ReceivedError
import ru.ralvodex.dallavik.ui.document.mvi.document.PageFinished

import tickets.entities.ShowcaseUi

/**
 * Helper class to map values. One class serves several mappings, selected by [kind].
 * @property kind function id. Return different values
 */
@Suppress("UNCHECKED_CAST")
class ActionMapper(val kind: Int) : Function<Any, Any?> {
    /**
     * Input of the wrong class makes the cast throw ClassCastException inside the stream. The
     * return type is nullable only because of branch 16.
     */
    override fun apply(t: Any): Any? {
        // Each kind from 0 to 28 has its own branch. Any other value, such as 29 or -1, falls
        // through to the last branch, which needs a String.
        return when (kind) {
            0 -> {
                val value = t as OrderInfo
                OrderDetailAction.OrderInfoUpdated(value)
            }

            1 -> {
                // Only LceStateGeneric is checked at runtime; the Story and Throwable arguments
                // are not.
                val value = t as LceStateGeneric<Story, Throwable>
                value.asContent()
            }

            2 -> {
                // The list keeps its size and order, with each PurchaseDB converted one by one. An
                // empty list gives an empty list.
                val purchases = t as List<PurchaseDB>
                purchases.map { it.toDomainModel() }
            }

            3 -> {
                val value = t as MiddlewareUserSettingsResponseNM
                value.toDomainModel()
            }

            4 -> {
                val value = t as DeleteAccountResponse
                value.toDomain()
            }

            5 -> {
                val value = t as List<PaymentMethod>
                // This removes only CardOnDelivery and keeps the order. For example, three methods
                // of which one is CardOnDelivery give the other two in their original order, and
                // an empty list stays empty.
                value.filter { it !is PaymentMethod.CardOnDelivery }
            }

            6 -> {
                val value = t as ShoppingCartNM
                value.toDomainModel()
            }

            7 -> {
                val value = t as MainPromotionsResponseNM
                value.toDomainModel()
            }

            8 -> {
                val value = t as ProductDetailsResponseNM
                value.toDomainModel()
            }

            9 -> {
                val couponInfo = t as MiddlewareCouponInfoResponseNM
                couponInfo.toModel()
            }

            10 -> {
                val value = t as WalletAccountResult
                value.toDomainModel()
            }

            11 -> {
                val value = t as UserInfo
                value.toDomainModel()
            }

            // This branch and 13, 22, 25 and 27 ignore t and return the same fixed object for any
            // input.
            12 -> ResetLceAction

            13 -> PopupCloseClick

            14 -> {
                // t must be a boxed Char; a one-character String fails the cast.
                val character = t as Char
                Numeric(character)
            }

            15 -> {
                val value = t as LceStateGeneric<*, *>
                // The state is passed on with its type arguments unchecked, so a mismatch surfaces
                // only where its content is used.
                ScreenAction.UpdateProfileState(value.uncheckedCast())
            }

            16 -> {
                val value = t as LceStateGeneric<BonusesTransferResult, Throwable>
                // Returns null when the state has no content, which is why apply is declared Any?.
                value.content?.transferId
            }

            17 -> UpdateLoyaltyProgressState(t as LoyaltyProgressItems)

            18 -> UserAuthorized(t as Card)

            19 -> RaltalixNewsClicked(t as CardScreen.RaltalixState.Content.Item)

            20 -> {
                val value = t as LceStateGeneric<Card, Throwable>
                value.asContent()
            }

            21 -> {
                val value = t as Tickets
                // Returns the tickets property of the Tickets object, not the object itself.
                value.tickets
            }

            22 -> Refresh

            // The String is wrapped twice: first in LoyaltyInfoData, then in LoyaltyInfoDataState.
            23 -> LoyaltyInfoDataState(LoyaltyInfoScreen.LoyaltyInfoData(t as String))

            // Only the LceStateGeneric class is checked; the list element type and the String
            // error type are not verified.
            24 -> UpdateShowcase(t as LceStateGeneric<List<TicketScreen.ShowcaseShortItem>, String>)

            25 -> ReloadAction

            26 -> OpenShowcaseItem(t as ShowcaseUi)

            27 -> PagingRetry

            28 -> ReceivedError(t as Boolean)


            else -> PageFinished(t as String)
        }
    }
}

/**
 * Casts to the type expected at the call site; the state's content type is not checked at runtime.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Any.uncheckedCast(): T = this as T
