/*
 * Holds one purchase-list entry; every field is non-null.
 */
package ru.ralvodex.dallavik.data.network.models.middleware

data class MiddlewareFuturePurchaseListNM (
    val item_id: String,
    val name: String,
    val updated: String,
    val campaign: String,
    val campaign_type: Int,
    val campaign_end: String,
    val status: Int
) {
    /**
     * Replaces the generated data-class text, so printing shows only name and status, like "Tea /
     * 2".
     */
    override fun toString(): String {
        return "$name / $status"
    }
}
