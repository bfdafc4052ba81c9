/*
 * Carries two optional messages; either, both or neither may be null.
 */
package ru.ralvodex.dallavik.domain.entities.wallet

data class MessageServer(
    val badServer: BadServer?,
    val badTime: BadTime?
){
    data class BadServer(
        val title: String,
        val description: String
    )
    /**
     * Only the title may be absent.
     */
    data class BadTime(
        val title: String?,
        val text: String,
        val button: String
    )
}
