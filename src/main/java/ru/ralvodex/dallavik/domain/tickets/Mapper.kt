/*
 * Converts stored ticket rows into domain TicketModel objects, filling defaults for missing fields
 * and forcing a fixed ticket type for one specific ticket id.
 */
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
 * Returns 99 for the inextinguishable id whatever is stored; any other id keeps its stored type,
 * or 0 when that is null.
 */
fun mockTicketTypeIfInextinguishable(id: String, ticketType: Int?): Int {
    return if (id == INEXTINGUISHABLE_TICKET_ID) INEXTINGUISHABLE_TICKET_TYPE
    else ticketType ?: 0
}

fun TicketDB.toDomainModel(): TicketModel {
    // Missing values get defaults: status 3, end date of today, a number of twelve zeros, and an
    // empty name and description. The image, colour and logo fields stay nullable.
    return TicketModel(
        id = this.Id,
        name = this.Name.orEmpty(),
        statusType = this.StatusType ?: 3,
        ticketType = mockTicketTypeIfInextinguishable(this.Id, this.TicketType),
        actualEnd = this.ActualEnd?.toLocalDateTime()?.toLocalDate() ?: LocalDate.now(),
        number = this.Number ?: "000000000000",
        description = this.Description.orEmpty(),
        imageUrl = this.ImageUrl,
        textColor = this.TextColor,
        separatedPartColor = this.SeparateColor,
        logoUrl = this.LogoUrl,
        type = ru.ralvodex.dallavik.domain.entities.tickets.TicketType.fromName(this.Type)
    )
}

/**
 * Maps every stored ticket row, in order, with [toDomainModel].
 */
fun List<TicketDB>.mapToDomain(): List<TicketModel> = map { it.toDomainModel() }
