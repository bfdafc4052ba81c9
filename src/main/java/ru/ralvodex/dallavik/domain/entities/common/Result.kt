/*
 * Sealed outcome: Success holds data, while Error holds the throwable plus optional data.
 */
package ru.ralvodex.dallavik.domain.entities.common

sealed class Result<T> {
    data class Success<T>(val data: T) : Result<T>()
    data class Error<T>(val data: T?, val t: Throwable): Result<T>()
}
