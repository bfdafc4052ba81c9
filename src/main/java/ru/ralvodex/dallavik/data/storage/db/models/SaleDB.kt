/*
 * Room entity for the sales table, one row per sale keyed by its string Id, with mostly nullable
 * columns and a mutable IsFavourite flag. The companion's INVALID instance is a placeholder sale
 * built so that isInvalid returns true for it.
 */
package ru.ralvodex.dallavik.data.storage.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.LocalDate

@Entity(
    tableName = "sales"
)
data class SaleDB(
    @PrimaryKey
    val Id: String,
    val Priority: Long?,
    val PartnerId: String?,
    val PartnerName: String?,
    val Name: String?,
    val IsActive: Boolean?,
    val ActualStart: LocalDate?,
    val ActualEnd: LocalDate?,
    val Description: String?,
    val LogoUrl: String?,
    val RuleHtml: String?,
    val LocationHtml: String?,
    val CampaignType: Int?,
    val IconUrlApp: String?,
    var IsFavourite: Boolean = false,
    val Categories: String?,
    val Action: String?,
    val ActionType: String?,
    val ButtonName: String?,

    val IsPersonal: Boolean,
    val ShowBySetOnly: Boolean,
    val Attention: String?
) {
    /**
     * isBlank also treats an Id made only of whitespace, such as "  ", as invalid, so this check
     * is not limited to the INVALID instance.
     */
    fun isInvalid(): Boolean = Id.isBlank()

    companion object {
        // Every nullable field is null, the two required flags are false and IsFavourite keeps its
        // default of false. Because IsFavourite is a var, setting it on this shared instance
        // changes it for every holder.
        val INVALID = SaleDB(
            Id = "",
            Priority = null,
            PartnerId = null,
            PartnerName = null,
            Name = null,
            IsActive = null,
            ActualStart = null,
            ActualEnd = null,
            Description = null,
            LogoUrl = null,
            RuleHtml = null,
            LocationHtml = null,
            CampaignType = null,
            IconUrlApp = null,
            Categories = null,
            Action = null,
            ActionType = null,
            ButtonName = null,
            IsPersonal = false,
            ShowBySetOnly = false,
            Attention = null
        )
    }
}
