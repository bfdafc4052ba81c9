/*
 * Checks a list by its size alone, with the rule picked by kind: kinds 0 and 1 accept every list,
 * and every other kind, including values outside 0 to 25, needs at least one element.
 */
package app.div.validators

import com.yandex.div.json.ListValidator

class DivTemplateListValidator(val kind: Int) : ListValidator<Any> {
    override fun isValid(list: List<Any>): Boolean {
        return when (kind) {
            0 -> true
            1 -> true
            // From kind 2 on, through else, an empty list fails, e.g. kind 2 with zero elements
            // returns false while kind 1 returns true.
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
            23 -> list.size >= 1
            24 -> list.size >= 1
            25 -> list.size >= 1
            else -> list.size >= 1
        }
    }
}
