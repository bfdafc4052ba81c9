package ru.ralvodex.dallavik.repository.tickets

import ru.ralvodex.dallavik.data.network.models.tickets.MiddlewareCouponInfoResponseNM
import ru.ralvodex.dallavik.data.network.models.tickets.MiddlewareCouponResponseNW
import ru.ralvodex.dallavik.data.network.models.tickets.TicketNM
import ru.ralvodex.dallavik.data.storage.db.models.TicketDB
import ru.ralvodex.dallavik.domain.entities.tickets.CouponInfoModel
import ru.ralvodex.dallavik.domain.entities.tickets.CouponModel
import ru.ralvodex.dallavik.domain.entities.tickets.TicketType

/**
 * Throws NullPointerException if id, actualEnd or number is null. Missing status and type ids fall
 * back to 3 and 0, a missing type to Active, and a missing name to an empty string.
 */
internal fun TicketNM.toDB(): TicketDB {
    return TicketDB(
        id = id!!,
        actualUntilUtc = actualEnd!!,
        statusTypeId = statusType ?: 3,
        ticketTypeId = ticketType ?: 0,
        ticketType = type ?: TicketType.Active.typeName,
        ticketName = name ?: "",
        ticketNumber = number!!,
        ticketDescription = description,
        imageUrl = imageUrl,
        logoUrl = logoUrl,
        couponColor = couponColor,
        couponTextColor = couponTextColor
    )
}

internal fun MiddlewareCouponInfoResponseNM.toModel(): CouponInfoModel {
    return CouponInfoModel(
        image = image,
        text = text
    )
}

internal fun MiddlewareCouponResponseNW.toModel(): CouponModel {
    return CouponModel(
        isPurchased = status
    )
}
