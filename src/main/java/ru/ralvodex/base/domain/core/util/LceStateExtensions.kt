package ru.ralvodex.base.domain.core.util

import ru.ralvodex.base.domain.entities.LceStateGeneric

/**
 * Function for situation, when we want to do some action on Content state of LCE.
 * If state is not Content type - nothing happened
 */
inline fun <Content, Error>
    LceStateGeneric<out Content, out Error>.doOnContent(
        action: (LceStateGeneric<out Content, out Error>) -> Unit
): LceStateGeneric<Content, Error> {
    if (isContent) action(this)
    // The same instance is returned so calls can chain.
    return this
}

/**
 * Function for situation, when we want to do some action on Error state of LCE.
 * If state is not Error type - nothing happened
 */
inline fun <Content, Error>
    LceStateGeneric<out Content, out Error>.doOnError(
        action: (LceStateGeneric<out Content, out Error>) -> Unit
): LceStateGeneric<Content, Error> {
    if (isError) action(this)
    return this
}

inline fun <Content1, Content2, Error>
    LceStateGeneric<out Content1, out Error>.mapContent(
        mapper: (Content1) -> Content2
): LceStateGeneric<Content2, Error> {
    // Null content skips the mapper and stays null; isLoading and error carry over unchanged.
    val mapContent = content?.let(mapper)
    return LceStateGeneric(
        isLoading = isLoading,
        content = mapContent,
        error = error
    )
}

inline fun <Content, Error1, Error2>
    LceStateGeneric<out Content, out Error1>.mapError(
        mapper: (Error1) -> Error2
): LceStateGeneric<Content, Error2> {
    // Null error skips the mapper; content and isLoading carry over.
    val mapError = error?.let(mapper)
    return LceStateGeneric(
        isLoading = isLoading,
        content = content,
        error = mapError
    )
}

/** @param otherState represents state if current is not Content */
fun <Content, Error>
    LceStateGeneric<out Content, out Error>.replaceNullContent(
        otherState: LceStateGeneric<out Content, out Error>?
): LceStateGeneric<Content, Error> = if (!isContent) {
    // Keeps its own loading flag and error but takes otherState's content; a null otherState gives
    // null content.
    LceStateGeneric(isLoading, otherState?.content, error)
} else this
