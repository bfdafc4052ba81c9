/*
 * Errors raised while handling forms: a missing form id, an unknown field type, a radio group
 * without choices, or no page after the current one.
 */
package com.galnedex.wallet.interactors.forms

sealed class FormException(message: String) : Exception(message) {

    object NoFormId : FormException("No form id provided")

    class UnknownFieldType(type: String) : FormException("Unknown field type: $type")

    class RadioGroupWithoutChoises(id: Int) : FormException("Radiogroup ($id) without choises")

    class NoMorePages(thisPageId: Int) : FormException("This is last page $thisPageId")
}
