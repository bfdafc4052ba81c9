package ru.ralvodex.dallavik.ui.card.mvi.bonuses

import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.core.mappers.error.toUiErrorModel

/**
 * Turns the model's Throwable into the text shown to the user. Errors the mapper does not know
 * become R.string.unknown_error, the text the presenter checks to open the full error step
 * instead of a snack.
 */
internal fun <Content> LceStateGeneric<Content, Throwable>.mapErrorMessage(
    resourceReader: ResourceReader
): LceStateGeneric<Content, String> =
    LceStateGeneric(
        isLoading = isLoading,
        content = content,
        error = error?.toUiErrorModel(resourceReader, R.string.unknown_error)
    )
