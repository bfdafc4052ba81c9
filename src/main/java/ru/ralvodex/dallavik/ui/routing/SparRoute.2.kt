package ru.ralvodex.dallavik.ui.routing

import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.dallavik.domain.entities.AuthorizedTab
import ru.ralvodex.dallavik.domain.entities.catalog.marketplace.MarketPlaceService
import ru.ralvodex.dallavik.domain.entities.help.SendMessageTheme

sealed class SparRoute(override val path: String) : Route {
    companion object {
        const val PATH_WEB_PAY = "/shop/payment/webpay"
        const val PATH_PAYMENT_STATUS = "/shop/payment/payment/status"
        /**
         * Starts with PATH_PAYMENT_STATUS, so a prefix match on that constant also matches this
         * path.
         */
        const val PATH_SBP_PAYMENT_STATUS = "/shop/payment/payment/status/sbp"
        const val PATH_STORY = "story/"
        const val PATH_AUTHORIZED_HISTORY = "/authorized/history/"
    }

    object PhoneInput: SparRoute("/auth/phone/input")

    /**
     * A plain class rather than an object or data class, so two instances are never equal and
     * equality falls back to identity.
     */
    class OtpPhoneConfirmation: SparRoute("/auth/otp/registration")

    class OtpPasswordRecoveryConfirmation: SparRoute("/auth/otp/recovery")

    class Otp2fa: SparRoute("/auth/login/otp/2fa")

    class LoginPasswordInput: SparRoute("/auth/login/password/input")

    class RegistrationPasswordInput: SparRoute("/auth/registration/password/input")

    data class PasswordRecovery(val premadePassword: String): SparRoute("/auth/password/recovery")

    data class RegistrationProfileInput(val state: Int): SparRoute("/auth/profile/input")

    object UnauthorizedTabs: SparRoute(path = "/unauthorized/tabs")

    object Welcome: SparRoute(path = "/unauthorized/welcome")

    object AuthorizedTabs: SparRoute(path = "/authorized/tabs")

    object DefaultScreen: SparRoute(path = "/unauthorized/default")

    /**
     * Shares its path with AuthorizedTabs, so only the class and the tab field tell the two routes
     * apart.
     */
    data class AuthorizedTabsPage(val tab: AuthorizedTab): SparRoute(path = "/authorized/tabs")

    object AuthorizedHelp: SparRoute(path = "/authorized/help")

    object UnauthorizedHelp: SparRoute(path = "/unauthorized/help")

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

    object SaleGallery: SparRoute(path = "sale/gallery")

    /**
     * The shop id is part of the path, so each shop gets its own path, e.g. "/shops/details/42".
     */
    data class ShopDetails(val shopId: String): SparRoute(path = "/shops/details/$shopId")

    /**
     * Only shopId goes into the path; shopName and rating affect equality but not the path.
     */
    data class ShopRating(val shopName: String, val shopId: String, val rating: Int? = null): SparRoute(path = "/shops/rating/$shopId")

    object ShopsFilter: SparRoute(path = "/shops/filter")

}
