/*
 * A process-wide atomic counter that starts at zero.
 */
package ru.ralvodex.dallavik.util

import java.util.concurrent.atomic.AtomicInteger

val threadCounter = AtomicInteger(0)
