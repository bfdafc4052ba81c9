/*
 * Lists the kinds of input an EditText field can declare.
 */
package com.galnedex.wallet.domain.forms

enum class EditTextInputType {
    Text,
    MultilineText,
    Date,
    Number
}
