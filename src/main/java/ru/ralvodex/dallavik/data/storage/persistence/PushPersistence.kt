package ru.ralvodex.dallavik.data.storage.persistence

import org.threeten.bp.LocalTime

interface PushPersistence {

    val allowNotifications: Boolean

    /** Start of the night sleep. */
    var sleepStart: LocalTime

    /** End of the night sleep. */
    var sleepEnd: LocalTime

}
