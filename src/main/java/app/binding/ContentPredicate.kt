/*
 * Uses a fixed kind to select both a stream filter and a field check. test either passes a Boolean
 * through or inspects an LceStateGeneric's content flag, and isValid applies a minimum-length or
 * non-negativity rule. Arguments of other types throw on cast.
 */
package app.binding

import com.yandex.div.json.ValueValidator
import com.yandex.div2.DivTabsTemplate
import com.yandex.div2.DivText
import com.yandex.div2.DivTextTemplate
import com.yandex.div2.DivVisibilityAction
import com.yandex.div2.IntegerVariableTemplate

import go.shoppingcart.GoShoppingCartPresenter

import io.reactivex.functions.Predicate

import ru.ralvodex.base.domain.entities.LceStateGeneric

// Runs one of several value checks or state predicates, chosen by kind.
class ContentPredicate(
    val kind: Int
) : ValueValidator<Any?>, Predicate<Any> {

    override fun test(value: Any): Boolean {
        return when (kind) {
            0 -> GoShoppingCartPresenter.run { value as Boolean }
            // Only kind 1 also requires non-null content, so a state flagged as content but
            // holding null is filtered out.
            1 -> (value as LceStateGeneric<*, *>).run { isContent && content != null }
            2 -> (value as LceStateGeneric<*, *>).run { isContent }
            else -> (value as LceStateGeneric<*, *>).run { isContent }
        }
    }

    /**
     * Kind 0 and negative kinds fall to else and require a non-empty string.
     */
    override fun isValid(value: Any?): Boolean {
        return when (kind) {
            1 -> DivTabsTemplate.run { (value as Int) >= 0 }
            2 -> DivText.run { (value as String).length >= 1 }
            3 -> DivTextTemplate.run { (value as String).length >= 1 }
            4 -> DivTextTemplate.RangeTemplate.run { (value as Int) >= 0 }
            5 -> DivVisibilityAction.run { (value as String).length >= 1 }
            else -> IntegerVariableTemplate.run { (value as String).length >= 1 }
        }
    }
}
