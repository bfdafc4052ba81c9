// Stand-in for DivKit (com.yandex.div), which no registry serves:
// where errors found while reading DivKit JSON go.
package com.yandex.div.json

fun interface ParsingErrorLogger {
    fun logError(e: Exception)

    companion object {
        /** Drops the errors. */
        @JvmField
        val LOG = ParsingErrorLogger { }

        /** Throws the errors. */
        @JvmField
        val ASSERT = ParsingErrorLogger { e -> throw e }
    }
}
