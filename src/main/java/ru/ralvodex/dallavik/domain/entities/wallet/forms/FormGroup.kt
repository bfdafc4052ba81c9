/*
 * Numbered group of fields belonging to the page pageId.
 */
package ru.ralvodex.dallavik.domain.entities.wallet.forms

data class FormGroup(
    val id: Int,
    val number: Int,
    val pageId: Int,
    val name: String?,
    val description: String?,
    val fields: Map<Int, FormField>
)
