/*
 * Holds an integer kind fixed at construction and uses it in two ways: isValid runs one of seven
 * checks selected by kind, and test accepts only pairs whose numeric first element truncates to
 * kind. Each branch casts the value to a non-null type, so a null value or one of a different type
 * throws.
 */
package app.binding

import com.yandex.div.json.ValueValidator
import com.yandex.div2.DivSliderTemplate
import com.yandex.div2.DivState
import com.yandex.div2.DivTabsTemplate
import com.yandex.div2.DivTextTemplate
import com.yandex.div2.DivVisibilityActionTemplate
import com.yandex.div2.UrlVariableTemplate

import io.reactivex.functions.Predicate

import kotlin.Pair

// Runs one of several value checks, chosen by kind; the predicate matches pairs whose first value equals kind.
class BoundsValidator(
    val kind: Int
) : ValueValidator<Any?>, Predicate<Any> {

    /**
     * Kind 4 has no branch and falls to else, so, like any kind outside 0 to 6, it requires a
     * non-empty string.
     */
    override fun isValid(value: Any?): Boolean {
        return when (kind) {
            0 -> DivSliderTemplate.run { (value as String).length >= 1 }
            1 -> DivState.run { (value as Int) >= 0 }
            // Both bounds are inclusive: 0.0 and 1.0 pass, while 1.01 fails.
            2 -> DivTabsTemplate.run { (value as Double).let { it >= 0.0 && it <= 1.0 } }
            3 -> DivTabsTemplate.TabTitleStyleTemplate.run { (value as Int) >= 0 }
            5 -> DivTextTemplate.run { (value as Int) >= 0 }
            // Accepts 1 to 100 inclusive, so zero is rejected, unlike the other integer branches.
            6 -> DivVisibilityActionTemplate.run { (value as Int).let { it > 0 && it <= 100 } }
            else -> UrlVariableTemplate.run { (value as String).length >= 1 }
        }
    }

    /**
     * A Double first value is truncated before the comparison, so Pair(2.9, x) matches kind 2; a
     * null first value throws on the cast.
     */
    override fun test(t: Any) = (t as Pair<*, *>).first.let { (it as Number).toInt() } == kind
}
