/*
 * Turns throwables into user-facing error strings. toUiErrorModel works through the sealed error
 * families: a server error gives its own description, connectivity and card-attach errors map to
 * fixed string resources, and an invitation error gives its message. Anything else falls back to a
 * caller-supplied string resource or a generic unknown-error string. toUiCommonErrorModel instead
 * picks one of two dynamic text ids: one for no connection and one for any other failure. Both
 * functions log the throwable before mapping it.
 */
package ru.ralvodex.dallavik.ui.core.mappers.error

import androidx.annotation.StringRes
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.dallavik.domain.entities.errors.network.AttachCardError
import ru.ralvodex.dallavik.domain.entities.errors.network.NetworkError
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationError
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.ui.core.R
import timber.log.Timber

fun Throwable.toUiCommonErrorModel(
    dynamicResourceReader: DynamicResourceReader
): String {
    Timber.e(this)
    return dynamicResourceReader.getTextById(
        defaultTextId = when(this) {
            is NetworkError.ConnectivityError.NoConnection -> DefaultDynamicTextIds.SNACKS_SERVICES_ERROR_INTERNET
            else -> DefaultDynamicTextIds.SNACKS_SERVICES_ERROR
        }
    ).toString()
}

fun Throwable.toUiErrorModel(
    resourceReader: ResourceReader,
   @StringRes fallbackErrorText: Int = 0
): String {
    Timber.e(this)
    // Any branch that yields null reaches the elvis fallback, whether from an unmatched type or an
    // InvitationError with a null message. A fallbackErrorText of 0 means the caller gave none, so
    // the generic unknown-error string is used.
    return when(this) {
        is NetworkError -> when (val error: NetworkError = this) {
            is NetworkError.ServerError -> error.toUiErrorModel()
            is NetworkError.ConnectivityError -> error.toUiErrorModel(resourceReader)
        }
        is AttachCardError -> when (val error: AttachCardError = this) {
            is AttachCardError.AlreadyCardExist -> resourceReader.getString(R.string.ui_error_mapper_already_card_exist)
        }
        is InvitationError -> this.message
        else -> null
    } ?: if (fallbackErrorText != 0) resourceReader.getString(fallbackErrorText) else resourceReader.getString(
        R.string.ui_error_mapper_unknown_error
    )
}

fun NetworkError.ServerError.toUiErrorModel(): String = description

fun NetworkError.ConnectivityError.toUiErrorModel(
    resourceReader: ResourceReader
): String = when(this) {
    is NetworkError.ConnectivityError.SSLError -> resourceReader.getString(R.string.ui_error_mapper_ssl_error)
    is NetworkError.ConnectivityError.NoConnection -> resourceReader.getString(R.string.ui_error_mapper_no_internet_error)
    is NetworkError.ConnectivityError.TimeOut -> resourceReader.getString(R.string.ui_error_mapper_socket_timeout_error)
}
