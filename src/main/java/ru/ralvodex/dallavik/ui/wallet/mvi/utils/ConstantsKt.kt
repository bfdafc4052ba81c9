/*
 * Declares three internal string constants for this utils package.
 */
@file:JvmName("ConstantsKt")

package ru.ralvodex.dallavik.ui.wallet.mvi.utils

internal const val ID = ""

internal const val TYPE = "type"

internal const val URL = "url"
