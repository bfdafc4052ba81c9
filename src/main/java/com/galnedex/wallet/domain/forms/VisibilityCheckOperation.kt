/*
 * Pairs each visibility operation with a predicate over a field and a value; Unknown always
 * passes.
 */
package com.galnedex.wallet.domain.forms

enum class VisibilityCheckOperation(val check: (FormField, String) -> Boolean) {
    Equals({ field, value -> field.value == value }),
    Unknown({ _, _ -> true })
}
