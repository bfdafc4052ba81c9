/*
 * Sorts network failures into a sealed RuntimeException hierarchy: connectivity errors wrap a
 * cause and reuse its message, while server errors carry a description that becomes the exception
 * message.
 */
package ru.ralvodex.dallavik.domain.entities.errors.network

sealed class NetworkError(message: String?, cause: Throwable?) : RuntimeException(message, cause) {

    sealed class ConnectivityError(message: String?, cause: Throwable?) : NetworkError(message, cause) {
        /**
         * The message is taken from the wrapped cause, so it is null when the cause has none.
         */
        class TimeOut(cause: Throwable) : ConnectivityError(cause.message, cause)
        class NoConnection(cause: Throwable) : ConnectivityError(cause.message, cause)
        class SSLError(cause: Throwable) : ConnectivityError(cause.message, cause)
    }

    sealed class ServerError(
            val description: String,
            causeException: Throwable?
    ) : NetworkError(description, causeException) {

        class Unknown(
                statusMessage: String,
                causeException: Throwable?
        ) : ServerError(statusMessage, causeException)

        class BadRequest(
                val errorCode: String,
                description: String,
                causeException: Throwable?
        ) : ServerError(description, causeException)

        /**
         * The message prefers userMessage: a null userMessage gives description, otherwise
         * userMessage, which then also becomes the inherited description.
         */
        class InvalidFavouriteVersion(
            description: String,
            val userMessage: String?,
            causeException: Throwable?
        ): ServerError(userMessage ?: description, causeException)
    }
}
