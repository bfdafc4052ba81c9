/*
 * Orders DivStatePath values first by topLevelStateId. On a tie, it walks the pairs in b of both
 * paths in parallel, comparing the div id and then the state id of each pair as strings. If all
 * shared positions match, the size of b decides, so a path whose pairs are a prefix of another's
 * sorts first.
 */
package div.state.order

import com.yandex.div.core.state.DivStatePath
import com.yandex.div.core.state.DivStatePathKt

import java.util.Comparator

class DivStatePathComparator : Comparator<DivStatePath> {
    override fun compare(left: DivStatePath, right: DivStatePath): Int {
        return if (left.topLevelStateId != right.topLevelStateId) {
            // Subtraction gives the sign of the difference; for example, ids 3 and 7 give -4, so
            // the left path sorts first.
            left.topLevelStateId - right.topLevelStateId
        } else {
            val size = left.b.size.coerceAtMost(right.b.size)
            repeat(size) {
                val leftPair: Pair<String, String> = left.b.get(it)
                val rightPair: Pair<String, String> = right.b.get(it)
               val divIdCompareResult = DivStatePathKt.`_access$getDivId`(leftPair).compareTo(
                    DivStatePathKt.`_access$getDivId`(rightPair))
                if (divIdCompareResult != 0) {
                    // The return@compare exits compare itself from inside the repeat lambda, which
                    // works because repeat is inline.
                    return@compare divIdCompareResult
                }
                val stateIdCompareResult = DivStatePathKt.`_access$getStateId`(leftPair).compareTo(
                    DivStatePathKt.`_access$getStateId`(rightPair))
                if (stateIdCompareResult != 0) {
                    return@compare stateIdCompareResult
                }

            }
            // This is reached only when every shared position matches; for example, sizes 2 and 3
            // give -1.
            return left.b.size - right.b.size
        }
    }

}
