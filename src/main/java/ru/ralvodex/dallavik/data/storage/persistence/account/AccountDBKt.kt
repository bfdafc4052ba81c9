@file:JvmName("AccountDBKt")

package ru.ralvodex.dallavik.data.storage.persistence.account

/**
 * Special constant for creating AccountDB DTO object
 * which represents invalid account state
 */
const val INVALID_ACCOUNT = "00000000-0000-0000-0000-000000000000"
