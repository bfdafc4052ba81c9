@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import java.io.PrintWriter
import java.io.StringWriter
import kotlin.internal.HidesMembers
import kotlin.internal.IMPLEMENTATIONS

/**
 * Exposes the JVM getStackTrace() as a property.
 */
val Throwable.stackTrace: Array<StackTraceElement>
    get() = getStackTrace()

@SinceKotlin("1.4")
fun Throwable.stackTraceToString(): String {
    val sw = StringWriter()
    val pw = PrintWriter(sw)
    // Flush before reading, so the buffered writer output reaches the StringWriter.
    printStackTrace(pw)
    pw.flush()
    return sw.toString()
}

/**
 * Adds [exception] to the exceptions suppressed by this one,
 * unless it is this exception itself.
 */
@SinceKotlin("1.1")
@HidesMembers
fun Throwable.addSuppressed(exception: Throwable) {
    // The JVM rejects self-suppression with IllegalArgumentException, so that case is skipped
    // silently.
    if (this !== exception) {
        IMPLEMENTATIONS.addSuppressed(this, exception)
    }
}

/**
 * Returns the exceptions suppressed by this one.
 */
@SinceKotlin("1.4")
val Throwable.suppressedExceptions: List<Throwable>
    get() = IMPLEMENTATIONS.getSuppressed(this)
