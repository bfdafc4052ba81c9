package ru.ralvodex.dallavik.repository.datamappers.shops

import ru.ralvodex.dallavik.data.network.models.shops.AllShopsResponseNM
import ru.ralvodex.dallavik.domain.entities.shops.Shop
import ru.ralvodex.dallavik.repository.datamappers.requireField

/**
 * Each sale point becomes one Shop, in the same order. The salePoints list is passed through
 * requireField under the name "salePoints".
 */
fun AllShopsResponseNM.toDomainModel(): List<Shop> =
    requireField(data?.salePoints, "salePoints").map { it.toDomainModel() }

/**
 * A shop is active only when status equals "active". Schedule type "base" fills schedule and
 * "detailed" fills weeklySchedule. Any other type leaves both null.
 */
fun AllShopsResponseNM.ShopNM.toDomainModel(): Shop =
    Shop(
        id = requireField(id.toString(), "id"),
        isActive = requireField(status, "status") == "active",
        name = org?.name ?: "",
        partner = Shop.Partner(requireField(org?.partnerName, "partnerName")),
        description = org?.description,
        address = geo?.address,
        phone = contacts?.phone,
        latitude = geo?.latitude?.toDouble(),
        longitude = geo?.longitude?.toDouble(),
        schedule = schedule?.takeIf { it.type == "base" }?.intervals?.map {
            Shop.DaySchedule(
                openTime = it.openTime,
                closeTime = it.closeTime
            )
        },
        weeklySchedule = schedule?.takeIf { it.type == "detailed" }?.week?.map { weekScheduleNM ->
            Shop.WeekSchedule(
                weekDay = weekScheduleNM.day,
                intervals = schedule?.intervals?.map {
                    Shop.DaySchedule(
                        openTime = it.openTime,
                        closeTime = it.closeTime
                    )
                }
            )
        },
        cityName = geo?.cityName,
        iconUrl = iconUrl
    )
