package ru.ralvodex.dallavik.domain.entities.userstate

/**
 * The loyalty level of the user as stored between checks: its id and name.
 */
data class LevelData(
    val levelId: String,
    val levelName: String
)
