/*
 * Models one purchase-history entry for display: when and where it happened, its sum, bonus and
 * discount amounts, the partner and card it belongs to, and UI flags. The companion holds a single
 * shared instance with every field set to its minimal value.
 */
package ru.ralvodex.dallavik.domain.entities.history

import org.threeten.bp.LocalDateTime

data class Purchase(
    val id: String,
    val date: LocalDateTime,

    val orgUnitName: String,
    val orgUnitAddress: String,

    val sum: Double,
    val bonus: Double,

    val paidByBonus: Double,
    val discount: Double,
    val discountedSum: Double,

    val operationTypeName: String,
    val partnerId: String,
    val partnerName: String,
    val canViewDetails: Boolean,
    val isMyCard: Boolean,
    val cardNumber: String,
    val ownerName: String,

    val showHeader: Boolean,
    val evaluation: Int?,
    val isOffline: Boolean,
    val chequeItemCount: Int,
    val allRated: Boolean
) {
    companion object {
        /**
         * Created once, with LocalDateTime.MIN as the date, zero amounts and item count, false
         * flags and a null evaluation, which is the only nullable field.
         */
        val DUMMY = Purchase(
            id = "",
            date = LocalDateTime.MIN,

            orgUnitName = "",
            orgUnitAddress = "",

            sum = 0.0,
            bonus = 0.0,

            paidByBonus = 0.0,
            discount = 0.0,
            discountedSum = 0.0,

            operationTypeName = "",
            partnerId = "",
            partnerName = "",
            canViewDetails = false,
            isMyCard = false,
            cardNumber = "",
            ownerName = "",

            showHeader = false,
            evaluation = null,
            isOffline = false,
            chequeItemCount = 0,
            allRated = false
        )
    }
}
