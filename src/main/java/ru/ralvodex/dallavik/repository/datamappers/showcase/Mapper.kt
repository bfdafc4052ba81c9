/*
 * Converts the middleware showcase response into domain objects by mapping every item and the
 * paging data. Most fields are copied unchanged. notifyAction becomes a Boolean, and actualStart
 * and actualEnd are parsed with toLocalDateTimeSafe.
 */
package ru.ralvodex.dallavik.repository.datamappers.showcase

import ru.ralvodex.dallavik.data.network.models.tickets.MiddlewareShowcaseResponseNM
import ru.ralvodex.dallavik.data.network.models.tickets.ShowcaseNM
import ru.ralvodex.dallavik.domain.entities.toLocalDateTimeSafe
import ru.ralvodex.dallavik.domain.entities.tickets.Showcase
import ru.ralvodex.dallavik.domain.entities.tickets.ShowcaseResponse
import ru.ralvodex.dallavik.repository.datamappers.order.toDomainModel

fun MiddlewareShowcaseResponseNM.toDomainModel(): ShowcaseResponse = ShowcaseResponse(
    items = items.map { showcase ->
        showcase.toDomainModel()
    },
    pageable = pageable.toDomainModel()
)

/**
 * Null start or end dates stay null without the parser being called.
 */
fun ShowcaseNM.toDomainModel(): Showcase = Showcase(
    id = id,
    type = type,
    name = name,
    title = title,
    description = description,
    price = price,
    priority = priority,
    notifyAction = notifyAction.toDomain(),
    couponType = couponType,
    promotionType = promotionType,
    promotionText = promotionText,
    marketName = marketName,
    partnerName = partnerName,
    bonusText = bonusText,
    labelColor = labelColor,
    image = image,
    emissionId = emissionId,
    actualStart = actualStart?.toLocalDateTimeSafe(),
    actualEnd = actualEnd?.toLocalDateTimeSafe()
)

/**
 * Only the value 1 gives true. Null, 0 or any other number gives false, so 2 gives false.
 */
fun Int?.toDomain(): Boolean = this == 1
