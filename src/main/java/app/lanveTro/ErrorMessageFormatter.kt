/*
 * Formats a throwable as a dash-prefixed line, putting the reason before the full stack message
 * for ParsingException.
 */
package app.lanveTro

import com.yandex.div.core.view2.errors.getFullStackMessage
import com.yandex.div.json.ParsingException

object ErrorMessageFormatter : (Throwable) -> String {
    override fun invoke(e: Throwable): String {
        return if (e is ParsingException) " - ${e.reason}: ${getFullStackMessage(e)}" else " - ${getFullStackMessage(e)}"
    }
}
