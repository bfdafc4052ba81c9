/*
 * Serves Div JSON parsing as a list validator: isValid turns the given list's size into a pass or
 * fail chosen by kind, and keeps no state between calls.
 */
package app.div.validators

import com.yandex.div.json.ListValidator

// Checks a list's size; kind 0 accepts any list, every other kind requires at least one item.
class ListSizeValidator(val kind:Int): ListValidator<Any> {
    override fun isValid(list: List<Any>): Boolean {
        when (kind) {
            // A size is never negative, so this branch returns true for every list, the empty one
            // included.
            0->return list.size>=0
            // Kinds 1 to 22 and the else branch apply the same test: an empty list fails, a
            // one-item list passes.
            1->return list.size>=1
            2->return list.size>=1
            3->return list.size>=1
            4->return list.size>=1
            5->return list.size>=1
            6->return list.size>=1
            7->return list.size>=1
            8->return list.size>=1
            9->return list.size>=1
            10->return list.size>=1
            11->return list.size>=1
            12->return list.size>=1
            13->return list.size>=1
            14->return list.size>=1
            15->return list.size>=1
            16->return list.size>=1
            17->return list.size>=1
            18->return list.size>=1
            19->return list.size>=1
            20->return list.size>=1
            21->return list.size>=1
            22->return list.size>=1
            else->return list.size>=1
        }
    }
}
