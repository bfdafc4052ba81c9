/*
 * Shared constants: a release flag and the default mock delay, 2000 ms.
 */
package ru.ralvodex.base.core

val IS_RELEASE: Boolean
    get() = true

const val MOCK_NOTIFICATION_DEFAULT_DELAY_MS = 2_000L
