/*
 * Immutable holder pairing a ticket's bitmap with its code, title and optional description.
 */
package ru.ralvodex.dallavik.ui.core.tickets.entities

import android.graphics.Bitmap

data class TicketUi(
        val bitmap: Bitmap,
        val code: String,
        val title: String,
        val description: CharSequence?
)
