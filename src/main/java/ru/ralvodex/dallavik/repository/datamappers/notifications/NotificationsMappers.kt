/*
 * Wraps a push notification entity in the nested request shape data, then push, then payload for
 * sending notification info. Every field is copied straight across with no checks.
 */
package ru.ralvodex.dallavik.repository.datamappers.notifications

import ru.ralvodex.dallavik.data.network.models.notificaitons.SendNotificationInfoRequest
import ru.ralvodex.dallavik.data.network.models.notificaitons.SendNotificationInfoRequest.SendNotificationInfoRequestData
import ru.ralvodex.dallavik.data.network.models.notificaitons.SendNotificationInfoRequest.SendNotificationInfoRequestPayload
import ru.ralvodex.dallavik.data.network.models.notificaitons.SendNotificationInfoRequest.SendNotificationInfoRequestPushData
import ru.ralvodex.dallavik.domain.entities.notifications.PushNotificationModel

/**
 * The flat payloadMark field becomes the mark in the innermost payload object, and the other
 * fields sit one level up in push.
 */
fun PushNotificationModel.toNetworkModel(): SendNotificationInfoRequest =
    SendNotificationInfoRequest(
        data = SendNotificationInfoRequestData(
            push = SendNotificationInfoRequestPushData(
                id = this.id,
                status = this.status,
                urlLink = this.urlLink,
                timestamp = this.timestamp,
                payload = SendNotificationInfoRequestPayload(
                    mark = this.payloadMark
                )
            )
        )
    )
