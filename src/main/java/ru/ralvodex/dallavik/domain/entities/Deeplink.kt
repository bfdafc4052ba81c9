package ru.ralvodex.dallavik.domain.entities

/**
 * Navigation Links for the application
 */
sealed class Deeplink {

    //just a marker to indicate there is no deeplink
    object NoLink : Deeplink()

    /**
     * Data classes compare by value, so two PendingLink instances with the same link are equal;
     * the objects are singletons compared by identity.
     */
    data class PendingLink(val link: String) : Deeplink()

    //deeplink that our app cannot parse
    object BadDeeplink : Deeplink()

    //just a redirect to AppStore
    object AppStore : Deeplink()

    /**
     * Being sealed, any when used as an expression over CardLink stops compiling until a newly
     * added subtype gets its own branch.
     */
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

        data class Stories(val id: Int) : CardLink()

        sealed class Wallet : CardLink() {
            object Root : Wallet()
            object AccountLink : Wallet()

            /**
             * Most wallet links take nullable parameters; Referrer and BankInstruction require a
             * non-null string.
             */
            data class SuiNew(val parameters: String?) : Wallet()

            /**
             * Grouping SuiInvalid and SuiProcessing lets one is-check on BackdropWallet cover
             * both, apart from the other wallet links.
             */
            sealed class BackdropWallet : Wallet() {
                data class SuiInvalid(val parameters: String?) : BackdropWallet()

                //backdrop
                object SuiProcessing : BackdropWallet()
            }

            data class Referral(val parameters: String?) : Wallet()
            object BadReferral : Wallet()
            data class UserOperation(val parameters: String?) : Wallet()
            data class Operations(val parameters: String?) : Wallet()
            data class FAQ(val parameters: String?) : Wallet()

            data class Referrer(val id: String) : Wallet()
            data class BankInstruction(val parameters: String) : Wallet()
        }

        sealed class Games : CardLink() {
            object Root : Games()
            data class Game(val gameId: String) : Games()
        }

        sealed class Tickets : CardLink() {
            object Root : Tickets()
            object Showcase : Tickets()
            object Active : Tickets()
            data class TicketById(val id: String) : Tickets()
            data class CouponsById(val id: String) : Tickets()
        }
    }

    /**
     * Purchases sits at the top level, apart from the HistoryLink.PurchaseLink links under
     * ProfileLink.
     */
    object Purchases : Deeplink()

    sealed class ProfileLink : Deeplink() {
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
                data class ById(val id: String) : PurchaseLink()
            }
        }

        sealed class TransfersBonuses : ProfileLink() {
            object TransfersBonusesDeeplink : TransfersBonuses()
            object TransfersBonusesPush : TransfersBonuses()
        }
    }

    sealed class ScanAndGo : Deeplink() {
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
        /**
         * Inside Store, the simple name List resolves to this object, not kotlin.collections.List;
         * the same holds inside both Orders classes.
         */
        object List : Store()
        data class StoreById(val id : String) : Store()
    }

    sealed class GoShop : Deeplink() {
        object Catalog : GoShop()
        object Cart : GoShop()
        object Root : GoShop()

        data class Category(val id: Int) : GoShop()
        data class Ad(val id: Long) : GoShop()
        data class Product(val productId: Int) : GoShop()
        data class Search(val query: String?): GoShop()
        data class SharedCart(val id: Int) : GoShop()

        /**
         * Orders declares no subtypes of its own, so a branch on GoShop.Orders matches nothing;
         * match Orders.List and Orders.Pay by name instead.
         */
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
        data class Coupon(val coupon: String) : OnlineShop()

        sealed class Orders : OnlineShop() {
            object List : Orders()
            data class Pay(val id: Int) : Orders()
        }

        sealed class Promo : OnlineShop() {
            /**
             * Declared on Promo so the id can be read from either variant without matching Main or
             * PromoCategory first.
             */
            abstract val promoId: Int

            data class Main(override val promoId: Int) : Promo()
            data class PromoCategory(
                override val promoId: Int,
                val categoryId: Int
            ) : Promo()
        }
    }

    object MarketPlace : Deeplink()
}
