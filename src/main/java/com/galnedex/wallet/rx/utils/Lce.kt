/*
 * Immutable snapshot of a load: whether it is running, its content and its error. The flags are
 * computed once when the object is built. Each if helper runs its block only when its condition
 * holds and returns the same instance, so calls can be chained.
 */
package com.galnedex.wallet.rx.utils

data class Lce<out T>(
    val isLoading: Boolean = false,
    val content: T? = null,
    val error: Throwable? = null
) {

    val notLoading: Boolean = !isLoading

    val hasError: Boolean = error != null

    val hasContent: Boolean = content != null

    /**
     * Throws NullPointerException when content is null, so check hasContent first.
     */
    val requiredContent: T
        get() = content!!

    val requiredError: Throwable
        get() = error!!

    fun ifLoading(block: Lce<T>.() -> Unit): Lce<T> = this.apply {
        if (isLoading) this.block()
    }

    fun ifContent(block: Lce<T>.() -> Unit): Lce<T> = this.apply {
        if (hasContent) this.block()
    }

    fun ifError(block: Lce<T>.() -> Unit): Lce<T> = this.apply {
        if (hasError) this.block()
    }

    /**
     * A state with neither content nor error, such as Lce(), does not count as done.
     */
    fun ifDone(block: Lce<T>.() -> Unit): Lce<T> = this.apply {
        if (notLoading && (hasContent || hasError)) this.block()
    }

    override fun toString(): String {
        val loadingString = if (isLoading) "loading; " else "not loading; "
        val contentString = if (hasContent) "with content; " else "no content; "
        val errorString = if (hasError) "with ${error?.javaClass?.simpleName}; " else "no error; "
        return loadingString + contentString + errorString
    }

    /**
     * Keeps the current loading flag and error but replaces the content with the given value.
     */
    fun <X> mapContent(content: X): Lce<X> = Lce(isLoading, content, error)

    companion object {

        fun <T> loading() = Lce<T>(isLoading = true)

        fun <T> asContent(content: T) = Lce<T>(content = content)

        fun <T> asError(error: Throwable) = Lce<T>(error = error)
    }
}
