/*
 * Preference keys for the account store, each prefixed with the full package name so they stay
 * distinct from other preference keys.
 */
@file:JvmName("AccountPersistenceKt")

package ru.ralvodex.dallavik.data.storage.persistence.account

const val KEY_ACCOUNT = "ru.ralvodex.dallavik.data.storage.persistence.account.KEY_ACCOUNT"
const val KEY_PROFILE = "ru.ralvodex.dallavik.data.storage.persistence.account.KEY_PROFILE"
const val KEY_UNREAD_NOTIFICATIONS = "ru.ralvodex.dallavik.data.storage.persistence.account.KEY_UNREAD_NOTIFICATIONS"
