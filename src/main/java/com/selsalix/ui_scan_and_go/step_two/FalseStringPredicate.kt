/*
 * Holds one shared string predicate that returns false for every input.
 */
package com.selsalix.ui_scan_and_go.step_two

internal object FalseStringPredicate {
    val instance: (String) -> Boolean = { false }
}
