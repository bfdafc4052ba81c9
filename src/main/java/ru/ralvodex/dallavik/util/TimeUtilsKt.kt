/*
 * Converts milliseconds to whole seconds and drops the remainder, so 1999 becomes 1.
 */
package ru.ralvodex.dallavik.util

import java.util.concurrent.TimeUnit

fun Long.toSeconds() = TimeUnit.MILLISECONDS.toSeconds(this)
