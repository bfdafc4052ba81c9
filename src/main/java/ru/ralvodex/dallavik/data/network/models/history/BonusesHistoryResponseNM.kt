/*
 * Bonus history list whose entries give ids, LocalDate creation and start dates, Debet and Credit
 * as strings, campaign and partner.
 */
package ru.ralvodex.dallavik.data.network.models.history

import org.threeten.bp.LocalDate

class BonusesHistoryResponseNM(
    val value: List<BonusNM>?
) {
    data class BonusNM(
        val Id: String?,
        val CreatedDate: LocalDate?,
        val ActualStart: LocalDate?,
        val Debet: String?,
        val Credit: String?,
        val ChequeId: String?,
        val CampaignName: String?,
        val PartnerId: String?
    )
}
