/*
 * Lists every wallet request as a sealed hierarchy, so a `when` over Request can cover all cases
 * without an else branch. Data classes carry parameters and compare by value, while the objects
 * carry none.
 */
package ru.ralvodex.dallavik.domain.wallet

sealed class Request {

    data class GetWallet(
        val cached: Boolean,
        val checkReferrer: Boolean
    ) : Request()

    data class GetUserPreview(
        val cached: Boolean,
        val source: String?
    ) : Request()

    data class GetUserPreviewFromCache(val withUpdate: Boolean, val source: String): Request()

    data class GetBanner(val source: String) : Request()

    object UpdateHaveOtpCode : Request()

    data class GetQrCode(val fullCardNumber: String) : Request()

    /**
     * Only name and debug have defaults. basePhone and loyaltyId are nullable but must still be
     * passed explicitly.
     */
    data class Login(
        val phone: String,
        val basePhone: String?,
        val name: String? = null,
        val debug: Boolean = false,
        val loyaltyId: String?
    ) : Request()

    object CheckAuthorized : Request()
    object FetchPhoneNumber : Request()
    data class Confirm(val code: String) : Request()
    object StartResetErrors : Request()

    object Reset : Request()

    object GetReferrerId : Request()

    data class GetFaq(val idExpandedItem: Int?) : Request()
}
