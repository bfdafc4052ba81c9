/*
 * Wraps purchase cheques: the outer class holds only a nullable list, which can be null or empty,
 * and each nested entry carries one cheque's amounts, organisation unit, partner, card and rating
 * fields, all nullable.
 */
package ru.ralvodex.dallavik.data.network.models.middleware

import org.threeten.bp.LocalDateTime

/* middleware */
class PurchaseHistoryResponseNMMW(
        val cheques: List<PurchaseNM>?
) {
    /**
     * Being a data class, entries compare by field values; Date is a threetenbp LocalDateTime, so
     * it holds no time zone or offset.
     */
    data class PurchaseNM(
            val Id: String?,
            val Date: LocalDateTime?,
            val OrgUnitName: String?,
            val OrgUnitAddress: String?,
            val Summ: Double?,
            val Bonus: Double?,
            val PaidByBonus: Double?,
            val Discount: Double?,
            val SummDiscounted: Double?,
            val OperationTypeName: String?,
            val PartnerId: String?,
            val PartnerName: String?,
            val CanViewDetails: Boolean?,
            val IsMyCard: Boolean?,
            val FullName: String?,
            val CardNumber: String?,
            val ContactId: String?,
            val evaluation: Int?,
            val OrgUnitOffline: Boolean?,
            val ChequeItemCount: Int?,
            val AllRated: Boolean?
    )
}
