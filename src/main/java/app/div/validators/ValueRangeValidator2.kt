/*
 * Serves Div JSON parsing as a value validator; each call casts the value to the type its branch
 * expects, so a mismatched type throws ClassCastException rather than failing the check.
 */
package app.div.validators

import com.yandex.div.json.ValueValidator

// Checks a single value; the number picks the rule, any number not listed requires a non-negative Int.
class ValueRangeValidator2(val itemName:Int): ValueValidator<Any> {
    override fun isValid(value: Any): Boolean {
        when (itemName) {
            // Accepts any value without casting it.
            0 -> { return true}
            // Needs at least one character, so an empty string fails.
            2 -> { return (value as String).length >= 1}
            3 -> { return (value as Int) >= 0}
            4 -> { return (value as Int) >= 0}
            5 -> { return (value as String).length >= 1}
            // Inclusive on both ends: 0.0 and 1.0 pass, -0.1 fails.
            6 -> { return (value as Double) >= 0.0 && (value as Double) <= 1.0}
            7 -> { return (value as Int) >= 0}
            10 -> { return (value as Int) >= 0}
            11 -> { return (value as Int) >= 0}
            12 -> { return (value as Double) >= 0.0 && (value as Double) <= 1.0}
            14 -> { return (value as String).length >= 1}
            15 -> { return (value as Double) >= 0.0 && (value as Double) <= 1.0}
            17 -> { return (value as String).length >= 1}
            18 -> { return (value as Int) >= 0}
            19 -> { return (value as Int) >= 0}
            20 -> { return (value as Double) >= 0.0 && (value as Double) <= 1.0}
            22 -> { return (value as Double) >= 0.0 && (value as Double) <= 1.0}
            23 -> { return (value as String).length >= 1}
            24 -> { return (value as String).length >= 1}
            // Numbers 1, 8, 9, 13, 16, 21 and 25 have no branch and reach the rule below.
            26 -> { return (value as Double) >= 0.0 && (value as Double) <= 1.0}
            else -> { return (value as Int) >= 0 }
        }
    }
}
