package ru.ralvodex.dallavik.domain.entities.notifications

import java.io.Serializable
import org.threeten.bp.ZonedDateTime

/**
 * Serializable, so ZonedDateTime and any MessageAction value must stay serializable. Each nullable
 * field marks an optional part of the page. innerButtonUrl has no doc comment, but like
 * innerButtonAction it may be null.
 */
data class InformationNotificationModel(
    /**
     * Внутренний id уведомления.
     */
    val id: String,
    val at: ZonedDateTime,
    /**
     * Основной заголовок это страницы уведомления
     */
    val notificationTitle: String,
    /**
     * Информационное сообщение в уведомлении
     */
    val notificationMessage: String,
    /**
     * Текст на основной кнопке на странице уведомления. Может отсутствовать.
     */
    val notificationButtonName: String?,

    /**
     * Тайтл внутреннего сообщения
     */
    val innerTitle: String,
    /**
     * Текст внутреннего сообщения.
     */
    val innerMessage: String,
    /**
     * Изображение в сообщении. Может отсутствовать.
     */
    val imageUrl: String?,
    /**
     * Название кнопки в сообщении. Может отсутствовать.
     */
    val innerButtonName: String?,
    /**
     * Действие кнопки. Может отсутствовать.
     */
    val innerButtonAction: MessageAction?,
    val innerButtonUrl: String?,
    /**
     * Текст, описывающий действие, когда нажали.
     */
    val detailsCopyText: String?

) : Serializable
