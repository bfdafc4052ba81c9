/*
 * Each operation holds a predicate on a form field and a string; Unknown always returns true.
 */
package ru.ralvodex.dallavik.domain.entities.wallet.forms

enum class VisibilityCheckOperation(val check: (FormField, String) -> Boolean) {

  Equals({ field, value -> field.value == value }),

  Unknown({ _, _ -> true });

}
