package ru.ralvodex.dallavik.ui.card.mvi.utils

import com.google.zxing.BarcodeFormat
import io.reactivex.Single
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.core.tickets.entities.PartnerTicketUi
import ru.ralvodex.dallavik.ui.core.tickets.entities.TicketUi
import ru.ralvodex.dallavik.ui.core.utils.BarcodeRenderer

/**
 * A partner ticket is shown by its number; the notification and button texts are the same for
 * every partner ticket.
 */
fun TicketModel.toPartnerTicketUi(resourceReader: ResourceReader): PartnerTicketUi =
    PartnerTicketUi(
        id = number,
        title = name,
        description = description,
        notification = resourceReader.getString(R.string.partner_ticket_notification),
        buttonTitle = resourceReader.getString(R.string.apply_ticket)
    )

/**
 * Renders a Spar ticket's number as its barcode: ticketType 1 is CODE_128 in its own wide box,
 * every other type EAN_13.
 */
fun BarcodeRenderer.renderTicket(ticket: TicketModel): Single<TicketUi> {
    val (width, height, format) = if (ticket.ticketType == 1) {
        Triple(
            R.dimen.ticket_dialog_barcode_width_code_128,
            R.dimen.ticket_dialog_barcode_height_code_128,
            BarcodeFormat.CODE_128
        )
    } else {
        Triple(
            R.dimen.ticket_dialog_barcode_width,
            R.dimen.ticket_dialog_barcode_height,
            BarcodeFormat.EAN_13
        )
    }
    return render(format, width, height, ticket.number)
        .map { bitmap -> TicketUi(bitmap, ticket.number, ticket.name, ticket.description) }
}
