/*
 * Provides a multi-line comment field as an Epoxy view. The init block fixes its size, a
 * MAX_LENGTH cap, top-start text, hint and background. setTextChangedListener passes the whole
 * current text to a string callback after each edit. The view keeps at most one such watcher at a
 * time, because Epoxy may set the callback again whenever it rebinds the view.
 */
package go.ordering.list.model

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.shop.mvi.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class GoCommentInputView : AppCompatEditText {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleInt: Int) : super(context, attrs, defStyleInt)

    init {
        minHeight = resources.getDimensionPixelSize(R.dimen.dp72)

        // Assigning a new array replaces any filters set earlier, including a length from XML
        // attributes, so input is capped at 250 characters.
        filters = arrayOf(InputFilter.LengthFilter(MAX_LENGTH))

        // Without this, text in the box, which is at least dp72 tall, would sit vertically
        // centered rather than starting at the top-left.
        gravity = Gravity.START or Gravity.TOP

        setTextAppearance(R.style.TextAppearance_AppTheme_MuseoSansCyrl_H15)
        val verticalPadding = resources.getDimensionPixelSize(R.dimen.dp12)
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.dp16)
        setHintTextColor(context.toColor(R.color.primary_gray_50))
        hint = resources.getString(R.string.hint_comment)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        setBackgroundResource(R.drawable.bg_secondary_rounded_12dp)
    }

    // The watcher added by the last setTextChangedListener call.
    private var textWatcher: TextWatcher? = null

    /**
     * Each call replaces the watcher of the call before. A null listener leaves a watcher that does
     * nothing.
     */
    @CallbackProp
    fun setTextChangedListener(listener: ((String) -> Unit)?) {
        // The previous watcher is removed first so only one stays attached. Without this, each
        // rebind would stack another watcher and the callback would fire several times per edit.
        removeTextChangedListener(textWatcher)
        textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The text is read after the edit, so the listener gets the full current string
                // rather than the changed span. If s were null, Kotlin's toString would give the
                // text "null".
                listener?.invoke(s.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) = Unit
        }
        addTextChangedListener(textWatcher)
    }

    companion object {
        const val MAX_LENGTH = 250
    }
}
