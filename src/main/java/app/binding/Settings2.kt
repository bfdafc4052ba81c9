/*
 * Settings2 is a list validator that accepts a list only when it has at least one element. Each
 * mode from 0 to 23 has its own branch, and the else branch covers all remaining numbers, but
 * every branch applies the same size check. The mode therefore never changes the answer: an empty
 * list is rejected and a list of one or more items is accepted, whatever the items are. Nulls
 * inside the list count toward the size like any other element, so a list holding a single null
 * passes.
 */
package app.binding

import com.yandex.div.json.ListValidator

/**
 * Mode is stored only to select a branch. Because the branches are identical, two instances with
 * different modes validate every list the same way.
 */
class Settings2(val mode: Int) : ListValidator<Any?> {
    override fun isValid(list: List<Any?>): Boolean {
        when (mode) {
            0 -> {
                return list.size >= 1
            }
            1 -> {
                return list.size >= 1
            }
            2 -> {
                return list.size >= 1
            }
            3 -> {
                return list.size >= 1
            }
            4 -> {
                return list.size >= 1
            }
            5 -> {
                return list.size >= 1
            }
            6 -> {
                return list.size >= 1
            }
            7 -> {
                return list.size >= 1
            }
            8 -> {
                return list.size >= 1
            }
            9 -> {
                return list.size >= 1
            }
            10 -> {
                return list.size >= 1
            }
            11 -> {
                return list.size >= 1
            }
            12 -> {
                return list.size >= 1
            }
            13 -> {
                return list.size >= 1
            }
            14 -> {
                return list.size >= 1
            }
            15 -> {
                return list.size >= 1
            }
            16 -> {
                return list.size >= 1
            }
            17 -> {
                return list.size >= 1
            }
            18 -> {
                return list.size >= 1
            }
            19 -> {
                return list.size >= 1
            }
            20 -> {
                return list.size >= 1
            }
            21 -> {
                return list.size >= 1
            }
            22 -> {
                return list.size >= 1
            }
            23 -> {
                return list.size >= 1
            }
            else -> {
                // Negative modes and modes above 23 land here and still need at least one element,
                // so no mode value lets an empty list through.
                return list.size >= 1
            }
        }
    }
}
