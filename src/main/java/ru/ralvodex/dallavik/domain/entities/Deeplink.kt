/*
 * Models the app's navigation targets as a sealed Deeplink hierarchy and turns a raw string into
 * one of them through String?.toLinkMapper. The input is first read as a JSON payload holding a
 * link and a data map. If that parse throws, the raw string itself becomes the link. The link is
 * trimmed and, unless it contains DYNAMICLINK_FIREBASE, lowercased so it can match the lowercase
 * path constants declared after the mapper. Ordered prefix checks then pull ids or parameters out
 * of the link, and anything none of them returns is matched exactly in a final when, with
 * BadDeeplink as the fallback.
 */
package ru.ralvodex.dallavik.domain.entities

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Locale
import ru.ralvodex.base.core.IS_RELEASE
import timber.log.Timber

/**
 * Navigation Links for the application
 */
sealed class Deeplink {

    //just a marker to indicate there is no deeplink
    object NoLink : Deeplink()

    /**
     * toLinkMapper builds this when the JSON adapter yields null, with a fixed link text.
     */
    data class PendingLink(val link: String) : Deeplink()

    //deeplink that our app cannot parse
    object BadDeeplink : Deeplink()

    //just a redirect to AppStore
    object AppStore : Deeplink()

    sealed class CardLink : Deeplink() {


        object Root : CardLink()
        object OpenBarCode : CardLink()
        object Rules : CardLink()
        object More : CardLink()
        object Status : CardLink()
        object StatusRules : CardLink()
        object Raltalix : CardLink()
        object UserCardUniversal : CardLink()
        object LoyaltyInfo : CardLink()

        /**
         * id comes from the digits after "card/stories/"; a non-numeric tail does not produce this
         * link.
         */
        data class Stories(val id: Int) : CardLink()

        sealed class Wallet : CardLink() {
            object Root : Wallet()
            object AccountLink : Wallet()

            /**
             * parameters is the text after the sui_new prefix, with every '?' removed.
             * toLinkMapper returns Wallet.Root instead when that text is blank, so from that path
             * it is never null.
             */
            data class SuiNew(val parameters: String?) : Wallet()

            sealed class BackdropWallet : Wallet() {
                /**
                 * Built like SuiNew, from the text after the backdrop sui_invalid prefix with '?'
                 * removed; a blank remainder gives Wallet.Root.
                 */
                data class SuiInvalid(val parameters: String?) : BackdropWallet()

                //backdrop
                object SuiProcessing : BackdropWallet()
            }

            data class Referral(val parameters: String?) : Wallet()
            object BadReferral : Wallet()
            data class UserOperation(val parameters: String?) : Wallet()
            /**
             * Unlike SuiNew and Referral, toLinkMapper passes null here when nothing follows the
             * prefix, rather than falling back to Wallet.Root.
             */
            data class Operations(val parameters: String?) : Wallet()
            /**
             * Same null rule as Operations: "wallet_fc/faq" alone gives FAQ(null).
             */
            data class FAQ(val parameters: String?) : Wallet()

            /**
             * id is the non-blank text after "wallet_fc/referrer/". '?' is not stripped here,
             * unlike the other wallet links.
             */
            data class Referrer(val id: String) : Wallet()
            /**
             * Never built with blank parameters by toLinkMapper; a blank remainder gives
             * BadDeeplink instead.
             */
            data class BankInstruction(val parameters: String) : Wallet()
        }

        sealed class Games : CardLink() {
            object Root : Games()
            /**
             * gameId is the text after the games prefix with every '/' removed, for example
             * "card/games/abc/" gives "abc".
             */
            data class Game(val gameId: String) : Games()
        }

        sealed class Tickets : CardLink() {
            object Root : Tickets()
            object Showcase : Tickets()
            object Active : Tickets()
            /**
             * id is the raw text after "card/coupons/". It is not checked to be numeric and is
             * empty for "card/coupons/" itself.
             */
            data class TicketById(val id: String) : Tickets()
            /**
             * id is the raw text after "coupons/promo/", not checked to be numeric.
             */
            data class CouponsById(val id: String) : Tickets()
        }
    }

    object Purchases : Deeplink()

    sealed class ProfileLink : Deeplink() {
        /**
         * data is the data map from the JSON payload; it is empty when the input was not JSON.
         */
        data class Rate(val data: Map<String, String>) : ProfileLink()
        object ProductRating : ProfileLink()
        object Contact : ProfileLink()

        object Root : ProfileLink()

        object Personal : ProfileLink()

        sealed class MasterAccount : ProfileLink() {
            object Root : MasterAccount()
            object Invitations : MasterAccount()
            object Invite : MasterAccount()
            object More : MasterAccount()
            object Members : MasterAccount()
        }

        sealed class HistoryLink : ProfileLink() {
            object Bonus : HistoryLink()
            object Anniversary : HistoryLink()

            sealed class PurchaseLink : HistoryLink() {
                object Root : PurchaseLink()
                /**
                 * id is the raw text after "profile/purchase/" and may be empty.
                 */
                data class ById(val id: String) : PurchaseLink()
            }
        }

        sealed class TransfersBonuses : ProfileLink() {
            object TransfersBonusesDeeplink : TransfersBonuses()
            object TransfersBonusesPush : TransfersBonuses()
        }
    }

    sealed class ScanAndGo : Deeplink() {
        /**
         * shopId must parse as Int; otherwise the scan link falls through to the later checks.
         */
        data class Scan(val shopId: Int) : ScanAndGo()
    }

    sealed class SaleListLink : ru.ralvodex.dallavik.domain.entities.Deeplink() {

        data class SaleById(val id: Int) : SaleListLink()
        data class PromoPersonalBroadcasts(val id: Int) : SaleListLink()
        object Root : SaleListLink()
        object Gallery : SaleListLink()
        object Favourites : SaleListLink()
        object Preferred : SaleListLink()
    }

    sealed class NotificationCenterLink : ru.ralvodex.dallavik.domain.entities.Deeplink() {
        data class NotificationLink(val id: String) : NotificationCenterLink()
        object Root : NotificationCenterLink()
    }

    sealed class Store : Deeplink() {
        object Root : Store()
        object List : Store()
        /**
         * id is the raw text after "store/id/" and may be empty.
         */
        data class StoreById(val id : String) : Store()
    }

    sealed class GoShop : Deeplink() {
        object Catalog : GoShop()
        object Cart : GoShop()
        object Root : GoShop()

        data class Category(val id: Int) : GoShop()
        /**
         * Ad ids are parsed as Long, while the other shop ids are Int.
         */
        data class Ad(val id: Long) : GoShop()
        data class Product(val productId: Int) : GoShop()
        /**
         * query is the lowercased text after the search prefix and may be empty. The type is
         * nullable, but toLinkMapper always passes a non-null value.
         */
        data class Search(val query: String?): GoShop()
        data class SharedCart(val id: Int) : GoShop()

        sealed class Orders : GoShop() {
            // nested here, but direct subtypes of GoShop
            object List : GoShop()
            data class Pay(val id: Int) : GoShop()
        }
    }

    sealed class OnlineShop : Deeplink() {

        object Catalog : OnlineShop()
        object Cart : OnlineShop()
        object Rating : OnlineShop()

        data class SharedCart(val id: Int) : OnlineShop()
        data class Search(val query: String?) : OnlineShop()
        data class Category(val id: Int) : OnlineShop()
        data class Product(val productId: Int) : OnlineShop()
        data class Ad(val id: Long) : OnlineShop()
        /**
         * coupon is the text after "onlinestore/coupon/", kept as text and lowercased like the
         * rest of a non-dynamic link.
         */
        data class Coupon(val coupon: String) : OnlineShop()

        sealed class Orders : OnlineShop() {
            object List : Orders()
            /**
             * Built only from a numeric order id; a non-numeric id yields BadDeeplink rather than
             * falling through.
             */
            data class Pay(val id: Int) : Orders()
        }

        sealed class Promo : OnlineShop() {
            /**
             * Shared by both promo variants, so a caller can read the promo id without checking
             * which one it holds.
             */
            abstract val promoId: Int

            data class Main(override val promoId: Int) : Promo()
            /**
             * Built from a link such as "onlinestore/catalog/promo/5/9", giving promoId 5 and
             * categoryId 9.
             */
            data class PromoCategory(
                override val promoId: Int,
                val categoryId: Int
            ) : Promo()
        }
    }

    object MarketPlace : Deeplink()
}


const val DATA_DEEPLINK_PATH = "deeplink_path"
const val DATA_EXTRA_LINK = "link"
/**
 * Matched as an exact string in two places: it is excluded from the coupon-id prefix check, and it
 * maps to Tickets.Active in the final when.
 */
const val DEEPLINK_COUPONS_ACTIVE = "card/coupons/active"

/**
 * The receiver may be null and is then parsed as an empty string. Each prefix check returns as
 * soon as it matches, so the order of the checks decides which target wins when prefixes overlap;
 * exact-match links must get past every prefix check to reach the when.
 */
fun String?.toLinkMapper(): Deeplink {
    // Assigned in both the try and the catch branch, so it is always set before it is read.
    var transformLink: String
    val includeLinks: Map<String, String> =
        try {
            // A new Moshi instance is built on every call. KotlinJsonAdapterFactory lets the
            // reflective adapter fill LinkData's Kotlin properties.
            val linkData = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
                .adapter(LinkData::class.java)
                .fromJson(this ?: "") ?: return Deeplink.PendingLink("root card/")
            // The link inside the JSON is used, not the whole payload, and its data map becomes
            // includeLinks.
            transformLink = linkData.link.trim()
            linkData.data
        } catch (e: Exception) {
            // Any exception, such as plain non-JSON text, lands here. The raw string (or "" for
            // null) is used as the link with an empty map, so only JSON input can give Rate a
            // non-empty map.
            transformLink = this ?: ""
            emptyMap()
        }

    // Despite the name, this holds the lowercased link. Locale.US keeps the case mapping
    // independent of the device locale. Links containing DYNAMICLINK_FIREBASE keep their case so
    // their contents are not altered.
    val upperCaseLink =
        if (transformLink.contains(DYNAMICLINK_FIREBASE)) {
            transformLink.trim()
        } else {
            transformLink.trim().toLowerCase(Locale.US)
        }

    // "card/games/abc" gives Game("abc"), while "card/games" or "card/games/" leaves an empty name
    // and gives Games.Root.
    if (upperCaseLink.startsWith(DEEPLINK_CARDLINK_GAMES)) {
        val game = upperCaseLink.removePrefix(DEEPLINK_CARDLINK_GAMES).replace("/", "")
        return if (game.isNotEmpty()) Deeplink.CardLink.Games.Game(game) else Deeplink.CardLink.Games.Root
    }
    // The prefix ends in '/', so exact "profile/purchase" skips this check and reaches the when as
    // PurchaseLink.Root.
    if (upperCaseLink.startsWith(DEEPLINK_PROFILE_PURCHASE_PREFIX)) {
        val id = upperCaseLink.removePrefix(DEEPLINK_PROFILE_PURCHASE_PREFIX)
        return Deeplink.ProfileLink.HistoryLink.PurchaseLink.ById(id)
    }

    // Any link that merely begins with "showcase" opens the showcase, whatever follows.
    if (upperCaseLink.startsWith(DEEPLINK_COUPON_SHOWCASE_PREFIX)) {
        return Deeplink.CardLink.Tickets.Showcase
    }
    if (upperCaseLink.startsWith(DEEPLINK_ONLINE_SHOP_COUPON)) {
        val id = upperCaseLink.removePrefix(DEEPLINK_ONLINE_SHOP_COUPON)
        return Deeplink.OnlineShop.Coupon(id)
    }
    if (upperCaseLink.startsWith(DEEPLINK_STORE_PREFIX)) {
        val storeId = upperCaseLink.removePrefix(DEEPLINK_STORE_PREFIX)
        return Deeplink.Store.StoreById(storeId)
    }

    // "promotions/item/id/15" gives SaleById(15), while "promotions/item/id/x" gives BadDeeplink.
    if (upperCaseLink.startsWith(DEEPLINK_SALE_PREFIX)) {
        val saleId = upperCaseLink.removePrefix(DEEPLINK_SALE_PREFIX).toIntOrNull()
        return if (saleId != null) Deeplink.SaleListLink.SaleById(saleId) else Deeplink.BadDeeplink
    }

    // "promo/personal/broadcasts/7" gives PromoPersonalBroadcasts(7). Exact "promo/personal" lacks
    // the trailing segment and reaches the when as Preferred.
    if (upperCaseLink.startsWith(DEEPLINK_PROMO_PERSONAL_BROADCASTS)) {
        val broadcastId = upperCaseLink.removePrefix(DEEPLINK_PROMO_PERSONAL_BROADCASTS).toIntOrNull()
        return if (broadcastId != null) Deeplink.SaleListLink.PromoPersonalBroadcasts(broadcastId) else Deeplink.BadDeeplink
    }

    // "card/coupons/42" gives TicketById("42"). "card/coupons/active" is excluded so the when can
    // map it to Tickets.Active, and "card/coupons" without the slash reaches the when as
    // Tickets.Root.
    if (upperCaseLink.startsWith(DEEPLINK_COUPON_PREFIX) && upperCaseLink != DEEPLINK_COUPONS_ACTIVE) {
        val ticketId = upperCaseLink.removePrefix(DEEPLINK_COUPON_PREFIX)
        return Deeplink.CardLink.Tickets.TicketById(ticketId)
    }

    // The prefix ends in '/', so exact "card/notifications" reaches the when as
    // NotificationCenterLink.Root.
    if (upperCaseLink.startsWith(DEEPLINK_NOTIFICATION_PREFIX)) {
        val id = upperCaseLink.removePrefix(DEEPLINK_NOTIFICATION_PREFIX)
        return Deeplink.NotificationCenterLink.NotificationLink(id)
    }

    // An id that is not a number falls through to the checks below
    if (upperCaseLink.startsWith(DEEPLINK_ONLINE_SHOP_PRODUCT_PREFIX)) {
        upperCaseLink.removePrefix(DEEPLINK_ONLINE_SHOP_PRODUCT_PREFIX)
            .toIntOrNull()
            ?.let { return Deeplink.OnlineShop.Product(it) }
    }

    // Same fall-through rule as the online-store product check: "go/products/12" gives
    // GoShop.Product(12).
    if (upperCaseLink.startsWith(DEEPLINK_GO_SHOP_PRODUCT_PREFIX)) {
        upperCaseLink.removePrefix(DEEPLINK_GO_SHOP_PRODUCT_PREFIX)
            .toIntOrNull()
            ?.let { return Deeplink.GoShop.Product(it) }
    }

    // "onlinestore/catalog/category/3" gives OnlineShop.Category(3). This check runs before the
    // promo check, but the two prefixes do not overlap.
    if (upperCaseLink.startsWith(DEEPLINK_ONLINE_SHOP_CATEGORY_PREFIX)) {
        upperCaseLink.removePrefix(DEEPLINK_ONLINE_SHOP_CATEGORY_PREFIX)
            .toIntOrNull()
            ?.let { return Deeplink.OnlineShop.Category(it) }
    }

    if (upperCaseLink.startsWith(DEEPLINK_GO_SHOP_CATEGORY_PREFIX)) {
        upperCaseLink.removePrefix(DEEPLINK_GO_SHOP_CATEGORY_PREFIX)
            .toIntOrNull()
            ?.let { return Deeplink.GoShop.Category(it) }
    }

    // The search text is not validated: "onlinestore/catalog/search/milk" gives Search("milk") and
    // the bare prefix gives Search("").
    if (upperCaseLink.startsWith(DEEPLINK_ONLINE_SHOP_SEARCH_QUERY_PREFIX)) {
        return upperCaseLink.removePrefix(DEEPLINK_ONLINE_SHOP_SEARCH_QUERY_PREFIX)
            .let { Deeplink.OnlineShop.Search(it) }
    }

    if (upperCaseLink.startsWith(DEEPLINK_GO_SHOP_SEARCH_QUERY_PREFIX)) {
        return upperCaseLink.removePrefix(DEEPLINK_GO_SHOP_SEARCH_QUERY_PREFIX)
            .let { Deeplink.GoShop.Search(it) }
    }

    // Uses toLongOrNull to match the Long id of OnlineShop.Ad. A non-numeric id falls through.
    if (upperCaseLink.startsWith(DEEPLINK_ONLINE_SHOP_AD_PREFIX)) {
        upperCaseLink.removePrefix(DEEPLINK_ONLINE_SHOP_AD_PREFIX)
            .toLongOrNull()
            ?.let { return Deeplink.OnlineShop.Ad(it) }
    }

    if (upperCaseLink.startsWith(DEEPLINK_GO_SHOP_AD_PREFIX)) {
        upperCaseLink.removePrefix(DEEPLINK_GO_SHOP_AD_PREFIX)
            .toLongOrNull()
            ?.let { return Deeplink.GoShop.Ad(it) }
    }

    // "onlinestore/sharecarts/8" gives OnlineShop.SharedCart(8); a non-numeric id falls through.
    if (upperCaseLink.startsWith(DEEPLINK_ONLINE_SHARED_CART_PREFIX)) {
        upperCaseLink.removePrefix(DEEPLINK_ONLINE_SHARED_CART_PREFIX)
            .toIntOrNull()
            ?.let { return Deeplink.OnlineShop.SharedCart(it) }
    }

    if (upperCaseLink.startsWith(DEEPLINK_GO_SHARED_CART_PREFIX)) {
        upperCaseLink.removePrefix(DEEPLINK_GO_SHARED_CART_PREFIX)
            .toIntOrNull()
            ?.let { return Deeplink.GoShop.SharedCart(it) }
    }

    // The tail is split on '/'. "5/9" gives PromoCategory(5, 9). "5", "5/" or "5/x" give Main(5),
    // because a missing or non-numeric category becomes null. A non-numeric first segment gives
    // BadDeeplink.
    if (upperCaseLink.startsWith(DEEPLINK_ONLINE_SHOP_PROMO_PREFIX)) {
        val parameters = upperCaseLink.removePrefix(DEEPLINK_ONLINE_SHOP_PROMO_PREFIX).split("$DEEPLINK_SEGMENT_SEPARATOR")

        val promoId = parameters.first().toIntOrNull()
        val categoryId = if (parameters.size > 1) parameters[1].toIntOrNull() else null

        return when {
            promoId != null && categoryId != null -> Deeplink.OnlineShop.Promo.PromoCategory(promoId, categoryId)
            promoId != null && categoryId == null -> Deeplink.OnlineShop.Promo.Main(promoId)
            else -> Deeplink.BadDeeplink
        }
    }

    // Unlike the product checks, a non-numeric order id ends here with BadDeeplink instead of
    // falling through.
    if (upperCaseLink.startsWith(DEEPLINK_ONLINE_SHOP_ORDER_PAY_PREFIX)) {
        return upperCaseLink.removePrefix(DEEPLINK_ONLINE_SHOP_ORDER_PAY_PREFIX)
            .toIntOrNull()
            ?.let { Deeplink.OnlineShop.Orders.Pay(it) }
            ?: Deeplink.BadDeeplink
    }

    if (upperCaseLink.startsWith(DEEPLINK_GO_SHOP_ORDER_PAY_PREFIX)) {
        return upperCaseLink.removePrefix(DEEPLINK_GO_SHOP_ORDER_PAY_PREFIX)
            .toIntOrNull()
            ?.let { Deeplink.GoShop.Orders.Pay(it) }
            ?: Deeplink.BadDeeplink
    }

    // "coupons/promo/abc" gives CouponsById("abc"). This prefix does not start with "card/", so
    // the earlier coupon check does not catch it.
    if (upperCaseLink.startsWith(DEEPLINK_COUPONS_PROMO)) {
        val id = upperCaseLink.removePrefix(DEEPLINK_COUPONS_PROMO)
        return Deeplink.CardLink.Tickets.CouponsById(id)
    }
    // "scan-and-go/scan/3" gives Scan(3); a non-numeric shop id falls through.
    if (upperCaseLink.startsWith(DEEPLINK_SCAN_AND_GO_SCAN_PREFIX)) {
        upperCaseLink.removePrefix(DEEPLINK_SCAN_AND_GO_SCAN_PREFIX)
            .toIntOrNull()
            ?.let { return Deeplink.ScanAndGo.Scan(it) }
    }

    // A blank remainder, such as "wallet_fc/referrer/" with nothing after it, opens Wallet.Root
    // instead.
    if (upperCaseLink.startsWith(DEEPLINK_WALLET_REFERRER_PREFIX)) {
        val request =
            upperCaseLink.removePrefix(DEEPLINK_WALLET_REFERRER_PREFIX)
                                    .let { if (it.isBlank()) null else it }
        return if (request != null) Deeplink.CardLink.Wallet.Referrer(request) else Deeplink.CardLink.Wallet.Root
    }

    if (upperCaseLink.startsWith(DEEPLINK_WALLET_SUI_INVALID)) {
        // Every '?' in the whole link is dropped before the prefix is removed, so
        // "…/sui_invalid?x=1" leaves "x=1" as the parameters.
        val filteredLink = upperCaseLink.filterNot { it == DEEPLINK_SEGMENT_PARAMETER }
        val request = filteredLink.removePrefix(DEEPLINK_WALLET_SUI_INVALID)
                                    .let { if (it.isBlank()) null else it }
        return if (request != null) Deeplink.CardLink.Wallet.BackdropWallet.SuiInvalid(request) else Deeplink.CardLink.Wallet.Root
    }

    if (upperCaseLink.startsWith(DEEPLINK_WALLET_SUI_NEW)) {
        val filteredLink = upperCaseLink.filterNot { it == DEEPLINK_SEGMENT_PARAMETER }
        val request = filteredLink.removePrefix(DEEPLINK_WALLET_SUI_NEW)
                                    .let { if (it.isBlank()) null else it }
        return if (request != null) Deeplink.CardLink.Wallet.SuiNew(request) else Deeplink.CardLink.Wallet.Root
    }

    // The wallet prefixes have no trailing slash, so "wallet_fc/referral_link/abc" keeps the
    // leading slash and gives Referral("/abc").
    if (upperCaseLink.startsWith(DEEPLINK_WALLET_REFERRAL_LINK)) {
        val filteredLink = upperCaseLink.filterNot { it == DEEPLINK_SEGMENT_PARAMETER }

        val request = filteredLink.removePrefix(DEEPLINK_WALLET_REFERRAL_LINK)
                                    .let { if (it.isBlank()) null else it }
        return if (request != null) Deeplink.CardLink.Wallet.Referral(request) else Deeplink.CardLink.Wallet.Root
    }

    if (upperCaseLink.startsWith(DEEPLINK_WALLET_USER_OPERATION)) {
        val filteredLink = upperCaseLink.filterNot { it == DEEPLINK_SEGMENT_PARAMETER }
        val request = filteredLink.removePrefix(DEEPLINK_WALLET_USER_OPERATION)
                                    .let { if (it.isBlank()) null else it }
        return if (request != null) Deeplink.CardLink.Wallet.UserOperation(request) else Deeplink.CardLink.Wallet.Root
    }

    // "wallet_fc/faq" gives FAQ(null) and "wallet_fc/faq/x" gives FAQ("/x"); there is no fallback
    // to Wallet.Root.
    if (upperCaseLink.startsWith(DEEPLINK_WALLET_FAQ)) {
        val filteredLink = upperCaseLink.filterNot { it == DEEPLINK_SEGMENT_PARAMETER }
        val request = filteredLink.removePrefix(DEEPLINK_WALLET_FAQ)
                           .let { if (it.isBlank()) null else it }

        return Deeplink.CardLink.Wallet.FAQ(request)
    }

    if (upperCaseLink.startsWith(DEEPLINK_WALLET_OPERATIONS)) {
        val filteredLink = upperCaseLink.filterNot { it == DEEPLINK_SEGMENT_PARAMETER }
        val request = filteredLink.removePrefix(DEEPLINK_WALLET_OPERATIONS)
                                   .let { if (it.isBlank()) null else it }
        return Deeplink.CardLink.Wallet.Operations(request)
    }

    // A blank remainder is treated as a bad link, not as the wallet root.
    if (upperCaseLink.startsWith(DEEPLINK_WALLET_BANK_INSTRUCTION)) {
        val filteredLink = upperCaseLink.filterNot { it == DEEPLINK_SEGMENT_PARAMETER }
        val request = filteredLink.removePrefix(DEEPLINK_WALLET_BANK_INSTRUCTION)
                                    .let { if (it.isBlank()) null else it }
        return if (request != null) Deeplink.CardLink.Wallet.BankInstruction(request) else Deeplink.BadDeeplink
    }
    // "card/stories/4" gives Stories(4); a non-numeric id falls through to the when and usually
    // ends as BadDeeplink.
    if (upperCaseLink.startsWith(DEEPLINK_STORIES)) {
        val id = upperCaseLink.removePrefix(DEEPLINK_STORIES).toIntOrNull()
        if (id != null) {
            return Deeplink.CardLink.Stories(id)
        }
    }

    // Only whole-string matches remain here, so extra segments or trailing text on these links
    // produce BadDeeplink.
    val link = when (upperCaseLink) {

        DEEPLINK_CARD -> Deeplink.CardLink.Root

        // Both rules constants map to the same target; the second one is the one that begins with
        // "root ".
        DEEPLINK_CARD_RULES_A -> Deeplink.CardLink.Rules
        DEEPLINK_CARD_RULES_B -> Deeplink.CardLink.Rules
        DEEPLINK_CARD_STATUS -> Deeplink.CardLink.Status
        DEEPLINK_CARD_STATUS_RULES -> Deeplink.CardLink.StatusRules

        DEEPLINK_CARD_ROOT -> Deeplink.CardLink.Root
        DEEPLINK_GO_SHOP_CART -> Deeplink.GoShop.Cart
        DEEPLINK_ONLINE_SHOP_CART -> Deeplink.OnlineShop.Cart

        "go" -> Deeplink.GoShop.Root
        DEEPLINK_ONLINE_SHOP_CATALOG -> Deeplink.OnlineShop.Catalog

        DEEPLINK_ONLINE_SHOP_ORDERS -> Deeplink.OnlineShop.Orders.List
        DEEPLINK_GO_SHOP_CATALOG -> Deeplink.GoShop.Catalog
        DEEPLINK_GO_SHOP_ORDERS -> Deeplink.GoShop.Orders.List

        DEEPLINK_CARD_USER_UNIVERSAL -> Deeplink.CardLink.UserCardUniversal

        DEEPLINK_CARD_BARCODE -> Deeplink.CardLink.OpenBarCode
        // Exact "onlinestore/catalog/rating" is matched here, because the promo, category and
        // search prefixes each require more segments.
        DEEPLINK_ONLINE_SHOP_CATALOG_RATING -> Deeplink.OnlineShop.Rating

        DEEPLINK_LOYALTY_INFO -> Deeplink.CardLink.LoyaltyInfo

        DEEPLINK_MASTER_ACCOUNT_MORE -> Deeplink.ProfileLink.MasterAccount.More
        DEEPLINK_MASTER_ACCOUNT_MEMBERS -> Deeplink.ProfileLink.MasterAccount.Members
        DEEPLINK_MASTER_ACCOUNT_INVITE -> Deeplink.ProfileLink.MasterAccount.Invite
        DEEPLINK_MASTER_ACCOUNT_INVITATIONS -> Deeplink.ProfileLink.MasterAccount.Invitations

        // The older "profile/delivery" path still opens the online-store catalog.
        DEEPLINK_ONLINE_SHOP_OLD -> Deeplink.OnlineShop.Catalog

        DEEPLINK_WALLET_BAD_REFERRAL -> Deeplink.CardLink.Wallet.BadReferral
        DEEPLINK_WALLET_ACCOUNT_LINK -> Deeplink.CardLink.Wallet.AccountLink
        DEEPLINK_WALLET_SUI_PROCESSING -> Deeplink.CardLink.Wallet.BackdropWallet.SuiProcessing
        DEEPLINK_RALTALIX -> Deeplink.CardLink.Raltalix

        DEEPLINK_COUPONS -> Deeplink.CardLink.Tickets.Root
        DEEPLINK_COUPONS_ACTIVE -> Deeplink.CardLink.Tickets.Active

        // The next entry matches "transfers_bonuses/push", which opens the push variant instead of
        // the plain transfers screen.
        DEEPLINK_TRANSFERS_BONUSES -> Deeplink.ProfileLink.TransfersBonuses.TransfersBonusesDeeplink
        "$DEEPLINK_TRANSFERS_BONUSES$DEEPLINK_VALUE_PUSH" -> Deeplink.ProfileLink.TransfersBonuses.TransfersBonusesPush

        "$DEEPLINK_PROFILE/bonus" -> Deeplink.ProfileLink.HistoryLink.Bonus
        "$DEEPLINK_PROFILE/anniversary" -> Deeplink.ProfileLink.HistoryLink.Anniversary

        "$DEEPLINK_CARD/more" -> Deeplink.CardLink.More

        DEEPLINK_PROFILE -> Deeplink.ProfileLink.Root
        DEEEPLINK_PROFILE_HISTORY_PURCHASE -> Deeplink.ProfileLink.HistoryLink.PurchaseLink.Root

        // Carries the JSON data map captured before the prefix checks.
        DEEPLINK_RATE -> Deeplink.ProfileLink.Rate(includeLinks)

        DEEPLINK_WALLET -> Deeplink.CardLink.Wallet.Root

        DEEPLINK_MARKETPLACE -> Deeplink.MarketPlace

        DEEPLINK_PERSONAL_SETTINGS -> Deeplink.ProfileLink.Personal
        "$DEEPLINK_PROFILE/contact" -> Deeplink.ProfileLink.Contact

        DEEPLINK_PURCHASES -> Deeplink.Purchases
        DEEPLINK_PRODUCT_RATING -> Deeplink.ProfileLink.ProductRating

        DEEPLINK_MASTER_ACCOUNT -> Deeplink.ProfileLink.MasterAccount.Root

        DEEPLINK_NOTIFICATION_CENTER -> Deeplink.NotificationCenterLink.Root

        // Both "store" and "store/map" open the store root.
        DEEPLINK_STORE -> Deeplink.Store.Root
        DEEPLINK_STORE_MAP -> Deeplink.Store.Root
        "$DEEPLINK_STORE/list" -> Deeplink.Store.List

        DEEPLINK_SALES_ROOT -> Deeplink.SaleListLink.Root
        DEEPLINK_SALES_LIST_ROOT -> Deeplink.SaleListLink.Root
        DEEPLINK_SALE_FAVOURITE -> Deeplink.SaleListLink.Favourites
        DEEPLINK_SALES_PERSONAL -> Deeplink.SaleListLink.Preferred
        DEEPLINK_SALES_LIST_WEEKLY -> Deeplink.SaleListLink.Gallery
        // Any link that reaches the when and matches no entry here becomes BadDeeplink.
        DEEPLINK_APPSTORE -> Deeplink.AppStore

        else -> Deeplink.BadDeeplink
    }

    if (link is Deeplink.PendingLink) {
        Timber.w("Deeplink '${this}' NOT SUPPORTED")
    }

    // The result of the when is returned as is.
    return link
}

const val PREF_DYNAMICLINK_FIREBASE = "https://app.example/"
const val PREF_DYNAMICLINK_FIREBASE_DEV = "https://app-dev.example/"

/**
 * Chosen once, when the file's top-level values are initialized, by the release flag. It is used
 * only as a substring test to decide whether the link keeps its case.
 */
val DYNAMICLINK_FIREBASE: String =
    if (IS_RELEASE) {
        PREF_DYNAMICLINK_FIREBASE
    } else {
        PREF_DYNAMICLINK_FIREBASE_DEV
    }

const val DEEPLINK_CARD = "card"

const val DEEPLINK_RATE = "rate"

const val DEEPLINK_NOTIFICATION_CENTER =
    "$DEEPLINK_CARD/notifications"

/**
 * Base for the wallet constants below. Most of them have no trailing slash, so parameters taken
 * after them keep a leading '/'.
 */
const val DEEPLINK_WALLET = "wallet_fc"
const val DEEPLINK_COUPONS = "$DEEPLINK_CARD/coupons"
const val DEEPLINK_PROFILE =
    "profile"
const val DEEPLINK_MARKETPLACE = "shop_choice"
const val DEEPLINK_UPDGRADE_APP = "updageapp"

const val DEEPLINK_APPSTORE = "appmarket"

const val DEEPLINK_CARD_RULES_A = "$DEEPLINK_CARD/rules"
/**
 * Contains a space, so it only matches a link whose text is exactly this value after trimming and
 * lowercasing.
 */
const val DEEPLINK_CARD_RULES_B = "root $DEEPLINK_CARD/rules"
const val DEEPLINK_CARD_STATUS = "$DEEPLINK_CARD/status"
const val DEEPLINK_CARD_STATUS_RULES = "$DEEPLINK_CARD/statusinfo"

const val DEEPLINK_COUPONS_PROMO = "coupons/promo/"

const val DEEPLINK_CARD_ROOT = "root"
const val DEEPLINK_CARD_USER_UNIVERSAL = "$DEEPLINK_CARD/user/universal"
const val DEEPLINK_CARD_BARCODE = "$DEEPLINK_CARD/barcode"
/**
 * Has no trailing slash, so any link starting with "card/games" enters the games branch.
 */
const val DEEPLINK_CARDLINK_GAMES = "$DEEPLINK_CARD/games"
const val DEEPLINK_INFORMATION_MESSAGE =
    "$DEEPLINK_CARD/notifications/info"
const val DEEPLINK_TRANSACTIONAL_MESSAGE =
    "$DEEPLINK_CARD/notifications/transaction"
const val DEEPLINK_TRANSFERS_BONUSES = "transfers_bonuses"

const val DEEPLINK_WALLET_FAQ = "${DEEPLINK_WALLET}/faq"

const val DEEPLINK_WALLET_REFERRAL_LINK = "${DEEPLINK_WALLET}/referral_link"
/**
 * The trailing slash means "wallet_fc/referrer" alone skips the referrer check and, having no
 * entry in the when, becomes BadDeeplink.
 */
const val DEEPLINK_WALLET_REFERRER_PREFIX = "${DEEPLINK_WALLET}/referrer/"
const val DEEPLINK_WALLET_OPERATIONS = "${DEEPLINK_WALLET}/operations"
const val DEEPLINK_WALLET_BANK_INSTRUCTION =
    "${DEEPLINK_WALLET}/bank_instruction"
const val DEEPLINK_WALLET_ACCOUNT_LINK = "${DEEPLINK_WALLET}/account_link"
const val DEEPLINK_WALLET_SUI_NEW = "${DEEPLINK_WALLET}/sui_new"
const val DEEPLINK_WALLET_SUI_PROCESSING =
    "${DEEPLINK_WALLET}/backdrop/sui_processing"
const val DEEPLINK_WALLET_SUI_INVALID =
    "${DEEPLINK_WALLET}/backdrop/sui_invalid"
const val DEEPLINK_CHECK_ORDER_STATUS = "$DEEPLINK_CARD/check_status"
const val DEEPLINK_SUCCESS_PAYMENT = "$DEEPLINK_CARD/error"
const val DEEPLINK_ERROR_PAYMENT = "$DEEPLINK_CARD/success"
const val DEEPLINK_WALLET_USER_OPERATION =
    "$DEEPLINK_WALLET/user/operation"

const val DEEPLINK_WALLET_BAD_REFERRAL = "wallet_fc/bad_referral"

const val DEEPLINK_STORE_PREFIX = "store/id/"
const val DEEPLINK_STORE = "store"

const val DEEPLINK_SALE_PREFIX = "promotions/item/id/"
const val DEEPLINK_STORE_MAP = "store/map"

const val DEEPLINK_COUPON_PREFIX = "$DEEPLINK_CARD/coupons/"
const val DEEPLINK_COUPON_SHOWCASE_PREFIX = "showcase"
const val DEEPLINK_NOTIFICATION_PREFIX =
    "$DEEPLINK_CARD/notifications/"
const val DEEPLINK_ONLINE_SHOP_COUPON = "onlinestore/coupon/"

const val DEEPLINK_RALTALIX = "raltalix"

/**
 * The sub-paths below extend this one; the "rules" sub-path maps to MasterAccount.More.
 */
const val DEEPLINK_MASTER_ACCOUNT = "profile/masteraccount"
const val DEEPLINK_MASTER_ACCOUNT_MORE = "$DEEPLINK_MASTER_ACCOUNT/rules"
const val DEEPLINK_MASTER_ACCOUNT_MEMBERS = "$DEEPLINK_MASTER_ACCOUNT/members"
const val DEEPLINK_MASTER_ACCOUNT_INVITE = "$DEEPLINK_MASTER_ACCOUNT/invite"
const val DEEPLINK_MASTER_ACCOUNT_INVITATIONS = "$DEEPLINK_MASTER_ACCOUNT/invitations"
const val DEEPLINK_MASTER_ACCOUNT_ACCEPT = "$DEEPLINK_MASTER_ACCOUNT/accept"
const val DEEPLINK_MASTER_ACCOUNT_NEW_INVITATION = "$DEEPLINK_MASTER_ACCOUNT/new"
const val DEEPLINK_MASTER_ACCOUNT_SUCCESS = "$DEEPLINK_MASTER_ACCOUNT/success"

const val DEEPLINK_SALES_ROOT = "promo"
const val DEEPLINK_SALES_LIST_ROOT = "promo/list"
const val DEEPLINK_SALES_LIST_WEEKLY = "promo/weekly"
const val DEEPLINK_SALE_FAVOURITE = "promo/favorite"
const val DEEPLINK_SALES_PERSONAL = "promo/personal"
/**
 * Its trailing slash keeps "promo/personal" itself out of the broadcast-id check.
 */
const val DEEPLINK_PROMO_PERSONAL_BROADCASTS = "promo/personal/broadcasts/"

const val DEEPLINK_GO = ""
const val DEEPLINK_GO_SHOP_SEARCH = "go/search"
const val DEEPLINK_GO_SHOP_SEARCH_BARCODE = "go/barcodesearch"

const val DEEPLINK_ONLINE_SHOP_OLD = "profile/delivery"
const val DEEPLINK_ONLINE_SHOP_SEARCH = "onlinestore/search"
const val DEEPLINK_ONLINE_SHOP_SEARCH_BARCODE = "onlinestore/barcodesearch"
const val DEEPLINK_ONLINE_SHOP_CATALOG = "onlinestore/catalog"
const val DEEPLINK_ONLINE_SHOP_CATALOG_RATING = "onlinestore/catalog/rating"
const val DEEPLINK_ONLINE_SHOP_CART = "onlinestore/cart"
const val DEEPLINK_ONLINE_SHOP_ORDERS = "onlinestore/orders"
const val DEEPLINK_ONLINE_SHOP_GO_CART = "go/cart"

const val DEEPLINK_GO_SHOP_PRODUCT_PREFIX = "go/products/"
const val DEEPLINK_ONLINE_SHOP_PRODUCT_PREFIX = "onlinestore/products/"

const val DEEPLINK_GO_SHOP_PRODUCT_DETAILS = "go/product_details"
const val DEEPLINK_ONLINE_SHOP_PRODUCT_DETAILS = "onlinestore/product_details"

const val DEEPLINK_GO_SHOP_CATEGORY_PREFIX = "go/catalog/category/"
const val DEEPLINK_SCAN_AND_GO_SCAN_PREFIX = "scan-and-go/scan/"
const val DEEPLINK_ONLINE_SHOP_CATEGORY_PREFIX = "onlinestore/catalog/category/"

const val DEEPLINK_GO_SHOP_SEARCH_QUERY_PREFIX = "go/catalog/search/"
const val DEEPLINK_ONLINE_SHOP_SEARCH_QUERY_PREFIX = "onlinestore/catalog/search/"

const val DEEPLINK_ONLINE_SHOP_AD_PREFIX = "onlinestore/ads/"
const val DEEPLINK_GO_SHOP_AD_PREFIX = ""
const val DEEPLINK_GO_SHOP_CART = "go/cart"
const val DEEPLINK_GO_SHOP_CATALOG = "go/catalog"
const val DEEPLINK_PURCHASES = "shoppinglist"

/**
 * Expands to "onlinestore/catalog/promo/", which the mapper splits on DEEPLINK_SEGMENT_SEPARATOR
 * after removing the prefix.
 */
const val DEEPLINK_ONLINE_SHOP_PROMO_PREFIX =
    "$DEEPLINK_ONLINE_SHOP_CATALOG/promo/"

const val DEEPLINK_ONLINE_SHOP_ORDER_PAY_PREFIX = "onlinestore/order_pay/"
const val DEEPLINK_GO_SHOP_ORDER_PAY_PREFIX = "go/order_pay/"

const val DEEPLINK_GO_SHOP_ORDERS = "go/orders"

const val DEEPLINK_GO_SHARED_CART_PREFIX = "go/sharecarts/"
const val DEEPLINK_ONLINE_SHARED_CART_PREFIX =
    "onlinestore/sharecarts/"

const val DEEPLINK_PROFILE_PURCHASE_PREFIX =
    "$DEEPLINK_PROFILE/purchase/"
const val DEEEPLINK_PROFILE_HISTORY_PURCHASE =
    "$DEEPLINK_PROFILE/purchase"

const val DEEPLINK_PRODUCT_RATING = "ratingofproducts"

const val DEEPLINK_PERSONAL_SETTINGS = "profile/personal"

/**
 * A Char, so the mapper turns it into a one-character string before passing it to split.
 */
const val DEEPLINK_SEGMENT_SEPARATOR = '/'
const val DEEPLINK_VALUE_PUSH = "/push"
/**
 * Every occurrence of this character is removed from wallet links before their parameters are
 * taken.
 */
const val DEEPLINK_SEGMENT_PARAMETER = '?'

const val DEEPLINK_BAD_DEEPLINK = "baddeeplink"
const val DEEPLINK_LOYALTY_INFO = "v1/loyalty/status/description"

/**
 * Its trailing slash means exact "card/stories" is not handled by the stories check and, having no
 * entry in the when, becomes BadDeeplink.
 */
const val DEEPLINK_STORIES = "$DEEPLINK_CARD/stories/"
