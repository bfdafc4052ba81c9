/*
 * Carries a customer profile: contact data, VIP flag, balance and loyalty level details. Level
 * entries after the first, and the next-level data, default to null, so readers must handle their
 * absence. The nested enum maps external level codes.
 */
package ru.ralvodex.dallavik.domain.entities.profile

data class ProfileInfo(
    val Id: String,
    val LastName: String?,
    val FirstName: String?,
    val GenderCode: Int?,
    val BirthDate: String?,
    val EmailAddress: String?,
    val MobilePhone: String?,
    val VIP: Boolean,
    val ActiveBalance: Float,
    val LevelExternalId: LevelExternal?,
    val CurrentLevelId: String = "",
    val CurrentLevelLogourl: String = "",
    val CurrentLevelName: String = "",
    val NextLevelName: String? = null,
    val CurrentToNextLevelAccumulation: Float? = null,
    val FirstLevelName: String = "",
    val FirstLevelAccumulation: Float = 0f,
    val SecondLevelName: String? = null,
    val SecondLevelAccumulation: Float? = null,
    val LastLevelName: String? = null,
    val LastLevelAccumulation: Float? = null,
    val Summ: Float = 0f
) {
    enum class LevelExternal(val itemName: String) {
        BUDDY(itemName = "buddy"),
        FRIEND(itemName = "friend"),
        BESTFRIEND(itemName = "bestfriend"),
        /**
         * PREMIUM's item name differs from its constant name, so lookups must compare itemName.
         */
        PREMIUM(itemName = "kdpremium");

        companion object {
            // Unknown or missing names fall back to BUDDY
            fun getByItemName(itemName: String?): LevelExternal {
                // Scans all four constants with exact, case-sensitive string equality, so "Friend"
                // would not match FRIEND.
                return values().find { it.itemName == itemName } ?: BUDDY
            }
        }
    }
}
