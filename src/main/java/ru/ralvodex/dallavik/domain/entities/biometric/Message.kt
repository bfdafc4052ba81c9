/*
 * Parcelable message attached to BiometricScreenState: normal text, none, or error text.
 */
package ru.ralvodex.dallavik.domain.entities.biometric

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class Message : Parcelable {
    @Parcelize
    data class Normal(
        val text: CharSequence
    ) : Message()

    @Parcelize
    object NoMessage : Message()

    /**
     * Error holds a String, while Normal accepts any CharSequence.
     */
    @Parcelize
    data class Error(
        val text: String
    ) : Message()
}
