/*
 * Packs several small checks into one class, chosen by the kind passed at construction. isValid
 * fulfils the value-validator contract with integer, string and range checks, and test fulfils the
 * RxJava predicate contract with checks on load states, auth states and lists. Only kind is shared
 * between the two. Each branch casts its argument, so the caller must pair a kind with a value of
 * the type that branch expects, or the cast throws ClassCastException.
 */
package app.binding

import com.yandex.div.json.ValueValidator

import io.reactivex.functions.Predicate

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.search.CatalogSearchResponse
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.common.GuestState

// `kind` selects which validation or predicate this instance performs.
class ListAndRangeFilter<T>(val kind: Int) : ValueValidator<T>, Predicate<T>{
    override fun isValid(value: T): Boolean {
        return when(kind) {
            0 -> (value as Int) >= 0
            2 -> (value as String).isNotEmpty()
            3 -> (value as Int) >= 0
            4 -> (value as Int) >= 0
            5 -> (value as Int) >= 0
            // Kind 6 rejects zero. Any kind not listed, such as 1, falls to the range check below,
            // where 0 and 101 fail while 1 and 100 pass.
            6 -> (value as Int) > 0
            else -> (value as Int).let({ it > 0 && it <= 100 })
        }
    }
    override fun test(value: T): Boolean {
        return when(kind) {
            0 -> !(value as LceStateGeneric<*, *>).isContent
            1 -> (value as AuthState).let({ !(it is GuestState) })
            2 -> (value as AuthState).let({ !(it is GuestState) })
            3 -> (value as AuthState).let({ !(it is GuestState) })
            4 -> !(value as List<*>).isEmpty()
            5 -> (value as LceStateGeneric<*, *>).let({ it.isContent && it.content != null })
            6 -> (value as LceStateGeneric<*, *>).isContent
            7 -> (value as LceStateGeneric<*, *>).isContent
            8 -> (value as LceStateGeneric<*, *>).isError
            // True for loaded search results that contain neither products nor categories.
            9 -> (value as LceStateGeneric<*, *>).let({
                (it.content as CatalogSearchResponse?)?.content?.products.let { it == null || it.isEmpty() }
                        && (it.content as CatalogSearchResponse?)?.content?.categories.let { it == null || it.isEmpty() }
                        && it.isContent
            })
            // This requires non-null content, while kind 11 checks only the content flag.
            10 -> (value as LceStateGeneric<*, *>).let({ it.isContent && it.content != null })
            11 -> (value as LceStateGeneric<*, *>).isContent
            else -> (value as LceStateGeneric<*, *>).isError
        }
    }
}
