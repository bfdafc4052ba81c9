/*
 * Sets one of four input kinds for an EditText field's inputType.
 */
package ru.ralvodex.dallavik.domain.entities.wallet.forms

enum class EditTextInputType() {
    Text,
    MultilineText,
    Date,
    Number
}
