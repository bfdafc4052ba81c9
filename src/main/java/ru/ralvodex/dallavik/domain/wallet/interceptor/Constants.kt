/*
 * Holds one module-internal string constant, "interceptor".
 */
package ru.ralvodex.dallavik.domain.wallet.interceptor

internal const val INTERCEPTOR_QUALIFIER = "interceptor"
