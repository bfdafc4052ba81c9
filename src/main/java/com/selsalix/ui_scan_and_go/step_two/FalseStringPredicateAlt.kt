/*
 * Holds a second shared string predicate that rejects every input.
 */
package com.selsalix.ui_scan_and_go.step_two

internal object FalseStringPredicateAlt {
    val instance: (String) -> Boolean = { false }
}
