/*
 * Defines a closed hierarchy of error values that are also IOException instances, so they can be
 * thrown through I/O-style calls and then matched exhaustively with when. Each leaf is a data
 * class holding a technical message, a code, an Android string resource id for user-facing text
 * and, for some, an error group or an underlying throwable. Leaves pass their values up through
 * Client or Server to the root constructor, and Kotlin property overrides make code, message and
 * displayMessageId read the leaf's own fields.
 */
package unnamed

import androidx.annotation.StringRes
import com.galnedex.wallet.R
import com.galnedex.wallet.data.network.dto.responses.FormDraftResponse

/**
 * Because message overrides Throwable.message, getMessage returns this property rather than the
 * string given to the IOException constructor. displayMessageId is nullable here, though each leaf
 * below declares it as a non-null Int. groups defaults to an empty ErrorGroups for leaves that
 * pass none.
 */
sealed class ErrorMessage(
    open val code: String,
    override val message: String,
    open val displayMessageId: Int?,
    val groups: ErrorGroups = ErrorGroups(),
    cause: Throwable? = null
) : java.io.IOException(code, cause) {

    /**
     * Client takes no cause parameter, so its errors always reach the root with a null cause.
     */
    sealed class Client(
        override val code: String,
        override val message: String,
        @StringRes override val displayMessageId: Int,
        groups: ErrorGroups = ErrorGroups()
    ) : ErrorMessage(
        message,
        message,
        displayMessageId,
        groups
    ) {

        /**
         * As data classes, leaves compare by constructor fields rather than by identity, so two
         * default AccessDenied() values are equal and hash alike, unlike ordinary exceptions.
         */
        data class AccessDenied(
            override val message: String = "Access is denied",
            override val code: String = "",
            @StringRes override val displayMessageId: Int = R.string.error_client_access_denied,
        ) : Client(
            message,
            message,
            displayMessageId
        )

        data class Authorization(
            override val message: String = "User isn't authorized",
            override val code: String = "",
            @StringRes override val displayMessageId: Int = R.string.error_client_unauthorized,
        ) : Client(
            message,
            message,
            displayMessageId
        )

        /**
         * The only Client leaf that passes a group, ErrorGroup.General.
         */
        data class Serialization(
            override val message: String = "",
            override val code: String = "",
            @StringRes override val displayMessageId: Int = R.string.error_client_serialization,
        ) : Client(
            message,
            message,
            displayMessageId,
            ErrorGroups(ErrorGroup.General)
        )

        /**
         * code is the only required field. displayMessageId defaults to 0, which Android never
         * assigns to a resource, so code that turns it into text has to handle that value.
         */
        data class Other(
            override val code: String,
            override val message: String = "",
            @StringRes override val displayMessageId: Int = 0,
        ) : Client(
            message,
            message,
            displayMessageId
        )

        /**
         * Same default message and string resource as Authorization, yet a distinct type, so when
         * branches and equality tell the two apart.
         */
        data class NotAuthorized(
            override val message: String = "User isn't authorized",
            override val code: String = "",
            @StringRes override val displayMessageId: Int = R.string.error_client_unauthorized,
        ) : Client(
            message,
            message,
            displayMessageId
        )

        /**
         * Shows the same unauthorized string as NotAuthorized while keeping its own message.
         */
        data class NotConfirmed(
            override val message: String = "User is not confirmed",
            override val code: String = "",
            @StringRes override val displayMessageId: Int = R.string.error_client_unauthorized,
        ) : Client(
            message,
            message,
            displayMessageId
        )

        data class BadConfirmCode(
            override val message: String = "Bad phone confirmation",
            override val code: String = "",
            @StringRes override val displayMessageId: Int = R.string.error_client_bad_phone_confirm,
        ) : Client(
            message,
            message,
            displayMessageId
        )

        data class NoOtpCode(
            override val message: String = "No free OTP code",
            override val code: String = "",
            @StringRes override val displayMessageId: Int = R.string.error_client_no_free_otp_code
        ) : Client(
            message,
            message,
            displayMessageId
        )

        data class NoAppVersion(
            override val message: String = "Configure (appVersion) isn't set",
            override val code: String = "",
            @StringRes override val displayMessageId: Int = R.string.error_client_configure_app_version
        ) : Client(
            message,
            message,
            displayMessageId
        )

        data class NoBuyerId(
            override val message: String = "Configure (buyerId) isn't set",
            override val code: String = "",
            @StringRes override val displayMessageId: Int = R.string.error_client_configure_buyer_id
        ) : Client(
            message,
            message,
            displayMessageId
        )

        data class NoPlatform(
            override val message: String = "Configure (platform) isn't set",
            override val code: String = "",
            @StringRes override val displayMessageId: Int = R.string.error_client_configure_platform
        ) : Client(
            message,
            message,
            displayMessageId
        )

        data class NoAccount(
            override val message: String = "No account for user",
            override val code: String = "",
            @StringRes override val displayMessageId: Int = R.string.error_client_no_account,
        ) : Client(
            message,
            message,
            displayMessageId
        )

        /**
         * data has no default and follows defaulted parameters, so it must be passed by name
         * unless every earlier argument is given; it also takes part in equals and hashCode.
         */
        data class NotValidFormData(
            override val message: String = "Not valid form data",
            override val code: String = "",
            @StringRes override val displayMessageId: Int = R.string.error_client_not_valid_form_data,
            val data: FormDraftResponse,
        ) : Client(
            message,
            message,
            displayMessageId
        )
    }

    /**
     * Unlike Client, Server accepts a cause and forwards it to the root, so the exception chain
     * can keep the underlying failure.
     */
    sealed class Server(
        override val code: String,
        override val message: String,
        @StringRes override val displayMessageId: Int,
        groups: ErrorGroups = ErrorGroups(),
        cause: Throwable? = null,
    ) : ErrorMessage(
        message,
        message,
        displayMessageId,
        groups,
        cause
    ) {

        /**
         * Overriding cause with a constructor field makes Throwable.cause return this value
         * directly; the same value is also passed up to the root.
         */
        data class InternalServerError(
            override val code: String = "",
            override val message: String = "Server returned invalid data",
            @StringRes override val displayMessageId: Int = R.string.error_server_bad_respose,
            override val cause: Throwable? = null,
        ) : Server(
            message,
            message,
            displayMessageId,
            cause = cause
        )

        data class BadServerResponse(
            override val code: String = "",
            override val message: String = "Server returned invalid data",
            @StringRes override val displayMessageId: Int = R.string.error_server_bad_respose,
            override val cause: Throwable? = null,
        ) : Server(
            message,
            message,
            displayMessageId,
            cause = cause
        )

        /**
         * The only leaf with a non-empty default code; it reuses the bad-response message and
         * string, so only its type or code sets it apart.
         */
        data class LibraryVersionDeprecated(
            override val code: String = "CriticalVersionForbidden",
            override val message: String = "Server returned invalid data",
            @StringRes override val displayMessageId: Int = R.string.error_server_bad_respose,
        ) : Server(
            message,
            message,
            displayMessageId
        )
    }

    /**
     * Tagged ErrorGroup.Display, as are NoInternetException and Undefined. The wrapped throwable
     * is held in originalException and is not passed to the root as its cause.
     */
    data class IOException(
        override val code: String,
        override val message: String = "",
        @StringRes override val displayMessageId: Int = R.string.error_io_exception,
        val originalException: Throwable? = null
    ) : ErrorMessage(
        message,
        message,
        displayMessageId,
        ErrorGroups(ErrorGroup.Display)
    )

    /**
     * Shares error_io_exception with IOException, so users see the same text; message defaults to
     * a connectivity hint and code must be given.
     */
    data class NoInternetException(
        override val code: String,
        override val message: String = "No connection to the server, check your internet connection",
        @StringRes override val displayMessageId: Int = R.string.error_io_exception,
        val originalException: Throwable? = null
    ) : ErrorMessage(
        message,
        message,
        displayMessageId,
        ErrorGroups(ErrorGroup.Display)
    )

    /**
     * Every field has a default, so Undefined() builds a fallback error with an empty code and
     * message.
     */
    data class Undefined(
        override val code: String = "",
        override val message: String = "",
        @StringRes override val displayMessageId: Int = R.string.error_undefined,
    ) : ErrorMessage(
        message,
        message,
        displayMessageId,
        ErrorGroups(ErrorGroup.Display)
    )

}
