/*
 * RangeValueValidator checks one value, with the check chosen by mode. Modes 0, 1, 5 and 7 to 12
 * require a non-negative Int. Mode 3 requires a Double between 0.0 and 1.0. Mode 2 and every other
 * number, such as 4, 6 or a negative, require a non-empty String. A value of the wrong type throws
 * rather than returning false.
 */
package app.binding

import com.yandex.div.json.ValueValidator

class RangeValueValidator(val mode: Int) : ValueValidator<Any?> {
    override fun isValid(value: Any?): Boolean {
        when (mode) {
            0 -> {
                val range = value as Int
                return range >= 0
            }
            1 -> {
                val range = value as Int
                return range >= 0
            }
            2 -> {
                val text = value as String
                return text.length >= 1
            }
            10 -> {
                val range = value as Int
                return range >= 0
            }
            11 -> {
                val range = value as Int
                return range >= 0
            }
            12 -> {
                val range = value as Int
                return range >= 0
            }
            3 -> {
                val range = value as Double
                // Both bounds are inclusive, so 0.0 and 1.0 pass and 1.01 fails. NaN fails because
                // both comparisons are false.
                return range >= 0.0 && range <= 1.0
            }
            5 -> {
                val range = value as Int
                return range >= 0
            }
            7 -> {
                val range = value as Int
                return range >= 0
            }
            8 -> {
                val range = value as Int
                return range >= 0
            }
            9 -> {
                val range = value as Int
                return range >= 0
            }
        }
        // Modes 4, 6 and any number outside 0 to 12 end up here with the same rule as mode 2. An
        // empty string returns false.
        val text = value as String
        return text.length >= 1
    }
}
