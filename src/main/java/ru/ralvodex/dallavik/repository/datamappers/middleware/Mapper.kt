/*
 * Extension functions convert between the middleware network models and the domain entities, in
 * both directions. Incoming responses are turned into domain objects, with missing text filled in
 * and blank links dropped. Outgoing domain objects are turned into request models, and most of
 * these get a device token from the caller. Booleans travel as the integers 1 and 0 through the
 * two helpers at the end. The user settings time zone is not read from the response but built from
 * the device's default time zone.
 */
package ru.ralvodex.dallavik.repository.datamappers.middleware

import java.util.TimeZone

import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareFriendhipRequestNM
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareOpenedRequestNM
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewarePointsRequestNM
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewarePopupResponseNM
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareUserSettingRequestNM
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareUserSettingsResponseNM
import ru.ralvodex.dallavik.data.network.models.sale.MiddlewareWeeklyCatalogNM
import ru.ralvodex.dallavik.data.network.models.sale.PictureNM
import ru.ralvodex.dallavik.domain.entities.middleware.MiddlewareFriendhip
import ru.ralvodex.dallavik.domain.entities.middleware.MiddlewareOpened
import ru.ralvodex.dallavik.domain.entities.middleware.MiddlewarePoints
import ru.ralvodex.dallavik.domain.entities.middleware.MiddlewarePopup
import ru.ralvodex.dallavik.domain.entities.middleware.MiddlewareUserSetting
import ru.ralvodex.dallavik.domain.entities.middleware.toUrlType
import ru.ralvodex.dallavik.domain.entities.sale.Picture
import ru.ralvodex.dallavik.domain.entities.sale.WeeklyCatalog
import ru.ralvodex.dallavik.repository.datamappers.timezone.toServerRequired

/*
 * Network -> Domain
 */

fun MiddlewareUserSettingsResponseNM.toDomainModel(): MiddlewareUserSetting =
    MiddlewareUserSetting(
        sleepStart = this.sleep_start,
        sleepEnd = this.sleep_end,
        allowNotifications = this.allow_notifications.toBoolean(),
        timeZone = TimeZone.getDefault().toServerRequired()
    )

/**
 * Each null text field becomes an empty string, so the popup can always show text, while
 * TransitionUrl keeps its null and UrlType goes through toUrlType.
 */
fun MiddlewarePopupResponseNM.toDomainModel(): MiddlewarePopup =
    MiddlewarePopup(
        PopupId = this.PopupId ?: "",
        Heading = this.Heading ?: "",
        Description = this.Description ?: "",
        ImageUrl = this.ImageUrl ?: "",
        ButtonText = this.ButtonText ?: "",
        TransitionUrl = this.TransitionUrl,
        UrlType = this.UrlType.toUrlType()
    )

/**
 * The pictures are mapped one by one and keep their order.
 */
fun MiddlewareWeeklyCatalogNM.toDomainModel(): WeeklyCatalog =
    WeeklyCatalog(pictures.map { it.toDomainModel() })

/**
 * A null or blank link such as "  " becomes null, so the entity holds either a real URL or
 * nothing.
 */
fun PictureNM.toDomainModel(): Picture =
    Picture(pic_number, if (pic_url.isNullOrBlank()) null else pic_url)

/*
 * Domain -> Network
 */

fun MiddlewareUserSetting.toNetworkModel(deviceToken: String): MiddlewareUserSettingRequestNM =
    MiddlewareUserSettingRequestNM(
        device_token = deviceToken,
        sleep_start = this.sleepStart,
        sleep_end = this.sleepEnd,
        allow_notifications = this.allowNotifications.toInt(),
        timezone = this.timeZone,
    )

/**
 * The device token is not part of the entity, so the caller must pass it on each conversion.
 */
fun MiddlewarePoints.toNetworkModel(deviceToken: String): MiddlewarePointsRequestNM =
    MiddlewarePointsRequestNM(
        device_token = deviceToken,
        points = this.points,
        points_assigned = this.pointsAssigned
    )

/**
 * level_increased is sent as its string form rather than its own type.
 */
fun MiddlewareFriendhip.toNetworkModel(deviceToken: String): MiddlewareFriendhipRequestNM =
    MiddlewareFriendhipRequestNM(
        device_token = deviceToken,
        level_id = this.level_id,
        level_name = this.level_name,
        level_increased = this.level_increased.toString()
    )

/**
 * Unlike the other request builders, this one takes no device token.
 */
fun MiddlewareOpened.toNetworkModel(): MiddlewareOpenedRequestNM =
    MiddlewareOpenedRequestNM(
        message_id = this.message_id,
        message_opened = this.message_opened
    )

/**
 * Maps true to 1 and false to 0, as with allow_notifications.
 */
fun Boolean.toInt(): Int = if (this) 1 else 0
/**
 * Only exactly 1 gives true, so 0, 2 and -1 all give false.
 */
fun Int.toBoolean(): Boolean = this == 1
