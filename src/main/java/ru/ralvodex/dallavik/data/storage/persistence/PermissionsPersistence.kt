/*
 * Contract for recording and observing whether camera permission was already asked.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import io.reactivex.Observable

interface PermissionsPersistence {
    fun setCameraPermissionAsked(cameraPermissionAsked: Boolean)
    fun isCameraPermissionAsked(): Observable<Boolean>
}
