/*
 * Describes one loyalty level, with its accumulation threshold kept as text.
 */
package ru.ralvodex.dallavik.domain.entities.profile

data class ProfileLevel(
    val levelId: String,
    val levelName: String,
    val levelAccumulation: String,
    val logoUrl: String?,
    val description: String?
)
