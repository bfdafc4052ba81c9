/*
 * Turns one form screen state into Epoxy models and sends every user action into a shared relay as
 * a pair of an event code and a payload. buildModels adds a header, an optional paging bar, the
 * text and input models of the page whose pageNum matches currentPage, and a confirm button
 * between two spacers. The private create* helpers each add a spacer followed by one or more
 * models for a single field. The relay is the only channel out: listeners set on the models push
 * codes such as 1002, 1003, 1004, 1005, 1012, 1013 and 1014.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list

import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import com.airbnb.epoxy.Typed3EpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.dallavik.ui.core.items.BlankSpaceModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.UpReadScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.entities.Suggestion
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.model.ConfirmButtonModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.model.InputTextMaskModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.model.InputTextModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.model.PagingIndicatorModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.model.RadioInputTextModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.model.SimpleTextModelViewModel_

/**
 * The relay is fed only from model listeners, so events arrive only after a build has bound those
 * models to views.
 */
class UpReadEpoxyController(
    // события списка: пара (код события, данные события)
    private val eventRelay: PublishRelay<Pair<Int, Any>>
) : Typed3EpoxyController<UpReadScreen.ListState?, Boolean, Boolean>() {

    /**
     * The three typed arguments are the list state, the formSendToCommit flag for the button, and
     * isLoading, which hides the button.
     */
    public override fun buildModels(data: UpReadScreen.ListState?, formSendToCommit: Boolean, isLoading: Boolean) {
        // With no state, the method returns before adding anything, so this build produces no
        // models.
        data ?: return

        // Заголовок
        val titleVM = SimpleTextModelViewModel_()
        // Fixed string ids such as this one stay the same on every rebuild, so Epoxy can match the
        // header model between builds.
        titleVM.id("title_form")
        titleVM.appearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H26)
        titleVM.content(data.title ?: "")
        // The listener calls performClick and then returns true, so it consumes the touch while
        // still reporting a click. It then emits code 1014 with Unit; the spacers and text models
        // below use the same pattern.
        titleVM.touchListener { view, _ -> view.performClick(); eventRelay.accept(1014 to Unit); true }
        titleVM.isSingleLine(false)
        add(titleVM)

        // пейджинг
        if (data.pagingIndicator.isVisible) {
            val pagingVM = PagingIndicatorModelViewModel_()
            pagingVM.id("paging_form")
            // If visible but without content, the paging model is added with only its id and
            // default values.
            data.pagingIndicator.content?.also {
                pagingVM.title(it.title)
                pagingVM.progress(it.currentPage)
                pagingVM.maxProgress(it.pageSize)
                pagingVM.topPaddingRes(R.dimen.dp16)
                pagingVM.bottomPaddingRes(R.dimen.dp12)
            }
            add(pagingVM)
        }

        // поля выбора
        val page = data.pages.find { it.pageNum == data.currentPage }
        page?.let { createTextField(it.description) }
        // The entries are destructured and their keys ignored, so the order of models follows the
        // collection's iteration order.
        page?.groups?.forEach { (_, group) ->
            createTextField(group.title)
            createTextField(group.description)
            group.fields.forEach { (_, field) ->
                when(field) {
                    is UpReadScreen.Field.TextField -> createInputField(field)
                    is UpReadScreen.Field.RadioGroupField -> createRadioGroupField(field)
                    is UpReadScreen.Field.DateField -> createDateField(field)
                    else -> {}
                }
            }
        }

        // сама кнопка
        add(BlankSpaceModelViewModel_().id("spacing_confirm_button1").also {
            it.heightResId(R.dimen.dp16)
            it.touchListener { view, _ -> view.performClick(); eventRelay.accept(1014 to Unit); true }
        })
        // The button is added even while loading and only hidden, so the positions of the models
        // around it do not change.
        add(ConfirmButtonModelViewModel_()
            .id("confirm_button")
            .isVisible(!isLoading)
            .clickListener(View.OnClickListener { eventRelay.accept(1005 to Unit) })
            .title(page?.buttonTitle)
            .formSendToCommit(formSendToCommit)
        )
        add(BlankSpaceModelViewModel_().also {
            it.id("spacing_confirm_button2")
            it.heightResId(R.dimen.dp16)
            it.touchListener { view, _ -> view.performClick(); eventRelay.accept(1014 to Unit); true }
        })
    }

    /**
     * A text whose value is null adds nothing, not even its spacer. Types other than Title and
     * Description are skipped too.
     */
    private fun createTextField(textField: UpReadScreen.Field.Text) {
        textField.value?.also { _ ->
            when(textField.type) {
                UpReadScreen.Field.Text.TextType.Title -> createTitle(this, textField)
                UpReadScreen.Field.Text.TextType.Description -> createDescription(this, textField)
                else -> {}
            }
        }
    }

    /**
     * Each id joins a type prefix with text.id, so a title and a description with the same id do
     * not clash; two titles with the same id would.
     */
    private fun createTitle(
        controller: UpReadEpoxyController,
        text: UpReadScreen.Field.Text
    ) {
        // всем textField крайне желательно гарантировать уникальность по ID
        controller.add(BlankSpaceModelViewModel_()
            .id("spacing_textField_Title_${text.id}")
            .heightResId(R.dimen.dp24)
            .touchListener { view, _ -> view.performClick(); controller.eventRelay.accept(1014 to Unit); true }
        )
        controller.add(SimpleTextModelViewModel_()
            .id("textField_Title_${text.id}")
            .appearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H16)
            .content(text.value ?: "")
            .bottomPaddingRes(R.dimen.dp8)
            .touchListener { view, _ -> view.performClick(); controller.eventRelay.accept(1014 to Unit); true }
            .isSingleLine(false)
        )
    }

    /**
     * Same layout as a title, with a narrower spacer, secondary text style and a fixed line height
     * instead of bottom padding.
     */
    private fun createDescription(
        controller: UpReadEpoxyController,
        text: UpReadScreen.Field.Text
    ) {
        controller.add(BlankSpaceModelViewModel_()
            .id("spacing_textField_Description_${text.id}")
            .heightResId(R.dimen.dp8)
            .touchListener { view, _ -> view.performClick(); controller.eventRelay.accept(1014 to Unit); true }
        )
        controller.add(SimpleTextModelViewModel_()
            .id("textField_Description_${text.id}")
            .appearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H15_Secondary)
            .content(text.value ?: "")
            .lineHeightRes(R.dimen.dp24)
            .touchListener { view, _ -> view.performClick(); controller.eventRelay.accept(1014 to Unit); true }
            .isSingleLine(false)
        )
    }

    /**
     * A date field uses the plain input model, with no mask, suggestions or focus flag. Its 1002
     * payload carries null in the middle and its 1003 payload carries false.
     */
    private fun createDateField(field: UpReadScreen.Field.DateField) {
        add(BlankSpaceModelViewModel_()
            .id("spacing_dateField_${field.id}")
            .heightResId(R.dimen.dp12)
            .touchListener { view, event -> onDateFieldTouch(this, view, event) }
        )
        // The id is the hash of field.id's string form, so it stays stable across rebuilds while
        // field.id does not change.
        add(InputTextModelViewModel_()
            .id(field.id.toString().hashCode())
            .hintText(field.hint ?: "")
            .inputType(field.inputType)
            .text(field.value)
            .inputEnabled(true)
            .error(field.error)
            .textChangedListener { text -> eventRelay.accept(1002 to Triple(field.id, null, text)) }
            .focusChangeListener { _, hasFocus -> eventRelay.accept(1003 to Triple(field.id, false, hasFocus)) }
        )

    }

    /**
     * Returns Unit, so the touch lambdas that call it add true themselves to consume the event.
     */
    private fun onInputFieldTouch(controller: UpReadEpoxyController, view: View) {
        view.performClick()
        controller.eventRelay.accept(1014 to Unit)
    }

    private fun createInputField(field: UpReadScreen.Field.TextField) {
        add(BlankSpaceModelViewModel_()
            .id("spacing_inputField_${field.id}")
            .heightResId(R.dimen.dp12)
            .touchListener { view, _ -> onInputFieldTouch(this, view); true }
        )
        // also returns the non-null mask, so the elvis branch adds the plain input only when
        // field.mask is null; exactly one of the two input models is added.
        field.mask?.also {
            add(InputTextMaskModelViewModel_()
                .id(field.id.toString().hashCode())
                .hintText(field.hint ?: "")
                .text(field.value)
                .mask(field.mask)
                .inputEnabled(true)
                .hasSuggestions(field.hasSuggestions)
                .suggestions(field.suggestions?.to { suggestion: Suggestion -> eventRelay.accept(1013 to (field.id to suggestion)) })
                .error(field.error)
                .focused(field.focus?.getValue().isNotNull())
                .maskFilledListener { eventRelay.accept(1012 to (field.id to field.nextFieldId)) }
                .textChangedListener { text -> eventRelay.accept(1002 to Triple(field.id, null, text)) }
                .focusChangeListener { _, hasFocus -> eventRelay.accept(1003 to Triple(field.id, field.hasSuggestions, hasFocus)) }
            )
        } ?: add(InputTextModelViewModel_()
            .id(field.id.toString().hashCode())
            .hintText(field.hint ?: "")
            .text(field.value)
            .maxLength(field.maxLength)
            .inputType(field.inputType)
            .inputEnabled(true)
            .hasSuggestions(field.hasSuggestions)
            .suggestions(field.suggestions?.to { suggestion: Suggestion -> eventRelay.accept(1013 to (field.id to suggestion)) })
            .focused(field.focus?.getValue().isNotNull())
            .error(field.error)
            .textChangedListener { text -> eventRelay.accept(1002 to Triple(field.id, null, text)) }
            .focusChangeListener { _, hasFocus -> eventRelay.accept(1003 to Triple(field.id, field.hasSuggestions, hasFocus)) }
        )
    }

    /**
     * Each option adds a radio model. The spacer and the text input are added only when both
     * inputType and operation are non-null.
     */
    private fun createRadioGroupField(radioGroupField: UpReadScreen.Field.RadioGroupField) {
        radioGroupField.fields.forEach { radioField ->

            if (radioField.inputType != null && radioField.operation != null) {
                add(BlankSpaceModelViewModel_()
                    .id("spacing_radioGroupField_${radioField.id}")
                    .heightResId(R.dimen.dp24)
                    .touchListener { view, _ -> onInputFieldTouch(this, view); true }
                )
            }

            add(RadioInputTextModelViewModel_()
                .id("".plus(radioGroupField.id).plus(radioField.choiceId).hashCode())
                .buttonChecked(radioField.isSelected)
                .content(radioField.placeholder)
                .checkedChangeListener(CompoundButton.OnCheckedChangeListener { _, checked ->
                    eventRelay.accept(1004 to Triple(radioGroupField.id, radioField.id, checked))
                })
            )

            // The same check as the spacer above, so an option gets either both the spacer and the
            // input or neither.
            if (radioField.inputType != null && radioField.operation != null) {
                // Elvis as in createInputField. Note that the masked variant shows valueUi while
                // the plain variant shows value.
                radioField.mask?.also {
                    add(InputTextMaskModelViewModel_()
                        .id("".plus(radioField.id).plus(radioGroupField.id).hashCode())
                        .hintText(radioField.hint ?: "")
                        .text(radioField.valueUi)
                        .inputEnabled(true)
                        .mask(radioField.mask)
                        .error(radioField.error)
                        .hasSuggestions(radioField.hasSuggestions)
                        .suggestions(radioField.suggestions?.to { suggestion: Suggestion -> eventRelay.accept(1013 to (radioField.id to suggestion)) })
                        .focused(radioField.focus?.getValue().isNotNull())
                        .maskFilledListener { eventRelay.accept(1012 to (radioField.id to radioField.nextFieldId)) }
                        .textChangedListener { text ->
                            eventRelay.accept(1004 to Triple(radioGroupField.id, radioField.id, true))
                            // Typing first emits 1004 with true and then 1002, so the option is
                            // reported as selected before its text. Unlike plain fields, the
                            // middle of the 1002 payload here is the radio id instead of null.
                            eventRelay.accept(1002 to Triple(radioGroupField.id, radioField.id, text))
                        }
                        .focusChangeListener { _, hasFocus -> eventRelay.accept(1003 to Triple(radioGroupField.id, radioField.hasSuggestions, hasFocus)) }
                    )
                } ?: add(InputTextModelViewModel_()
                    .id("".plus(radioField.id).plus(radioGroupField.id).hashCode())
                    .hintText(radioField.hint ?: "")
                    .text(radioField.value)
                    .inputType(radioField.inputType)
                    .inputEnabled(true)
                    .hasSuggestions(radioField.hasSuggestions)
                    .suggestions(radioField.suggestions?.to { suggestion: Suggestion -> eventRelay.accept(1013 to (radioField.id to suggestion)) })
                    .maxLength(radioField.maxLength)
                    .error(radioField.error)
                    .focused(radioField.focus?.getValue().isNotNull())
                    .textChangedListener { text ->
                        eventRelay.accept(1004 to Triple(radioGroupField.id, radioField.id, true))
                        // Same two-event order as the masked variant: selection first, then text.
                        eventRelay.accept(1002 to Triple(radioGroupField.id, radioField.id, text))
                    }
                    .focusChangeListener { _, hasFocus -> eventRelay.accept(1003 to Triple(radioGroupField.id, radioField.hasSuggestions, hasFocus)) }
                )
            }
        }
    }

    companion object {

        /**
         * Being in the companion object, it has no instance, so it reaches the relay through the
         * controller passed in. It returns true to consume the touch.
         */
        private fun onDateFieldTouch(controller: UpReadEpoxyController, view: View, event: MotionEvent): Boolean {
            view.performClick()
            controller.eventRelay.accept(1014 to Unit)
            return true
        }
    }
}
