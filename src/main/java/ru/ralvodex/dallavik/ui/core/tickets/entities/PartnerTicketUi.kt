/*
 * Immutable holder for a partner ticket's display texts; description is a nullable CharSequence.
 */
package ru.ralvodex.dallavik.ui.core.tickets.entities

data class PartnerTicketUi(
        val id: String,
        val title: String,
        val description: CharSequence?,
        val notification: String,
        val buttonTitle: String
)
