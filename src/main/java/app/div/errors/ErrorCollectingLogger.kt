/*
 * Records each parsing error through environment.b.add, then forwards the same exception to
 * environment.a.logError.
 */
package app.div.errors

import com.yandex.div.data.ErrorsCollectorEnvironment
import com.yandex.div.json.ParsingErrorLogger

class ErrorCollectingLogger(
    private val environment: ErrorsCollectorEnvironment
) : ParsingErrorLogger {

    override fun logError(e: Exception) {
        environment.b.add(e)

        environment.a.logError(e)
    }
}
