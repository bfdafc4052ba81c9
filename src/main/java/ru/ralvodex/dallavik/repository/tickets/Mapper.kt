/*
 * Turns ticket and coupon network responses into the stored ticket row and the domain coupon
 * models. syncTickets applies the ticket conversion to each fetched ticket before inserting it.
 */
package ru.ralvodex.dallavik.repository.tickets

import ru.ralvodex.dallavik.data.network.models.tickets.MiddlewareCouponInfoResponseNM
import ru.ralvodex.dallavik.data.network.models.tickets.MiddlewareCouponResponseNW
import ru.ralvodex.dallavik.data.network.models.tickets.TicketNM
import ru.ralvodex.dallavik.data.storage.db.models.TicketDB
import ru.ralvodex.dallavik.domain.entities.tickets.CouponInfoModel
import ru.ralvodex.dallavik.domain.entities.tickets.CouponModel

/**
 * Id, ActualEnd and Number must be present, or !! throws inside the sync transaction and the whole
 * sync fails. A missing Name becomes empty, StatusType becomes 3, TicketType becomes 0, and Type
 * becomes the Active type's name.
 */
internal fun TicketNM.toDB(): TicketDB {
    return TicketDB(
        Id = Id!!,
        Name = Name ?: "",
        StatusType = StatusType ?: 3,
        TicketType = TicketType ?: 0,
        Type = Type ?: ru.ralvodex.dallavik.domain.entities.tickets.TicketType.Active.typeName,
        ActualEnd = ActualEnd!!,
        Number = Number!!,
        Description = Description,
        TextColor = CouponTextColor,
        SeparateColor = CouponColor,
        ImageUrl = ImageUrl,
        LogoUrl = LogoUrl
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
        status = Status
    )
}
