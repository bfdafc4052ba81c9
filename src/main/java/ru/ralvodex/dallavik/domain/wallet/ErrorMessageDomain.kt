/*
 * Wraps a throwable as a Client or Other domain error, which is itself a Throwable and keeps the
 * message.
 */
package ru.ralvodex.dallavik.domain.wallet

/**
 * The base constructor's throwable is only a parameter; only the subclasses keep it as a property.
 */
sealed class ErrorMessageDomain(
    throwable: Throwable,
    override val message: String?
) : Throwable() {
    data class Client(
        val throwable: Throwable,
        override val message: String?
    ) : ErrorMessageDomain(throwable, message)

    data class Other(
        val throwable: Throwable,
        override val message: String?
    ) : ErrorMessageDomain(throwable, message)
}
