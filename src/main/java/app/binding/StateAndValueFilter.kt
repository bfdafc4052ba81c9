/*
 * Provides kind-selected checks through two contracts. isValid validates doubles, integers and
 * strings, and test filters load states, a registration state and strings. Only kind ties the two
 * together, and each branch casts its argument to the type it expects.
 */
package app.binding

import com.yandex.div.json.ValueValidator

import io.reactivex.functions.Predicate

import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.authentication.registration.RegistrationModelImpl

// `kind` selects which validation or predicate this instance performs.
class StateAndValueFilter<T>(val kind: Int) : ValueValidator<T>, Predicate<T> {
    override fun isValid(value: T): Boolean {
        return when(kind) {
            // Accepts the closed unit interval, so 0.0 and 1.0 pass while -0.1 and 1.01 fail.
            0 -> (value as Double).let { it >= 0.0 && it <= 1.0 }
            1 -> (value as Int) >= 0
            3 -> (value as Int) >= 0
            4 -> (value as String).isNotEmpty()
            6 -> (value as String).isNotEmpty()
            else -> (value as String).isNotEmpty()
        }
    }
    override fun test(value: T): Boolean {
        return when(kind) {
            0 -> (value as LceStateGeneric<*, *>).isContent
            1 -> !(value as LceStateGeneric<*, *>).isLoading
            2 -> (value as RegistrationModelImpl.State).setPasswordState != null
            3 -> (value as LceStateGeneric<*, *>).isContent
            4 -> (value as LceStateGeneric<*, *>).isContent
            // Strings of three or more characters pass, so "ab" fails and "abc" passes.
            5 -> (value as String).length >= 3
            6 -> (value as LceStateGeneric<*, *>).let({ it.isContent && it.content.isNotNull() })
            else -> !(value as LceStateGeneric<*, *>).isContent
        }
    }
}
