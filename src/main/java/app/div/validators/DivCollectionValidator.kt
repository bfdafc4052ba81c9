/*
 * Checks a list by its size alone, with the rule picked by kind: kind 0 accepts every list, and
 * every other kind, negative or above 22 included, accepts only a non-empty list.
 */
package app.div.validators

import com.yandex.div.json.ListValidator

class DivCollectionValidator(val kind: Int) : ListValidator<Any> {
    override fun isValid(list: List<Any>): Boolean {
        return when (kind) {
            0 -> true
            // Every branch from here through else gives the same result, e.g. kind 7 with an empty
            // list returns false.
            1 -> list.size >= 1
            2 -> list.size >= 1
            3 -> list.size >= 1
            4 -> list.size >= 1
            5 -> list.size >= 1
            6 -> list.size >= 1
            7 -> list.size >= 1
            8 -> list.size >= 1
            9 -> list.size >= 1
            10 -> list.size >= 1
            11 -> list.size >= 1
            12 -> list.size >= 1
            13 -> list.size >= 1
            14 -> list.size >= 1
            15 -> list.size >= 1
            16 -> list.size >= 1
            17 -> list.size >= 1
            18 -> list.size >= 1
            19 -> list.size >= 1
            20 -> list.size >= 1
            21 -> list.size >= 1
            22 -> list.size >= 1
            else -> list.size >= 1
        }
    }
}
