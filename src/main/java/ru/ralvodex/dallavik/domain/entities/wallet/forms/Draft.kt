/*
 * Holds an error code, description and user message for one form field id.
 */
package ru.ralvodex.dallavik.domain.entities.wallet.forms

data class Draft(
    val fieldId: Int,
    val errorCode: String,
    val description: String,
    val userMessage: String
)
