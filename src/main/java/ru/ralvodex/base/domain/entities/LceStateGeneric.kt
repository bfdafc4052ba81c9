/*
 * Holds a loading, content or error state that can keep earlier content across transitions; the
 * factories build each state, and the accessors check which state holds before they return a
 * value.
 */
package ru.ralvodex.base.domain.entities

data class LceStateGeneric<out Content, out Error>(
    val isLoading: Boolean,
    val content: Content?,
    val error: Error?
) {

    companion object {

        /**
         * Keeps oldContent while loading; error is null here, so isContent is false.
         */
        fun <Content> Loading(oldContent: Content? = null): LceStateGeneric<Content, Nothing> =
            LceStateGeneric(isLoading = true, content = oldContent, error = null)

        fun <C> Content(content: C): LceStateGeneric<C, Nothing> =
            LceStateGeneric(isLoading = false, content = content, error = null)

        fun <Content, Error> Error(
            error: Error,
            oldContent: Content? = null
        ): LceStateGeneric<Content, Error> =
            LceStateGeneric(isLoading = false, content = oldContent, error = error)
    }

    /**
     * True whenever the state is neither loading nor failed, but content may still be null, so
     * asContent can throw even when this is true.
     */
    val isContent: Boolean
        get() = !isLoading && error == null

    /**
     * True even while loading, yet asError throws in that case, so check isLoading first.
     */
    val isError: Boolean
        get() = error != null

    fun asContent(): Content {
        if (isLoading) throw IllegalStateException("expected content state, but isLoading=true")
        else if (error != null) throw IllegalStateException("expected content state, but error != null")
        else if (content == null) throw IllegalStateException("expected content state, but content is null")
        return content
    }

    fun asError(): Error {
        // Loading takes precedence: a state built with both isLoading and an error throws here.
        if (isLoading) throw IllegalStateException("expected content state, but isLoading=true")
        else if (error == null) throw IllegalStateException("expected error state, but error is null")
        return error
    }
}
