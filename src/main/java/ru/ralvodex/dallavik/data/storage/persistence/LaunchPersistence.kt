/*
 * Contract for reading and writing the date and time of the last launch.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import org.threeten.bp.LocalDateTime

interface LaunchPersistence {

    var lastLaunchDate: LocalDateTime

}
