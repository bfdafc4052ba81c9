/*
 * Checks a list by its size alone, with the rule picked by kind: kind 0 accepts every list, while
 * every other kind, including values outside 0 to 25, needs at least one element.
 */
package app.div.validators

import com.yandex.div.json.ListValidator

class DivListValidator2(val kind: Int) : ListValidator<Any> {
    override fun isValid(list: List<Any>): Boolean {
        return when (kind) {
            0 -> true
            // Kinds 1 through 25 and else share this test, so kind 12 with one element returns
            // true and with none returns false.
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
            23 -> list.size >= 1
            24 -> list.size >= 1
            25 -> list.size >= 1
            else -> list.size >= 1
        }
    }
}
