/*
 * Shows an editable form field with an optional error line and an optional list of suggestions
 * under the field, for use as an Epoxy row. The layout holds a text input layout, and the
 * TextInputEditText is created in code and added to it. On each bind, Epoxy calls the prop setters
 * and then setup(). setup() rebuilds the text watcher from the stored text-change callback and
 * installs the focus listener, so a new callback takes effect only after setup() runs. On recycle,
 * clear() removes the watcher and listeners, clears the length filters, blocks input and resets
 * the padding.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.model

import android.content.Context
import android.text.InputFilter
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

import kotlin.jvm.JvmOverloads

import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.dallavik.ui.core.utils.LockableTextWatcherImpl
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ViewInputTextModelBinding
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.UpReadScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.entities.Suggestion

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class InputTextModelView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleInt: Int = 0
) : LinearLayout(context, attributeSet, defStyleInt) {

    /**
     * Written by setTextChangedListener and read only in setup(), where it is wrapped in a new
     * watcher.
     */
    private var textChangedListener: ((String) -> Unit)? = null

    /**
     * Kept so setup() and clear() can detach exactly the watcher they attached, and so setText can
     * call lock() and unlock() around its setText.
     */
    var textWatcher: LockableTextWatcherImpl? = null

    private val editText: TextInputEditText
    private val binding: ViewInputTextModelBinding

    private var focusChangeListener: ((String, Boolean) -> Unit)? = null

    private var suggestionsView: EpoxyRecyclerView? = null
    private var hasSuggestions = false
    private val smallPadding = resources.getDimensionPixelSize(R.dimen.dp8)
    private val horizontalPadding = resources.getDimensionPixelSize(R.dimen.dp16)
    private var lastText: String? = null

    init {
        orientation = VERTICAL
        // The two-argument inflate attaches the inflated views directly to this layout.
        binding = ViewInputTextModelBinding.inflate(LayoutInflater.from(context), this)
        // The edit text is built here and added to textInputLayout, so every setter below works on
        // this one instance.
        editText = TextInputEditText(context).apply {
            id = View.generateViewId()
            setTextAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H15)
            background = null
            isFocusableInTouchMode = true
            isFocusable = true
        }
        binding.textInputLayout.addView(editText)
    }

    /**
     * Epoxy calls this on recycle, so the next bind does not inherit length filters, callbacks or
     * a watcher. Setting the input type to TYPE_NULL keeps the field in that state until
     * setInputType runs on the next bind. The padding goes back to the empty-text layout: top 0,
     * bottom dp8.
     */
    @OnViewRecycled
    fun clear() {
        setMaxLength(null)
        setTextChangedListener(null)
        textWatcher?.let { editText.removeTextChangedListener(it) }
        textWatcher = null
        focusChangeListener = null
        editText.setInputType(InputType.TYPE_NULL)
        binding.textInputLayout.setPadding(
            horizontalPadding, 0,
            horizontalPadding, smallPadding
        )
    }

    /**
     * A non-null error switches to the error background and shows the error text. A null error
     * hides the error view and restores the light background.
     */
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
    fun setInputType(type: UpReadScreen.Field.InputType) {
        editText.setInputType(
            when (type) {
                UpReadScreen.Field.InputType.Number -> InputType.TYPE_CLASS_NUMBER
                UpReadScreen.Field.InputType.Text -> InputType.TYPE_CLASS_TEXT
                UpReadScreen.Field.InputType.Date -> InputType.TYPE_NULL
                // The two flags are combined with TYPE_CLASS_TEXT to give multiline text that
                // starts each sentence with a capital.
                UpReadScreen.Field.InputType.MultilineText -> InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_CLASS_TEXT
            }
        )
    }

    /**
     * The pair carries the suggestions and the callback that receives a clicked one. The recycler
     * is created once, on the first non-null call, and placed inside textInputLayout. Later
     * non-null calls only rebuild its models. A null pair removes the recycler, sets the light
     * background and drops the reference, so the next non-null call creates a new one.
     */
    @ModelProp
    fun setSuggestions(suggestions: Pair<List<Suggestion>, ((Suggestion) -> Unit)>?) {
        if (suggestions != null) {
            val list = suggestions.first
            val listener = suggestions.second
            if (suggestionsView == null) {
                suggestionsView = EpoxyRecyclerView(getContext()).apply {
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
            // Each row uses the suggestion's id as its Epoxy id and passes that same suggestion to
            // the listener when clicked.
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
            binding.textInputLayout.setBackgroundResource(R.drawable.bg_rectangle_corners_12dp_light)
            suggestionsView = null
        }
    }

    /**
     * The padding depends on whether the text is empty. Empty text gives top 0 and bottom dp8,
     * while text such as "ab" gives top dp8 and bottom 0. The paddingTop checks apply each layout
     * only when switching from the other one.
     */
    @TextProp
    fun setText(text: CharSequence?) {
        val isTextBlank = text.isNullOrEmpty()
        if (isTextBlank && binding.textInputLayout.paddingTop != 0) {
            binding.textInputLayout.setPadding(
                horizontalPadding, 0,
                horizontalPadding, smallPadding
            )
        }
        if (!isTextBlank && binding.textInputLayout.paddingTop == 0) {
            binding.textInputLayout.setPadding(
                horizontalPadding, smallPadding,
                horizontalPadding, 0
            )
        }
        // When the field already shows this text, the method returns here, so the cursor does not
        // move while the bound text matches what was typed.
        if (editText.text.toString() == text) return
        textWatcher?.lock()
        // The old cursor position is reapplied after the new text is set. If the new text is
        // shorter, for example a cursor at 5 with new text "ab", setSelection throws and the
        // exception is ignored.
        val startSelection = editText.selectionStart
        editText.setText(text)
        try {
            editText.setSelection(startSelection)
        } catch (e: IndexOutOfBoundsException) {
            //ignore
        }
        textWatcher?.unlock()
        lastText = text.toString()
    }

    /**
     * Epoxy runs this after all props are set. The old watcher is always removed, and a new one is
     * made only when a text-change callback exists. The new watcher forwards text only while the
     * edit text has focus.
     */
    @AfterPropsSet
    fun setup() {
        textWatcher?.let { editText.removeTextChangedListener(it) }
        textWatcher = null
        val listener = textChangedListener
        if (listener != null) {
            textWatcher = LockableTextWatcherImpl {
                if (editText.hasFocus()) {
                    listener.invoke(it)
                }
            }
        }
        textWatcher?.let { editText.addTextChangedListener(it) }

        // The listener reads focusChangeListener each time focus changes, so the callback stored
        // at that moment is the one invoked, together with the current text.
        editText.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                focusChangeListener?.invoke(editText.text.toString(), hasFocus)
            }

    }

    /**
     * NullOnRecycle makes Epoxy pass null on recycle. DoNotHash means a new lambda alone does not
     * count as a model change.
     */
    @ModelProp(
        options = [ModelProp.Option.NullOnRecycle, ModelProp.Option.DoNotHash]
    )
    fun setFocusChangeListener(listener: ((String, Boolean) -> Unit)?) {
        this.focusChangeListener = listener
    }

    @ModelProp
    fun setFocused(focused: Boolean?) {
        if (focused == true) {
            // Focus is requested in a post, so it runs on a later pass of the main thread. False
            // or null leaves the focus as it is.
            editText.post { editText.requestFocus() }
        }
    }

    /**
     * Only stored here. clear() calls this with null, and setup() turns the stored value into a
     * watcher.
     */
    @CallbackProp
    fun setTextChangedListener(listener: ((String) -> Unit)?) {
        this.textChangedListener = listener
    }

    @ModelProp
    fun setHasSuggestions(viewHasSuggestion: Boolean?) {
        this.hasSuggestions = viewHasSuggestion ?: false
    }

    @ModelProp
    fun setInputEnabled(isInputEnabled: Boolean) {
        editText.isEnabled = isInputEnabled
    }

    @ModelProp
    fun setMaxLength(maxLength: Int?) {
        // A null length removes every filter; a value replaces every filter with a
        // single length limit.
        if (maxLength != null) {
            editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        } else {
            editText.filters = arrayOf<InputFilter>()
        }
    }
}
