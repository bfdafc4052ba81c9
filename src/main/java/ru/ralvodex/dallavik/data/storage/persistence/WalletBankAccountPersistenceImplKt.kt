/*
 * Defines the preferences keys for the bank binding's ID, name and visibility flag.
 */
@file:JvmName("WalletBankAccountPersistenceImplKt")

package ru.ralvodex.dallavik.data.storage.persistence

internal const val PREF_BINDING_BANK_ID = "binding_in_progress_bank_id"
internal const val PREF_BINDING_BANK_NAME = "binding_in_progress_bank_name"
internal const val PREF_BINDING_BANK_IS_SHOW = "binding_in_progress_bank_is_show"
