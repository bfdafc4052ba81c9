/*
 * Exception that carries the nullable message passed to its constructor.
 */
package ru.ralvodex.dallavik.repository.authentication

class NetworkException(override val message: String?) : Exception()
