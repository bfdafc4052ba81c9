package app.trigger

import com.yandex.div.core.expression.triggers.ConditionPart

/**
 * Collects the text of [input] between [startIndex] and [endIndex] as raw string or variable parts.
 */
class ExpressionTokenizer(val input: String) {

    val parts = mutableListOf<ConditionPart>()

    var startIndex = 0
    var endIndex = 0

    /**
     * Takes input from startIndex up to but not including endIndex, then moves startIndex to
     * endIndex. Example: "a+b" with 0..1 adds Variable("a") and the next part starts at 1.
     */
    fun addVariablePart() {
        val value = input.substring(startIndex, endIndex)
        parts.add(ConditionPart.Variable(value))
        startIndex = endIndex
    }

    /**
     * Same slicing as addVariablePart. The indices must satisfy 0 <= startIndex <= endIndex <=
     * input.length, or substring throws.
     */
    fun addRawPart() {
        val value = input.substring(startIndex, endIndex)
        parts.add(ConditionPart.RawString(value))
        startIndex = endIndex
    }

}
