package ru.ralvodex.dallavik.domain.entities.userstate

/**
 * Result of a level check: the stored level and the one the profile has now; [isChange] tells
 * whether the stored level is to be replaced and reported.
 */
data class UserLevelChange(
    val isChange: Boolean,
    val oldLevel: LevelData,
    val newLevel: LevelData
)
