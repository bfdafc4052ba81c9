/*
 * Defines the closed set of actions for a wallet form screen. Some actions carry an asynchronous
 * result wrapped in LceStateGeneric with a String second type argument; the others record user
 * input such as text edits, focus changes, radio selections, suggestion picks and button presses.
 * Because the class is sealed, a `when` over ScreenAction can be exhaustive, so every new subclass
 * must be handled there.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.domain.entities.wallet.forms.Form
import ru.ralvodex.dallavik.domain.entities.wallet.forms.FormDraft
import ru.ralvodex.dallavik.domain.entities.wallet.forms.Suggestions
import ru.ralvodex.dallavik.domain.wallet.StatusRequest
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.entities.Suggestion

sealed class ScreenAction{
    data class GetFormFields(val state: LceStateGeneric<WalletAccountResult, String>) : ScreenAction()
    data class UpdateForm(val state: LceStateGeneric<Form, String>) : ScreenAction()
    data class UpdateListState(val state: LceStateGeneric<FormDraft, String>) : ScreenAction()
    data class SendCommitForm(val state: LceStateGeneric<Pair<Int, Int>, String>) : ScreenAction()

    /**
     * nextFieldId is nullable, so any handler has to cope with a filled field that has no next
     * field id.
     */
    data class MaskFilled(val fieldId: Int, val nextFieldId: Int?): ScreenAction()
    data class UpdateSuggestionState(val suggestionState: LceStateGeneric<Suggestions, String>) : ScreenAction()
    data class  OpenErrorPage(val positionField: Long, val pageNumberFirstError: Int): ScreenAction()

    data class CheckBiometryMandatory(val route: SparRoute) : ScreenAction()
    /**
     * Parameterless actions are singleton objects, so they are compared by identity, while the
     * data classes compare equal whenever all their properties match.
     */
    object  RetryGetForm: ScreenAction()
    object  WriteToSupportButton: ScreenAction()
    object OtherFieldClicked : ScreenAction()
    /**
     * Carries the same field identifiers as TextChanged, including the nullable radio group field
     * id.
     */
    data class GetFormSuggestion(val fieldId: Int, val fieldIdInRadioGroup: Int?, val text: String) : ScreenAction()
    data class ClearFocus(val clearFocus: Boolean): ScreenAction()
    data class UpdateStatusRequest(val statusRequest: StatusRequest): ScreenAction()


    data class FocusChanged(val fieldId: Int, val hasSuggestion: Boolean, val  isFocused: Boolean) : ScreenAction()
    data class TextChanged(val fieldId: Int,val fieldIdInRadioGroup: Int?, val text: String) : ScreenAction()
    data class RadioButtonSelected(val radioGroupId: Int, val radioFieldId: Int, val isSelected: Boolean) : ScreenAction()




    object NextButtonClicked : ScreenAction()
    object  DateFieldDismiss: ScreenAction()
    /**
     * parameters may be null, so any code that reads it must allow for a missing value.
     */
    data class  InitDataRequest(val parameters: String?) : ScreenAction()
    object HideKeyboardDismiss : ScreenAction()
    data class BiometricOk(val nextRoute: SparRoute): ScreenAction()
    data class SuggestionSelected(val fieldId: Int, val suggestion: Suggestion): ScreenAction()
    object Skip : ScreenAction()
    object BackPressed : ScreenAction()
}
