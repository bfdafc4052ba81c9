/*
 * Searches from a start index for the first of several delimiters and returns its position and
 * length, or null.
 */
package app.numeric

import kotlin.text.findAnyOf

class MatchFinder(
    private val delimiters: List<String>,
    private val ignoreCase: Boolean
) : (CharSequence, Int) -> Pair<Int, Int>? {
    override fun invoke(input: CharSequence, startIndex: Int): Pair<Int, Int>? =
        input.findAnyOf(delimiters, startIndex, ignoreCase)?.let { it.first to it.second.length }
}
