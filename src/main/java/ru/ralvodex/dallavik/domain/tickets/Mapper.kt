package ru.ralvodex.dallavik.domain.tickets

import org.threeten.bp.LocalDate
import ru.ralvodex.dallavik.data.storage.db.models.TicketDB
import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel
import ru.ralvodex.dallavik.domain.entities.tickets.TicketType
import ru.ralvodex.dallavik.domain.entities.toLocalDateTime

/**
 * Inextinguishable ticket, whose ticket type is always replaced by a hardcoded one
 */
const val INEXTINGUISHABLE_TICKET_ID = "FD2C5851-DED4-EB11-A2C0-001DD8BB0525"
private const val INEXTINGUISHABLE_TICKET_TYPE = 99

/**
 * Returns 99 for the inextinguishable ticket whatever type is stored. Any other ticket keeps its
 * stored type, or 0 when that is null.
 */
fun mockTicketTypeIfInextinguishable(id: String, ticketType: Int?): Int {
    return if (id == INEXTINGUISHABLE_TICKET_ID) INEXTINGUISHABLE_TICKET_TYPE
    else ticketType ?: 0
}

fun TicketDB.toDomainModel(): TicketModel {
    // Null fields get fallbacks: statusType 3, number "000000000000", actualEnd today, and empty
    // name and description.
    return TicketModel(
        id = id,
        name = name.orEmpty(),
        statusType = statusType ?: 3,
        ticketType = mockTicketTypeIfInextinguishable(id, ticketType),
        actualEnd = actualEnd?.toLocalDateTime()?.toLocalDate() ?: LocalDate.now(),
        number = number ?: "000000000000",
        description = description.orEmpty(),
        imageUrl = imageUrl,
        textColor = textColor,
        separateColor = separateColor,
        logoUrl = logoUrl,
        type = TicketType.fromName(type)
    )
}
