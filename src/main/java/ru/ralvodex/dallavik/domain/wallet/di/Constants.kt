/*
 * Declares the names that the domain wallet Toothpick modules pass to withName, followed by three
 * key strings for upread parameters.
 */
package ru.ralvodex.dallavik.domain.wallet.di

const val WALLET_QUALIFIER = "wallet"

const val WALLET_HISTORY_QUALIFIER = "wallet_history"

const val WALLET_SETTINGS_QUALIFIER = "wallet_settings"

const val BANK_BINDING_QUALIFIER = "bank_binding"

const val UPREAD_QUALIFIER = "upread"

const val UPREAD_PARAMS_VERSION_KEY = "version"

const val UPREAD_PARAMS_TYPE_KEY = "type"

const val UPREAD_PARAMS_REQUEST_ID_KEY = "request_id"
