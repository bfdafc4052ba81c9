/*
 * Holds a fixed integer kind and uses it twice. isValid picks one of eight checks, each requiring
 * either an Int of zero or more or a non-empty String. test accepts only pairs whose numeric first
 * element truncates to kind.
 */
package app.binding

import com.yandex.div.json.ValueValidator
import com.yandex.div2.DivTabs
import com.yandex.div2.DivTabsTemplate
import com.yandex.div2.DivText
import com.yandex.div2.DivTextTemplate
import com.yandex.div2.DivTooltipTemplate
import com.yandex.div2.DivVisibilityActionTemplate
import com.yandex.div2.UrlVariableTemplate

import io.reactivex.functions.Predicate

import kotlin.Pair

// Runs one of several value checks, chosen by kind; the predicate matches pairs whose first value equals kind.
class NonNegativeValidator(
    val kind: Int
) : ValueValidator<Any?>, Predicate<Any> {

    /**
     * Kinds 0 to 4 and 6 accept any Int from zero up. Kind 5, negative kinds and kinds above 6
     * require at least one character.
     */
    override fun isValid(value: Any?): Boolean {
        return when (kind) {
            0 -> DivTabs.run { (value as Int) >= 0 }
            1 -> DivTabs.TabTitleStyle.run { (value as Int) >= 0 }
            2 -> DivTabsTemplate.TabTitleStyleTemplate.run { (value as Int) >= 0 }
            3 -> DivText.run { (value as Int) >= 0 }
            4 -> DivTextTemplate.RangeTemplate.run { (value as Int) >= 0 }
            5 -> DivTooltipTemplate.run { (value as String).length >= 1 }
            6 -> DivVisibilityActionTemplate.run { (value as Int) >= 0 }
            else -> UrlVariableTemplate.run { (value as String).length >= 1 }
        }
    }

    /**
     * A null first value throws; Pair(3.5, x) matches kind 3.
     */
    override fun test(t: Any) = (t as Pair<*, *>).first.let { (it as Number).toInt() } == kind
}
