/*
 * Wraps purchase-list entries under goods; neither the list nor its elements may be null.
 */
package ru.ralvodex.dallavik.data.network.models.middleware

data class MiddlewarePurchaseUpdateNM (
    val goods: List<MiddlewareFuturePurchaseListNM>
)
