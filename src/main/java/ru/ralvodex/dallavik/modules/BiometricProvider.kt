/*
 * Toothpick provider that builds biometric authentication from the application context and the
 * stored biometric settings.
 */
package ru.ralvodex.dallavik.modules

import android.content.Context
import javax.inject.Inject
import javax.inject.Provider
import ru.ralvodex.base.core.annotations.ApplicationContext
import ru.ralvodex.base.domain.core.util.BiometricAuth
import ru.ralvodex.dallavik.data.storage.persistence.BiometricSettingsPersistence
import ru.ralvodex.dallavik.util.BiometricAuthImpl

internal class BiometricProvider @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val biometricSettingsPersistence: BiometricSettingsPersistence
) : Provider<BiometricAuth> {
    /**
     * Creates a new BiometricAuthImpl per call; the providesSingleton binding in ApplicationModule
     * keeps the first one.
     */
    override fun get(): BiometricAuth {
        return BiometricAuthImpl(context, biometricSettingsPersistence)
    }
}
