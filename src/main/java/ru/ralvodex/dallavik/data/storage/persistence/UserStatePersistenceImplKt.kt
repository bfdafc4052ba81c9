/*
 * Defines the package-qualified preferences keys for the bonus JSON and for the level's ID and
 * name.
 */
@file:JvmName("UserStatePersistenceImplKt")

package ru.ralvodex.dallavik.data.storage.persistence

internal const val BONUSES: String = "ru.ralvodex.dallavik.data.storage.persistence.BONUSES"
internal const val LEVEL_ID: String = "ru.ralvodex.dallavik.data.storage.persistence.LEVEL_ID"
internal const val LEVEL_STATUS: String = "ru.ralvodex.dallavik.data.storage.persistence.LEVEL_STATUS"
