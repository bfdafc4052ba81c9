/*
 * Turns the shop-list network response into domain Shop objects, checking required values with
 * requireField. The list mapper takes data.salePoints and runs the per-shop mapper on each entry.
 * Each shop's schedule fills one of two shapes, chosen by the schedule type.
 */
package ru.ralvodex.dallavik.repository.datamappers.shops

import ru.ralvodex.dallavik.data.network.models.shops.AllShopsResponseNM
import ru.ralvodex.dallavik.domain.entities.shops.Shop
import ru.ralvodex.dallavik.repository.datamappers.requireField

fun AllShopsResponseNM.toDomainModel(): List<Shop> =
    data?.salePoints.requireField("salePoints").map { it.toDomainModel() }

/**
 * A shop is active only when status is exactly "active". A missing org gives an empty name.
 */
fun AllShopsResponseNM.ShopNM.toDomainModel(): Shop =
    Shop(
        id = id.requireField("id").toString(),
        isActive = status.requireField("status") == "active",
        name = org?.name ?: "",
        partner = Shop.Partner(org?.partnerName.requireField("partnerName")),
        description = org?.description,
        address = geo?.address,
        phone = contacts?.phone,
        latitude = geo?.latitude?.toDouble(),
        longitude = geo?.longitude?.toDouble(),
        daySchedule = schedule?.takeIf { it.type == "base" }?.intervals?.map {
            // Only a "base" schedule fills daySchedule from its intervals. Any other type leaves
            // this null.
            Shop.DaySchedule(
                openTime = it.openTime,
                closeTime = it.closeTime
            )
        },
        weekSchedule = schedule?.takeIf { it.type == "detailed" }?.week?.map { weekScheduleNM ->
            Shop.WeekSchedule(
                day = weekScheduleNM.day,
                daySchedule = weekScheduleNM.intervals?.map {
                    // A "detailed" schedule fills weekSchedule, one entry per day, each with its
                    // own intervals. Any other type leaves weekSchedule null.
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
