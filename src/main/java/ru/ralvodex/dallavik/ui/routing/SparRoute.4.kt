package ru.ralvodex.dallavik.ui.routing

import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.invitations.InviteMode

/**
 * The path is fixed per route type, so arguments carried by data class routes never change it.
 * ProductCard is the only exception.
 */
sealed class SparRoute(val path: String) : Route {
// <editor-fold desc="account settings">
    object Invitation : SparRoute(preSlashed("profile/masteraccount/invite"))

data class InviteeFound(val mode: InviteMode, val invitee: String) : SparRoute("/invitation/found")

/**
 * shackResId and shack both default to null, so either, both or neither may be given.
 */
data class InviteSms(
    val invitee: String,
    val id: String,
    val shackResId: Int? = null,
    val shack: CharSequence? = null
) : SparRoute("/invitation/sms")

/** Настройки аккаунта*/
object AccountSettings : SparRoute(preSlashed("profile/masteraccount"))

/** дополнительно */
object AccountMore : SparRoute(preSlashed("profile/masteraccount/rules"))

/** Участники аккаунта*/
object AccountMembers : SparRoute(preSlashed("profile/masteraccount/members"))

/** Приглашения в аккаунт*/
data class AccountInvitations(
    val invitee: String? = null,
    val shackResId : Int? = null,
    val shack: CharSequence? = null
) : SparRoute(preSlashed("profile/masteraccount/invitations"))

/** Новые приглашения*/
object UnreadInvitations : SparRoute(preSlashed("profile/masteraccount/new"))

/** Принятие приглашения*/
data class AcceptInvitation(val id: String, val sender: String) : SparRoute(preSlashed("profile/masteraccount/accept"))

/** Успешное принятие приглашения*/
data class SuccessInvitation(val id: String, val sender: String) : SparRoute(preSlashed("profile/masteraccount/success"))

// </editor-fold>

object NotificationCenter : SparRoute(preSlashed("card/notifications"))

object SalesFavourite : SparRoute("sales/favourite")

object SalePreffered : SparRoute(preSlashed("promo/personal"))

/**
 * The root path "/" belongs to this route alone.
 */
object Splash : SparRoute("/")

object ShopCatalog : SparRoute(preSlashed("onlinestore/catalog"))

object GoShopCatalog : SparRoute(preSlashed("go/catalog"))

object GoShopOnboarding : SparRoute("go/onlinestore/onboarding")

object Favorite : SparRoute("onlinestore/favorite")

object GoFavorite : SparRoute("gostore/favorite")

data class PurchaseList(val isNavigationEnabled: Boolean = true) : SparRoute("/v1/services/purchase_list")

object UpgradeApp : SparRoute(preSlashed("updageapp"))

object Showcase : SparRoute("/card/details/tickets/showcase")

object TicketSuccess : SparRoute("/card/details/tickets/success")

object MarketPlace : SparRoute("marketplace")

/**
 * The path takes productItem's id first, then productId, then -1, and is fixed when the route is
 * built. For example, a null productItem with productId 42 gives "onlinestore/product_details/42",
 * and both null give ".../-1".
 */
data class ProductCard(val productItem: ProductItem?, val productId: Int? = null) :
    SparRoute("onlinestore/product_details/${productItem?.id ?: productId ?: -1}")

}
