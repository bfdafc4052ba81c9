/*
 * Describes a whole form: a page count and pages keyed by integer, plus visibility checks; id,
 * version, title, type and notification settings may be null.
 */
package ru.ralvodex.dallavik.domain.entities.wallet.forms

import ru.ralvodex.dallavik.domain.entities.profile.NotificationSettings

data class Form(
    val id: Int?,
    val version: Int?,
    val pageCount: Int,
    val title: String?,
    val type: String? = null,
    val pages: Map<Int, FormPage>,
    val visibilityChecks: List<VisibilityCheck>,
    val notificationSettings: NotificationSettings? = null,
)
