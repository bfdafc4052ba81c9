/*
 * Holds one level's id, name and accumulation as strings, with optional logo and description.
 */
package ru.ralvodex.dallavik.data.network.models.profile

data class ProfileLevelNM(
    val LevelId: String,
    val LevelName: String,
    val LevelAccumulation: String,
    val Logourl: String?,
    val Description: String?
)
