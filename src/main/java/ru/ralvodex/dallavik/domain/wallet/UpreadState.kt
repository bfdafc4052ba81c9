/*
 * Holds one snapshot of the wallet form flow: a nullable LceStateGeneric for each operation, each
 * with Throwable as its error type.
 */
package ru.ralvodex.dallavik.domain.wallet

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.wallet.forms.Form
import ru.ralvodex.dallavik.domain.entities.wallet.forms.FormDraft
import ru.ralvodex.dallavik.domain.entities.wallet.forms.Suggestions

/**
 * Every field defaults to null, so UpreadState() starts empty and copy can change single fields.
 */
data class UpreadState(
    val form: LceStateGeneric<Form, Throwable>? = null,
    val formDraft: LceStateGeneric<FormDraft, Throwable>? = null,
    val requestIdAndVersion: LceStateGeneric<Pair<Int, Int>, Throwable>? = null,
    val statusRequest: StatusRequest? = null,
    val suggestionState: LceStateGeneric<Suggestions, Throwable>? = null,
    val previousVersion: Int? = null
)
