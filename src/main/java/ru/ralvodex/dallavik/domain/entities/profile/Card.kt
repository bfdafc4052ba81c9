/*
 * Immutable loyalty card model holding card numbers, balances as strings, status and level fields.
 * A shared EMPTY instance passes isEmpty().
 */
package ru.ralvodex.dallavik.domain.entities.profile

data class Card(
    val shortNumber: String,
    val fullNumber: String,
    val balance: String,
    val discount: String?,
    val status: String?,
    val levelExternal: ProfileInfo.LevelExternal?,
    val isVirtual: Boolean,
    val cardStatusCode: Profile.CardStatusCode,
    val cardId: String?,
    val bonusesTransfers: Boolean?,
    val personalBalance: String,
    val loyaltyLevel: Profile.LoyaltyLevel?,
    val writeOffDate: String?,
    val writeOffSum: String?
) {

    companion object {

        /**
         * Shared placeholder: blank numbers, NONE status and null cardId make isEmpty() true,
         * while isVirtual is true and both balances are empty strings.
         */
        val EMPTY = Card(
            "", "", "",
            null,
            null,
            null,
            true,
            Profile.CardStatusCode.NONE,
            null,
            null,
            "",
            null,
            null,
            null
        )
    }

    /**
     * True only when both numbers are blank, the status is NONE and cardId is null.
     */
    fun isEmpty(): Boolean {
        // Balances, isVirtual and the other fields are ignored, so a card with empty numbers, NONE
        // status and null cardId counts as empty even with a balance.
        return shortNumber.isEmpty() &&
                fullNumber.isEmpty() &&
                cardStatusCode == Profile.CardStatusCode.NONE &&
                cardId == null
    }
}
