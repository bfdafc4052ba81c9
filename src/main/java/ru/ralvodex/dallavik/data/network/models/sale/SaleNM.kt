/*
 * Describes a sale campaign received from the network, with PascalCase property names and mostly
 * nullable fields, and offers one computed check of whether the fields needed to use the campaign
 * are present.
 */
package ru.ralvodex.dallavik.data.network.models.sale

import org.threeten.bp.LocalDateTime
import ru.ralvodex.base.core.util.isNotNull

/**
 * Priority is the only non-nullable property, so every instance carries one.
 */
data class SaleNM(
    val Id: String?,
    val Partners: List<PartnerNM>?,
    val Priority: Long,
    val Name: String?,
    val IsActive: Boolean?,
    val CampaignStart: LocalDateTime?,
    val CampaignEnd: LocalDateTime?,
    val DisplayFrom: LocalDateTime?,
    val Description: String?,
    val LogoUrl: String?,
    val LogoUrlBanner: String?,
    val LogoUrlSet: String?,
    val RuleHtml: String?,
    val LocationHtml: String?,
    val CampaignType: Int?,
    val IconUrlApp: String?,
    val Category: List<String>?,
    val Action: String?,
    val ActionType: String?,
    val ButtonName: String?,
    val IsFavourite: Boolean?,
    val IsPersonal: Boolean?,
    val ShowBySetOnly: Boolean?,
    val Attention: String?
) {
    /**
     * Recomputed on each read: true only when Id and both campaign dates pass isNotNull and
     * Description is non-null with a non-whitespace character, so a Description of "  " gives
     * false.
     */
    val hasRequiredFields: Boolean get() = Id.isNotNull() &&
        CampaignStart.isNotNull() &&
        CampaignEnd.isNotNull() &&
        Description != null &&
        !Description.isBlank()
}
