/*
 * Update-check reply: a nullable status and text, both plain Strings.
 */
package ru.ralvodex.dallavik.data.network.models.middleware

data class CheckUpdateResponseNM(
    val status: String?,
    val text: String?
)
