/*
 * The app's navigation destinations are declared as nested subtypes of one sealed class. Each one
 * passes its path string to the SparRoute constructor, and data classes also carry the arguments
 * their screen needs. Paths come from plain literals, from preSlashed, which adds a leading slash,
 * from companion constants, or from templates that splice in ids or flags. Destinations without
 * parameters are mostly objects with a single instance, data classes compare by their fields, and
 * a few plain classes compare by identity. Paths are not unique: several routes share one path,
 * and some paths start with a slash while others do not, so paths that look alike may be different
 * strings.
 */
package ru.ralvodex.dallavik.ui.routing

import calsalio.ProductBucketItem
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.dallavik.domain.entities.AuthorizedTab
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricCase
import ru.ralvodex.dallavik.domain.entities.calsalio.SavedSecondStepState
import ru.ralvodex.dallavik.domain.entities.calsalio.ScanGoWebPayData
import ru.ralvodex.dallavik.domain.entities.catalog.marketplace.MarketPlaceService
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.help.SendMessageTheme
import ru.ralvodex.dallavik.domain.entities.history.filter.FilterType
import ru.ralvodex.dallavik.domain.entities.invitations.InviteMode
import ru.ralvodex.dallavik.domain.entities.notifications.InformationNotification
import ru.ralvodex.dallavik.domain.entities.notifications.TransactionNotification
import ru.ralvodex.dallavik.domain.entities.orders.WebPayData
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.HouseZone
import ru.ralvodex.dallavik.domain.entities.shoppingcart.OverloadItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethodType
import ru.ralvodex.dallavik.domain.entities.wallet.Bank
import ru.ralvodex.dallavik.domain.entities.wallet.FundingInfo
import ru.ralvodex.dallavik.ui.routing.shared.SharedCardData

/**
 * Adds a slash without checking whether one is already there, so "card/barcode" gives
 * "/card/barcode" and "/x" would give "//x". createPayOrderDetailPath builds on it and turns 42
 * into "/onlinestore/order_pay/42".
 */
fun String.preSlashed() =
    "/$this"

// Path of the order payment detail screen for the given order
private fun Int.createPayOrderDetailPath() =
    "onlinestore/order_pay/".preSlashed() + this

/**
 * Every route of the app. Each route fixes its [path] in its constructor; the router compares the
 * path with the tags of its back stack. Being sealed, a when over SparRoute can be exhaustive.
 */
sealed class SparRoute(override val path: String) : Route {


    /**
     * These constants repeat paths that the routes below write out as literals, so a path change
     * must be made in both places. Within this file only ROUTE is actually passed to a
     * constructor.
     */
    companion object {
        const val PATH_WEB_PAY = "/shop/payment/webpay"
        const val PATH_PAYMENT_STATUS = "/shop/payment/payment/status"
        const val PATH_SBP_PAYMENT_STATUS = "/shop/payment/payment/status/sbp"
        /**
         * This is the prefix of every Story path: Story(3) builds "story/3".
         */
        const val PATH_STORY = "story/"
        /**
         * Equals History's path and is a prefix of the ChequeDetails, Filter and EReceipt paths.
         */
        const val PATH_AUTHORIZED_HISTORY = "/authorized/history/"
        /**
         * Used as FirstStepProductBucket's path, and it is the prefix of the second-step literals,
         * which spell it out again rather than reuse it.
         */
        const val ROUTE = "sag/product/product_bucket/first_step"
    }

    /**
     * An object has a single instance, so any two references to PhoneInput are equal.
     */
    object PhoneInput: SparRoute("/auth/phone/input")

    /**
     * This is a plain class, not a data class or object, so equals falls back to identity and two
     * separately created OtpPhoneConfirmation instances are unequal.
     */
    class OtpPhoneConfirmation: SparRoute("/auth/otp/registration")

    class OtpPasswordRecoveryConfirmation: SparRoute("/auth/otp/recovery")

    class Otp2fa: SparRoute("/auth/login/otp/2fa")

    class LoginPasswordInput: SparRoute("/auth/login/password/input")

    class RegistrationPasswordInput: SparRoute("/auth/registration/password/input")

    /**
     * Data class equality includes premadePassword, while the path stays the same for every
     * password.
     */
    data class PasswordRecovery(val premadePassword: String): SparRoute("/auth/password/recovery")

    data class RegistrationProfileInput(val state: Int): SparRoute("/auth/profile/input")

    object UnauthorizedTabs: SparRoute(path = "/unauthorized/tabs")

    object Welcome: SparRoute(path = "/unauthorized/welcome")

    object AuthorizedTabs: SparRoute(path = "/authorized/tabs")

    object DefaultScreen: SparRoute(path = "/unauthorized/default")

    /**
     * Has the same path string as AuthorizedTabs, so a path comparison cannot tell the two apart;
     * only the tab field separates them under equals.
     */
    data class AuthorizedTabsPage(val tab: AuthorizedTab): SparRoute(path = "/authorized/tabs")

    object AuthorizedHelp: SparRoute(path = "/authorized/help")

    object UnauthorizedHelp: SparRoute(path = "/unauthorized/help")

    /**
     * All four fields have defaults, so AuthorizedSendMessage() is a valid route with theme NONE
     * and no extra comment data.
     */
    data class AuthorizedSendMessage(
        val ratingTheme: SendMessageTheme = SendMessageTheme.NONE,
        val additionalCommentOrderId: Int? = null,
        val additionalCommentNumber: String? = null,
        val additionalCommentServiceId: MarketPlaceService.ServiceId? = null,
    ): SparRoute(path = "/authorized/send/message")

    object UnauthorizedSendMessage: SparRoute(path = "/unauthorized/send/message")

    object AboutApp: SparRoute(path = "/about/app")

    data class AddLoyaltyCard(val routedFromProfile: Boolean): SparRoute(path = "/add/loyalty/card")

    data class ProfileSettings(val shouldRetryDelete: Boolean = false): SparRoute(path = "/profile/settings")

    object DeleteAccountErrorScreen: SparRoute(path = "/profile/settings/deleteAccountError")

    /**
     * Has no leading slash, unlike its neighbours, and "sale/gallery" and "/sale/gallery" are
     * different strings.
     */
    object SaleGallery: SparRoute(path = "sale/gallery")

    /**
     * The shop id is part of the path, so shopId "17" gives "/shops/details/17" and routes for
     * different shops get different paths.
     */
    data class ShopDetails(val shopId: String): SparRoute(path = "/shops/details/$shopId")

    /**
     * Only shopId reaches the path, while shopName and rating affect equals but not the path.
     */
    data class ShopRating(val shopName: String, val shopId: String, val rating: Int? = null): SparRoute(path = "/shops/rating/$shopId")

    object ShopsFilter: SparRoute(path = "/shops/filter")




    /**
     * Inside SparRoute an unqualified Filter resolves to the nested Filter route, so the domain
     * filter type needs its full name here. The path carries only saleId, so saleId 5 gives
     * "/sale/details/5" whatever the filter and flags are.
     */
    data class SaleDetails(
        val saleId: Int,
        val setId: Int? = null,
        val filter: ru.ralvodex.dallavik.domain.entities.sale.Filter,
        val singleSaleOnly: Boolean = false,
        val preferredSalesOnly: Boolean = false,
        val favouriteSalesOnly: Boolean = false
    ) : SparRoute("/sale/details/$saleId")

    data class SetDetails(val setId: Int) : SparRoute("/set/details/$setId")
    object TransferBonuses : SparRoute("transfers_bonuses".preSlashed())
    /**
     * The path is a fixed literal with a trailing slash, and it ignores routedFromProfile.
     */
    data class History(val routedFromProfile: Boolean) : SparRoute("/authorized/history/")
    /**
     * The cheque id is appended after History's path, so chequeId "A1" gives
     * "/authorized/history/A1"; evaluation is not in the path.
     */
    data class ChequeDetails(val chequeId: String, val evaluation: Boolean = false) : SparRoute("/authorized/history/$chequeId")
    data class CardDetails(val sharedCardData: SharedCardData) : SparRoute("/card/details")
    data class NeedUpdateScreen(
        val title: String,
        val description: String,
        val buttonTitle: String?,
        val link: String?
    ) : SparRoute("/card/update")

    /**
     * preSlashed turns this into "/card/barcode", and openQrCode is not in the path.
     */
    data class CardBarcode(val openQrCode : Boolean): SparRoute("card/barcode".preSlashed())

    /**
     * Shares the "/authorized/history/" prefix with History and ChequeDetails, and only the type
     * field tells two Filter routes apart.
     */
    data class Filter(val type: FilterType) : SparRoute("/authorized/history/filter")

    object AppRate : SparRoute("/rate")

    object SaleList : SparRoute("/sale/list")

    object PromotionCatalog : SparRoute("/promotion/catalog")
    /**
     * Has the same path as SaleList, and the page number shows up only in equals.
     */
    data class PagerKey(val page: Int) : SparRoute("/sale/list")
    object CardMore : SparRoute("/card/more")
    object LoyaltyInfo : SparRoute("/card/loyaltyInfo")
    object HelpSuccess : SparRoute("/help/success")
    object LoyaltySuccess : SparRoute("/loyalty/success")
    object Games : SparRoute("/card/details/game")
    /**
     * The path ignores id and has no leading slash, unlike the Games and Tickets paths next to it.
     */
    data class Coupon(val id: String) : SparRoute("card/details/coupon")
    /**
     * The coupons list (the COUPONS tab page) opened as a screen of its own.
     */
    object Tickets : SparRoute("/card/details/tickets")


// <editor-fold desc="account settings">
    object Invitation : SparRoute("profile/masteraccount/invite".preSlashed())

/**
 * The indentation changes from here, but every declaration up to the final brace is still nested
 * inside SparRoute.
 */
data class InviteeFound(val mode: InviteMode, val invitee: String) : SparRoute("/invitation/found")

/**
 * shackResId and shack are both optional, and none of the four fields reaches the path.
 */
data class InviteSms(
    val invitee: String,
    val id: String,
    val shackResId: Int? = null,
    val shack: CharSequence? = null
) : SparRoute("/invitation/sms")

/** Настройки аккаунта*/
object AccountSettings : SparRoute("profile/masteraccount".preSlashed())

/** дополнительно */
object AccountMore : SparRoute("profile/masteraccount/rules".preSlashed())

/** Участники аккаунта*/
object AccountMembers : SparRoute("profile/masteraccount/members".preSlashed())

/** Приглашения в аккаунт*/
data class AccountInvitations(
    val invitee: String? = null,
    val shackResId : Int? = null,
    val shack: CharSequence? = null
) : SparRoute("profile/masteraccount/invitations".preSlashed())

/** Новые приглашения*/
object UnreadInvitations : SparRoute("profile/masteraccount/new".preSlashed())

/** Принятие приглашения*/
data class AcceptInvitation(val id: String, val sender: String) : SparRoute("profile/masteraccount/accept".preSlashed())

/** Успешное принятие приглашения*/
data class SuccessInvitation(val id: String, val sender: String) : SparRoute("profile/masteraccount/success".preSlashed())

// </editor-fold>

object NotificationCenter : SparRoute("card/notifications".preSlashed())

/**
 * There is no preSlashed call, so this path has no leading slash, unlike SalePreffered below.
 */
object SalesFavourite : SparRoute("sales/favourite")

object SalePreffered : SparRoute("promo/personal".preSlashed())

object Splash : SparRoute("/")

object ShopCatalog : SparRoute("onlinestore/catalog".preSlashed())

object GoShopCatalog : SparRoute("go/catalog".preSlashed())

object GoShopOnboarding : SparRoute("go/onlinestore/onboarding")

object Favorite : SparRoute("onlinestore/favorite")

object GoFavorite : SparRoute("gostore/favorite")

/**
 * The path is a fixed literal whatever isNavigationEnabled is, and that flag defaults to true.
 */
data class PurchaseList(val isNavigationEnabled: Boolean = true) : SparRoute("/v1/services/purchase_list")

object UpgradeApp : SparRoute("updageapp".preSlashed())

/**
 * Showcase and TicketSuccess both extend the Tickets path "/card/details/tickets".
 */
object Showcase : SparRoute("/card/details/tickets/showcase")

object TicketSuccess : SparRoute("/card/details/tickets/success")

object MarketPlace : SparRoute("marketplace")

/**
 * The path takes the first non-null of productItem's id, productId and -1. With productItem null
 * and productId 5 it is "onlinestore/product_details/5", and with both null it is
 * "onlinestore/product_details/-1".
 */
data class ProductCard(val productItem: ProductItem?, val productId: Int? = null) :
    SparRoute("onlinestore/product_details/${productItem?.id ?: productId ?: -1}")





        /**
         * Открыть карточку товара по [productItem], а если его нет — по [productId].
         */
        data class GoProductCard(
            val productItem: ProductItem?,
            val productId: Int? = null
        ) : SparRoute(
                "onlinestore/product_details/" + when {
                    // Uses the same path format as ProductCard but builds it with when, and a
                    // present productItem wins over productId, so an item with id 7 and productId
                    // 9 gives "onlinestore/product_details/7".
                    productItem != null -> productItem.id.toString()
                    productId != null -> productId.toString()
                    else -> "-1"
                }
        )

        /**
         * The query is kept only as a field, and every Search route has the path
         * "/onlinestore/search".
         */
        data class Search(val query: String? = null) : SparRoute("onlinestore/search".preSlashed())

        data class GoSearch(val query: String? = null) : SparRoute("go/search".preSlashed())

        /**
         * Сканирование штрихкодов
         */
        data class BarcodeSearch(val shopId: ShopId) : SparRoute("onlinestore/barcodesearch") {

                // The constant names are lower case, and both values lead to the same
                // "onlinestore/barcodesearch" path.
                enum class ShopId {
                        go, online
                }

        }

        /**
         * Both message routes sit under NotificationCenter's "/card/notifications" path and carry
         * the whole notification object rather than an id.
         */
        data class InformationMessage(val message: InformationNotification) :
                SparRoute("card/notifications/info".preSlashed())

        data class TransactionalMessage(val message: TransactionNotification) :
                SparRoute("card/notifications/transaction".preSlashed())

        /**
         * Inside SparRoute an unqualified Map means this route, not kotlin.collections.Map. The
         * path is "/store" whatever enableNavigation is.
         */
        data class Map(val enableNavigation: Boolean = false) : SparRoute("store".preSlashed())

        /**
         * Диплинк, который не удалось обработать.
         */
        object BadDeeplink : SparRoute("baddeeplink".preSlashed())

        /**
         * Справка по магазину.
         */
        object ShopHelp : SparRoute("/shop/help")

        /**
         * Информация о магазине GO.
         */
        object GoShopInfo : SparRoute("go/shop/info")

        /**
         * Вопросы и ответы по магазину GO.
         */
        object GoShopFaq : SparRoute("go/shop/faq")

        object ShopOrdersHistory : SparRoute("onlinestore/orders".preSlashed())

        /**
         * showActive defaults to true and does not change the "/go/orders" path.
         */
        data class GoShopOrdersHistory(
                val showActive: Boolean = true
        ) : SparRoute("go/orders".preSlashed())

        /**
         * Корзина интернет-магазина.
         */
        data class ShoppingCart(val overloadItems: List<OverloadItem>? = null) :
                SparRoute("onlinestore/cart".preSlashed())

        /**
         * Корзина магазина GO.
         */
        data class GoShoppingCart(val overloadItems: List<OverloadItem>? = null) :
                SparRoute("go/cart".preSlashed())

        /**
         * cartId is concatenated onto "sharedCart/", so cartId 12 gives "sharedCart/12".
         */
        data class SharedCart(val cartId: Int?, val items: List<CartItem>? = null) :
                SparRoute("sharedCart/" + cartId)



    /**
     * Unlike in SharedCart, cartId is non-null here and the path sits under "go/".
     */
    data class GoSharedCart(val cartId: Int) : SparRoute("go/sharedCart/$cartId")

    /**
     * DeliveryContact, Shipping, ShippingAddressSearch, ReplacementOptionsShoppingCart and
     * PickupShop all share the "/shop/shoppingcart/delivery" prefix.
     */
    object DeliveryContact : SparRoute("/shop/shoppingcart/delivery/contact")

    object Shipping : SparRoute("/shop/shoppingcart/delivery/shipping")

    object Delivery : SparRoute("/shop/delivery")

    data class ShippingAddressSearch(val houseZone: HouseZone) : SparRoute("/shop/shoppingcart/delivery/shipping/address/search")

    object ReplacementOptionsShoppingCart : SparRoute("/shop/shoppingcart/delivery/replacementoptions")

    object ShoppingCartDetail : SparRoute("/shop/shoppingcart/details.detail")

    data class GoOrderDetail(val orderId: Int, val showEvaluation: Boolean = false) : SparRoute("go/orders".preSlashed() + orderId)

    /**
     * Goes through createPayOrderDetailPath, so orderId 42 gives "/onlinestore/order_pay/42", and
     * showEvaluation stays out of the path.
     */
    data class PayOrderDetail(val orderId: Int, val showEvaluation: Boolean = false) : SparRoute(orderId.createPayOrderDetailPath())

    object PickupShop : SparRoute("/shop/shoppingcart/delivery/pickup_shop")

    /**
     * This literal equals PATH_WEB_PAY, and webPayData and isSparOnline stay out of the path.
     */
    data class WebPay(
        val webPayData: WebPayData,
        val isSparOnline: Boolean = true
    ) : SparRoute("/shop/payment/webpay")

    /**
     * This literal equals PATH_PAYMENT_STATUS, which is itself a prefix of the SBP status path
     * below.
     */
    data class PaymentStatus(
        val orderId: Int,
        val isSparOnline: Boolean = true
    ) : SparRoute("/shop/payment/payment/status")

    /**
     * This literal equals PATH_SBP_PAYMENT_STATUS.
     */
    data class SbpPaymentStatus(val orderId: Int) : SparRoute("/shop/payment/payment/status/sbp")

    /**
     * There is one error path for every payment method type, and the type is only a field.
     */
    data class PaymentError(val type: PaymentMethodType) : SparRoute("/shop/payment/payment/error")

    object SbpError : SparRoute("/shop/payment/payment/error/sbp")

    data class PaymentSuccess(
        val total: String,
        val type: PaymentMethodType
    ) : SparRoute("/shop/payment/payment/success")

    /**
     * One path serves the Success, Error and SbpInfo results. total, type and message all default
     * to null, so any of them may be left out.
     */
    data class GoPaymentResult(
        val resultType: ResultType,
        val total: String? = null,
        val type: PaymentMethodType? = null,
        val message: String? = null
    ) : SparRoute("go/shop/payment/payment/result") {

        enum class ResultType {Success, Error, SbpInfo}

    }

    /**
     * The online and GO category roots differ only in their first segment: "online/shop/category"
     * against "go/shop/category".
     */
    object ShopCategory : SparRoute("online/shop/category")




    object GoShopCategory : SparRoute("go/shop/category")

    object GoOrderCreation : SparRoute("go/shop/ordercreation")

    /**
     * The category id is the last path segment, so id 12 gives "/shop/category/12".
     */
    data class ShopSubCategory(val id: Int) : SparRoute("/shop/category/${id}")

    /**
     * categoryId and isPromo are joined with '&' under the ShopSubCategory prefix. (12, true)
     * gives "/shop/category/12&true", which differs from ShopSubCategory(12)'s
     * "/shop/category/12".
     */
    data class ShopProductList(val categoryId: Int, val isPromo: Boolean) : SparRoute("/shop/category/${categoryId}&${isPromo}")

    data class GoShopProductList(val categoryId: Int) : SparRoute("go/shop/category/${categoryId}")

    /**
     * Joins with '&' the same way, so (12, false) gives "/shop/product/filter/12&false".
     */
    data class ShopProductFilter(val categoryId: Int, val isPromo: Boolean) : SparRoute("/shop/product/filter/${categoryId}&${isPromo}")

    data class KDConfirmAuth(val phone: String, val username: String?) : SparRoute("/kd/auth/confirm")

    object KDAuth : SparRoute("/kd/auth")

    object KDAgreementNewFlow : SparRoute("/kd/agreement/new_flow")

    object KDAuthNewFlow : SparRoute("/kd/auth/new_flow")

    object KDCreateAccountSuccess : SparRoute("/kd/create/success")

    data class KDCreateAccountError(val errorMessage: String) : SparRoute("/kd/create/error")

    /**
     * The path is fixed, and url and agreeButtonVisible, which defaults to false, are only fields.
     */
    data class KDAgreementText(val url: String, val agreeButtonVisible: Boolean = false) : SparRoute("/kd/agreement/text")

    /**
     * From here on most routes with the KD prefix drop the leading slash, and KDUpReadSuccess is
     * the exception.
     */
    object KDBindAccount : SparRoute("kd/accountbinding")

    data class KDFunding(val bank: Bank, val fundingInfo: FundingInfo) : SparRoute("kd/accountbinding/funding")

    data class KDFundingSuccess(val instructionUrl: String) : SparRoute("kd/accountbinding/funding/success")

    object KDBindAccountPromo : SparRoute("kd/accountbinding/promo")

    data class KDBiometry(val biometricCase: BiometricCase) : SparRoute("kd/biometry")

    data class KDUpRead(val parameters: String? = null, val needCreatePin: Boolean = false) : SparRoute("kd/upread")

    object KDUpReadSuccess : SparRoute("/kd/upread/success")




    object KDAccount : SparRoute("kd/account")

    /**
     * Every tab shares "kd/tabs", and the selected Tab appears only in equals and toString.
     */
    data class KDTabs(val tab: Tab): SparRoute("kd/tabs") {
        enum class Tab {
            Main, Qrcode, History
        }
    }

    /**
     * focusedId defaults to null and is not part of the path.
     */
    data class KDAccountInformation(val focusedId: Int? = null) : SparRoute("kd/account/information")
    object KDAccountSettings : SparRoute("kd/account/settings")

    data class KDOperations(val parameters: String? = null) : SparRoute("kd/operations")

    object KDOnboarding: SparRoute("kd/onboarding")


    object KDUnavailable: SparRoute("kd/unavailable")

    object SPAR20Unavailable: SparRoute("go/unavailable")

    data class KDPayWebView(val url: String): SparRoute("kd/webView")

    data class Raltalix(val url: String): SparRoute("raltalix")

    object ProductRating: SparRoute("product/rating")

    /**
     * Its "sag/product" path is a prefix of the product bucket, step and ScanGoWebPay paths below.
     */
    data class ScanAndGo(val product: ProductBucketItem?, val isGoToBucket: Boolean = false ): SparRoute("sag/product")

    object ProductBucket: SparRoute("sag/product/product_bucket")

    object ScanAndGoShopSelect: SparRoute("sag/shop/select")

    object SuccessPay: SparRoute("sag/success_pay")

    data class ErrorPay(val bucketId: Long): SparRoute("sag/error_pay")

    data class ProductRatingDetails(val id: String): SparRoute("product/rating/details")

    /**
     * Sits under PATH_AUTHORIZED_HISTORY, and fd and date may be null.
     */
    data class EReceipt(val eReceiptUrl: String, val fd: String?, val date: String?): SparRoute("/authorized/history/ereceipt")

    /**
     * All three fields have defaults, so ScanAndGoScanner() is a valid route with scanProduct and
     * purchaseConfirmation false and no shop id.
     */
    data class ScanAndGoScanner(val scanProduct: Boolean = false, val shopId: String? = null, val purchaseConfirmation: Boolean = false): SparRoute("sag/scanner")

    object ScanLoyalty: SparRoute("scan/loyalty")



  /**
   * ROUTE here is the companion constant. The nullable time takes part in equals, so two instances
   * that differ only in time are unequal.
   */
  data class FirstStepProductBucket(
    val time: Long? = null,
    val shopId: Long? = null
  ) : SparRoute(ROUTE)

  /**
   * The three second-step classes share one path and differ only in their extra fields.
   */
  data class SecondStepProductBucket(
    val time: Long? = null,
    val bucketId: Long? = null,
    val savedSecondStepState: SavedSecondStepState? = null
  ) : SparRoute("sag/product/product_bucket/first_step/second_step")

  data class SecondStepProductBucketPaymentWas(
    val time: Long? = null,
    val bucketId: Long? = null,
    val isPaymentAttemptWas: Boolean? = null
  ) : SparRoute("sag/product/product_bucket/first_step/second_step")

  /**
   * needClone defaults to true, while every other field here defaults to null.
   */
  data class SecondStepProductBucketNeedClone(
    val time: Long? = null,
    val bucketId: Long? = null,
    val needClone: Boolean? = true
  ) : SparRoute("sag/product/product_bucket/first_step/second_step")

  /**
   * Extends the shared second-step path with "/coupon".
   */
  data class CouponScreen(
    val time: Long? = null,
    val savedSecondStepState: SavedSecondStepState? = null
  ) : SparRoute("sag/product/product_bucket/first_step/second_step/coupon")

  /**
   * bucketId has no default, so callers must pass it even when it is null.
   */
  data class ScanGoWebPay(
    val scanGoWebPayData: ScanGoWebPayData,
    val bucketId: Long?,
  ) : SparRoute("sag/product/webpay_")

  data class SAGOnboarding(
    val shopId: String? = null,
    val afterDeeplink: Boolean = false,
  ) : SparRoute("sag/onboarding")

  /**
   * The id follows PATH_STORY, so id 3 gives "story/3", and isRequired and deeplinkExit stay out
   * of the path.
   */
  data class Story(
    val id: Int,
    val isRequired: Boolean = false,
    val deeplinkExit: String? = null ,
  ) : SparRoute("story/$id")
}
