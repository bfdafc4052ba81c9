/*
 * Keeps the camera-permission-asked flag in AppPreferences and in a BehaviorRelay seeded from them
 * at construction, false when unset.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences

class PermissionsPersistenceImpl @Inject constructor(
    private val preferences: AppPreferences
) : PermissionsPersistence {

    private val cameraPermissionRelay = BehaviorRelay.createDefault(
        preferences.getBoolean(PREF_CAMERA_PERMISSION_ASKED) ?: false
    )
    /**
     * hide() lets callers subscribe without being able to push values; changes go only through
     * setCameraPermissionAsked.
     */
    private val cameraPermissionStream = cameraPermissionRelay.hide()

    override fun setCameraPermissionAsked(cameraPermissionAsked: Boolean) {
        // The relay is updated before the preference write, so subscribers see the new value
        // before it is saved.
        cameraPermissionRelay.accept(cameraPermissionAsked)
        preferences.saveBoolean(PREF_CAMERA_PERMISSION_ASKED, cameraPermissionAsked)
    }

    override fun isCameraPermissionAsked(): Observable<Boolean> = cameraPermissionStream

    companion object {

        const val PREF_CAMERA_PERMISSION_ASKED = "is_camera_permission_asked"
    }
}
