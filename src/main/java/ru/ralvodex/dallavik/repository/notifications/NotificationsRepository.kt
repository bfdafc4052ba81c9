/*
 * Declares two notification uploads, each returned as an Rx Completable.
 */
package ru.ralvodex.dallavik.repository.notifications

import io.reactivex.Completable

interface NotificationsRepository {
    fun sendAuthTime(): Completable
    fun sendPushToken(): Completable
}
