/*
 * Logs a dynamic link failure, with its stack trace, at Timber error level.
 */
package app.handlers

import timber.log.Timber

object DynamicLinkErrorLogger : Function1<Exception, Unit> {
    override fun invoke(error: Exception) {
        Timber.e(error, " dynamic link error")
    }
}
