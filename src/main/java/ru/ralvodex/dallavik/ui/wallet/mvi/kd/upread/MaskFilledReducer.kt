/*
 * Moves focus to the field named as next after a filled mask. Each text field and each inner radio
 * field gets a fresh one-shot focus event if its id matches, and null otherwise, so any earlier
 * focus is dropped. As a side effect, the key of the matched field is written into the shared ref.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread

import kotlin.jvm.internal.Ref

import ru.ralvodex.dallavik.ui.core.utils.SingleEvent

/**
 * Requests focus for the field that follows a filled mask and stores the key of that field in [ref].
 */
internal class MaskFilledReducer(private val filled: ScreenAction.MaskFilled, private val ref: Ref.ObjectRef<Long?>) : (UpReadScreen.PageState) -> UpReadScreen.PageState {

    override fun invoke(state: UpReadScreen.PageState): UpReadScreen.PageState {
        val groups = state.groups
        val newGroups = groups.mapValues { (_, group) ->
            val newFields = group.fields.mapValues { (_, field) ->
                when (field) {
                    is UpReadScreen.Field.TextField -> {
                        val focused = (field.id == filled.nextFieldId).let { if (it) SingleEvent(Unit) else null }
                        // The key is the hash of the field id's string form, widened to Long. If
                        // several fields match, the last one visited wins, and the ref keeps its
                        // old value when none match.
                        if (focused != null) ref.element = field.id.toString().hashCode().toLong()
                        field.copy(focus = focused)
                    }
                    is UpReadScreen.Field.RadioGroupField -> {
                        field.copy(fields = field.fields.map {
                            val focused = (it.id == filled.nextFieldId).let { if (it) SingleEvent(Unit) else null }
                            // Inner radio fields are keyed by the hash of the group id and the
                            // inner id joined as text; for example, group 3 and inner field 7 hash
                            // the string "37".
                            if (focused != null) ref.element = "${field.id}${it.id}".hashCode().toLong()
                            it.copy(focus = focused)
                        })
                    }
                    else -> field
                }
            }
            group.copy(fields = newFields)
        }
        return state.copy(groups = newGroups)
    }
}
