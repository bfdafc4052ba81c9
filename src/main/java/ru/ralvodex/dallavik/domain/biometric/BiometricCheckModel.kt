/*
 * Publishes the available biometric check types as LceStateGeneric values; calling loadTypes
 * starts a fetch whose result then appears on availableTypes.
 */
package ru.ralvodex.dallavik.domain.biometric

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricCheckType

interface BiometricCheckModel {
    fun availableTypes(): Observable<LceStateGeneric<List<BiometricCheckType>, Throwable>>

    fun loadTypes()
}
