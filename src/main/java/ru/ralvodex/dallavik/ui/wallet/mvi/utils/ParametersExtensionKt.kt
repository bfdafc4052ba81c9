/*
 * Parses space-separated key=value text into a map, so "a=1 b=2" gives {a=1, b=2}; null gives an
 * empty map.
 */
@file:JvmName("ParametersExtensionKt")

package ru.ralvodex.dallavik.ui.wallet.mvi.utils

internal fun String?.parametersToMap(): Map<String, String> {
    return this?.split(' ')?.map { param ->
        param.split('=').first() to param.split('=').last()
    }?.toMap() ?: emptyMap()
}
