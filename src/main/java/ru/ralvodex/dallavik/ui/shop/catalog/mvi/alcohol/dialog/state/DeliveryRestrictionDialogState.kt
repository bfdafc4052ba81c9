/*
 * Holds display data for a delivery restriction dialog, where only the description may be absent;
 * EMPTY is hidden with blank texts.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.state

data class DeliveryRestrictionDialogState(
    val isVisible: Boolean,
    val title: String,
    val description: String?,
    val positiveButtonText: String,
    val negativeButtonText: String
) {
    companion object {
        val EMPTY = DeliveryRestrictionDialogState(false, "", null, "", "")
    }
}
