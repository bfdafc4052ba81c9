/*
 * Adapts LceStateGeneric values for the UI. One helper filters an Rx stream down to its content.
 * Two converters keep the loading flag and content but replace the Throwable error with display
 * text. They differ only in which reader and error mapper they use.
 */
package ru.ralvodex.dallavik.ui.core.utils

import androidx.annotation.StringRes
import io.reactivex.Observable
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.mappers.error.toUiCommonErrorModel
import ru.ralvodex.dallavik.ui.core.mappers.error.toUiErrorModel

/**
 * States with null content, such as loading or error states, are dropped, so asContent runs only
 * on states that carry content.
 */
fun <T : Any> Observable<LceStateGeneric<T, Throwable>>.contentOnly(): Observable<T> {
    return this
            .filter { it.content != null }
            .map { it.asContent() }
}

/**
 * A null error stays null. A non-null error is passed to toUiErrorModel together with the fallback
 * text resource.
 */
fun <Content> LceStateGeneric<Content, Throwable?>.toLceStateUi(
    resourceReader: ResourceReader,
    @StringRes fallbackErrorText: Int = R.string.ui_error_mapper_unknown_error
): LceStateGeneric<Content, String> =
    LceStateGeneric(isLoading, content, error?.toUiErrorModel(resourceReader, fallbackErrorText))

/**
 * Uses a DynamicResourceReader and the common error mapper, and takes no fallback text.
 */
fun <Content> LceStateGeneric<Content, Throwable?>.toLceStateUiError(
    dynamicResourceReader: DynamicResourceReader
): LceStateGeneric<Content, String> =
        LceStateGeneric(isLoading, content, error?.toUiCommonErrorModel(dynamicResourceReader))
