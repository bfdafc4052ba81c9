package ru.ralvodex.dallavik.ui.card.mvi.card

import ru.ralvodex.dallavik.domain.entities.wallet.FormStatus
import ru.ralvodex.dallavik.domain.entities.wallet.Snack

/**
 * Equality is by field values; formStatus, params and snacks may be null.
 */
data class ConfirmStateNewFlow(
    val formStatus: FormStatus?,
    val params: String?,
    val pinExistsState: Int,
    val snacks: List<Snack>?
) : ScreenAction()
