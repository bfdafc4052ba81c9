/*
 * Numbered page holding groups by integer key; texts are optional and default to null.
 */
package ru.ralvodex.dallavik.domain.entities.wallet.forms

data class FormPage(
    val id: Int,
    val number: Int,
    val name: String? = null,
    val description: String? = null,
    val groups: Map<Int, FormGroup>,
    val submitButtonText: String? = null        // Текст кнопки submit
)
