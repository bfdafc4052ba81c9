/*
 * Holds a level's id, its name and the date and time it increased.
 */
package ru.ralvodex.dallavik.domain.entities.middleware

import org.threeten.bp.LocalDateTime

data class MiddlewareFriendhip(
    val level_id: String,
    val level_name: String,
    val level_increased: LocalDateTime
)
