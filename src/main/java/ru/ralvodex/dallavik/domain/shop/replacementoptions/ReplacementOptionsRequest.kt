/*
 * Closed set of requests for the replacement-options flow: two refresh signals, a cart change with
 * type, optional description and minimum package, and a submit-consumed signal.
 */
package ru.ralvodex.dallavik.domain.shop.replacementoptions

sealed class ReplacementOptionsRequest {

    object RefreshShoppingCart : ReplacementOptionsRequest()
    object RefreshReplacementOptions : ReplacementOptionsRequest()
    data class ChangeShoppingCart(
        val type: String,
        val description: String?,
        val minPackage: String
    ) : ReplacementOptionsRequest()

    object SubmitStateConsumed : ReplacementOptionsRequest()
}
