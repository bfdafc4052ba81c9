package ru.ralvodex.dallavik.domain.entities.userstate

import ru.ralvodex.dallavik.domain.entities.history.Bonus

/**
 * Result of a bonuses check: the stored bonuses and the ones received now; [isChange] tells
 * whether the stored list is to be replaced and the growth reported.
 */
data class BonusesChange(
    val isChange: Boolean,
    val oldBonuses: List<Bonus>,
    val newBonuses: List<Bonus>
)
