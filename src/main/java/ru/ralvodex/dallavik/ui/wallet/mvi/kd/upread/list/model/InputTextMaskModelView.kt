/*
 * Epoxy sets this view's props and then calls setup; clear runs when the view is recycled and
 * undoes the mask, focus listener and padding. init inflates view_input_text_model into this view
 * and puts a code-built TextInputEditText inside the TextInputLayout, where setSuggestions can
 * also add a list. setMask routes typing to the text and mask-filled callbacks. setText writes
 * model text with settingText raised, so the write is not echoed back. Padding tracks whether the
 * field is empty.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.model

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.OnViewRecycled
import com.airbnb.epoxy.TextProp
import com.google.android.material.textfield.TextInputEditText
import com.redmadrobot.inputmask.MaskedTextChangedListener
import inputmask.InputMaskFocusListener

import kotlin.jvm.JvmOverloads

import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ViewInputTextModelBinding
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.entities.Suggestion

/**
 * Form input whose text is formatted by a mask as it is typed (phone, passport number...). The
 * listener gets the value without the mask's fixed characters; a completely filled mask is
 * reported through the mask-filled listener so the form can move focus to the next field.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class InputTextMaskModelView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleInt: Int = 0
) : LinearLayout(context, attributeSet, defStyleInt) {

    internal val binding: ViewInputTextModelBinding
    internal val editText: TextInputEditText

    /**
     * Removal needs the same instance, so it is kept for setMask and clear.
     */
    private var maskListener: MaskedTextChangedListener? = null
    /**
     * Together with maskListener, lets setMask skip the rebuild when the same mask arrives again.
     */
    private var mask: String? = null
    private var textChangedListener: ((String) -> Unit)? = null
    private var maskFilledListener: (() -> Unit)? = null
    /**
     * Not called in this class; setup hands this view to InputMaskFocusListener.
     */
    internal var focusChangeListener: View.OnFocusChangeListener? = null
    // Set while the model writes text into the field, so the write is not reported back as input.
    private var settingText = false

    private var suggestionsView: EpoxyRecyclerView? = null
    internal var hasSuggestions = false
    /**
     * verticalPadding goes to the bottom of textInputLayout when the field is empty and to the top
     * when it holds text.
     */
    internal val verticalPadding = resources.getDimensionPixelSize(R.dimen.dp8)
    internal val horizontalPadding = resources.getDimensionPixelSize(R.dimen.dp16)

    init {
        orientation = VERTICAL
        binding = ViewInputTextModelBinding.inflate(LayoutInflater.from(context), this)
        editText = TextInputEditText(context).apply {
            id = View.generateViewId()
            setTextAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H15)
            // The outline comes from textInputLayout's background, which setError swaps.
            background = null
            isFocusableInTouchMode = true
            isFocusable = true
            inputType = InputType.TYPE_CLASS_TEXT
        }
        // TextInputLayout takes an added EditText as its input field, so its hint applies to
        // editText.
        binding.textInputLayout.addView(editText)
    }

    @OnViewRecycled
    fun clear() {
        // Dropping the listener and the mask forces the next setMask to install a fresh listener,
        // even for the same mask.
        maskListener?.let { editText.removeTextChangedListener(it) }
        maskListener = null
        mask = null
        editText.onFocusChangeListener = null
        binding.textInputLayout.setPadding(horizontalPadding, 0, horizontalPadding, verticalPadding)
    }

    @ModelProp
    fun setMask(mask: String) {
        if (this.mask == mask && maskListener != null) return
        // The old listener is removed first; otherwise two listeners would both format the same
        // text.
        maskListener?.let { editText.removeTextChangedListener(it) }
        this.mask = mask
        // The library calls back with whether the mask is complete, the value without fixed
        // characters, and the shown text. For mask [00]-[00] and typed 1234, these are true, 1234
        // and 12-34.
        maskListener = MaskedTextChangedListener(mask, editText, object : MaskedTextChangedListener.ValueListener {
            override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {
                // Only the user's typing is reported: text set from the model, or changes while
                // the field has no focus, stay silent.
                if (settingText || !editText.hasFocus()) return
                textChangedListener?.invoke(extractedValue)
                // Runs after the text callback, so the value is delivered before the mask-filled
                // signal.
                if (maskFilled) maskFilledListener?.invoke()
            }
        }).also { editText.addTextChangedListener(it) }
    }

    @ModelProp
    fun setError(error: String?) {
        binding.textInputLayout.setBackgroundResource(
            if (error.isNotNull())
                R.drawable.bg_rectangle_corners_12dp_error
            else
                R.drawable.bg_rectangle_corners_12dp_light
        )
        binding.errorView.isVisible = error.isNotNull()
        binding.errorView.text = error
    }

    @ModelProp
    fun setHintText(hint: String) {
        binding.textInputLayout.hint = hint
    }

    @ModelProp
    fun setInputEnabled(isInputEnabled: Boolean) {
        editText.isEnabled = isInputEnabled
    }

    @ModelProp
    fun setFocused(focused: Boolean?) {
        if (focused == true) {
            // post queues the request on the view's message queue, so it runs after this binding
            // pass; false or null does not clear focus.
            editText.post { editText.requestFocus() }
        }
    }

    @ModelProp
    fun setHasSuggestions(viewHasSuggestion: Boolean?) {
        this.hasSuggestions = viewHasSuggestion ?: false
    }

    @ModelProp
    fun setSuggestions(suggestions: Pair<List<Suggestion>, ((Suggestion) -> Unit)>?) {
        // A non-null pair creates the list once and rebuilds its rows on each call; null removes
        // the list and forgets it.
        if (suggestions != null) {
            val (list, listener) = suggestions
            if (suggestionsView == null) {
                suggestionsView = EpoxyRecyclerView(context).apply {
                    isFocusable = false
                    isFocusableInTouchMode = false
                    id = View.generateViewId()
                    layoutManager = LinearLayoutManager(context, VERTICAL, false)
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                binding.textInputLayout.addView(suggestionsView)
            }
            // withModels replaces the rows with one per suggestion, and Epoxy matches rows across
            // rebuilds by the suggestion's id.
            suggestionsView?.withModels {
                list.forEach {
                    add(SimpleTextModelViewModel_().apply {
                        id(it.id)
                        content(it.value)
                        topPaddingRes(R.dimen.dp10)
                        bottomPaddingRes(R.dimen.dp10)
                        appearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H15_Secondary_90)
                        clickListener { _ -> listener(it) }
                        isSingleLine(true)
                    })
                }
            }
        } else {
            binding.textInputLayout.removeView(suggestionsView)
            suggestionsView = null
        }
    }

    @TextProp
    fun setText(text: CharSequence?) {
        // Padding is updated on every call, before the same-text check below: empty or null text
        // keeps the bottom padding, and any text moves it to the top.
        if (text.isNullOrEmpty()) {
            binding.textInputLayout.setPadding(horizontalPadding, 0, horizontalPadding, verticalPadding)
        } else {
            binding.textInputLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, 0)
        }
        // The same text is not set again, so the caret stays where the user left it.
        if (editText.text.toString() == text?.toString()) return
        // The mask listener fires during setText and may reformat the text; settingText keeps that
        // from being reported as typing.
        settingText = true
        editText.setText(text)
        // The caret goes to the end of the text as the mask left it: 1234 under [00]-[00] shows as
        // 12-34, with the caret at 5.
        editText.setSelection(editText.text?.length ?: 0)
        settingText = false
    }

    @CallbackProp
    fun setTextChangedListener(listener: ((String) -> Unit)?) {
        this.textChangedListener = listener
    }

    @CallbackProp
    fun setMaskFilledListener(listener: (() -> Unit)?) {
        this.maskFilledListener = listener
    }

    @CallbackProp
    fun setFocusChangeListener(listener: View.OnFocusChangeListener?) {
        this.focusChangeListener = listener
    }

    @AfterPropsSet
    fun setup() {
        // Passes focus on to the model's listener and moves the padding and outline with it.
        editText.onFocusChangeListener = InputMaskFocusListener(this)
    }
}
