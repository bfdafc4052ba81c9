/*
 * Describes a user profile as an immutable data class whose fields all have defaults (null, except
 * balance "0.00"), so a profile can be built from whichever fields are known. Nested types cover
 * cards, their status and loyalty level, and a status-to-discount table. The name property is set
 * once at construction and, being outside the constructor, is left out of equals, hashCode, copy
 * and toString; e.g. "Ivan" with secondName " " gives "Ivan".
 */
package ru.ralvodex.dallavik.domain.entities.profile

import org.threeten.bp.LocalDate

data class Profile(
    val id: String? = null,
    val firstName: String? = null,
    val secondName: String? = null,
    val birthday: LocalDate? = null,
    val gender: Gender? = null,
    val email: String? = null,
    val phone: String? = null,
    val balance: String = "0.00",
    val status: String? = null,
    val discount: String? = null,
    val cards: List<ProfileCard>? = null,
    val levelExternalId: String? = null,
    val allowEReceipt: Boolean? = null
) {

    enum class CardStatusCode {
        OTHER,
        NEW,
        ACTIVE,
        BLOCK,
        CLOSE,
        OVER,
        CHANGE,
        NONE
    }

    /**
     * Number, id, status and both flags are required for every card, while the balances, loyalty
     * level and write-off fields may be null.
     */
    data class ProfileCard(
        val fullNumber: String,
        val isVirtual: Boolean,
        val statusCode: CardStatusCode,
        val cardId: String,
        val balance: String?,
        val bonusesTransfer: Boolean,
        val personalBalance: String?,
        val loyaltyLevel: LoyaltyLevel?,
        val writeOffDate: String?,
        val writeOffSum: String?
    )

    data class LoyaltyLevel(
        val name: String?,
        val textColor: String?,
        val backgroundImageUrl: String?,
        val leftDownImageUrl: String?
    )

    enum class StatusDiscounts(val status: String, val discount: String) {
        BUDDY("buddy", "1 %"),
        FRIEND("friend", "2 %"),
        BESTFRIEND("bestfriend", "3 %"),
        VIP("vip", "5 %"),
        KD_PREMIUM("kdpremium", "")
    }

    // Display name: the non-blank name parts joined by a space
    val name = listOfNotNull(
        firstName,
        secondName,
    ).filter { it.trim().isNotBlank() }.joinToString(" ")

    companion object {
        // A fixed date of 1 January 2000, shared by all profiles.
        val DEFAULT_BIRTHDAY: LocalDate = LocalDate.of(2000, 1, 1)
    }
}
