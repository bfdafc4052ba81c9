/*
 * Hosts the bonus amount field and a balance label, and reports edits to a single listener. Typed
 * text passes BonusInputTextFilter and then BonusesTextChangedWatcher, which hands a cleaned value
 * to the listener set by setOnTextChangedListener. setAmount writes text from outside without that
 * text coming back through the listener.
 */
package ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import ru.ralvodex.dallavik.ui.card.mvi.databinding.ViewBonusInputBinding
import ru.ralvodex.dallavik.ui.card.mvi.utils.formatDecimalPointView

class BonusInputView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleInt: Int = 0
) : LinearLayout(context, attributeSet, defStyleInt) {

    /**
     * Inflating with this as parent attaches the layout's views to this LinearLayout.
     */
    private val binding: ViewBonusInputBinding = context
        .let(LayoutInflater::from)
        .let { inflater -> ViewBonusInputBinding.inflate(inflater, this) }

    private val textWatcher = BonusesTextChangedWatcher {
        textChangedListener?.invoke(it)
    }

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        gravity = Gravity.CENTER
        orientation = VERTICAL
        binding.amountInput.addTextChangedListener(textWatcher)
        binding.amountInput.hint = "0"
    }

    fun setAmount(amount: String) {
        binding.amountInput.apply {
            // The watcher is detached while the text is replaced, so a value pushed in by
            // setAmount is not reported back as a user edit.
            removeTextChangedListener(textWatcher)
            // The cursor position is saved before setText moves it, then restored, capped at the
            // length of amount.
            val selectionEnd = this.selectionEnd
            setText(amount.formatDecimalPointView())
            if (!text.isNullOrBlank()) {
                setSelection(selectionEnd.coerceAtMost(amount.length))
            }
            filters = arrayOf(BonusInputTextFilter())
            addTextChangedListener(textWatcher)
        }
    }

    fun setBalanceString(balanceString: String) { binding.balance.text = balanceString }

    fun setBalanceTextColor(@ColorInt color: Int){ binding.balance.setTextColor(color)}

    fun setFocus() {
        binding.amountInput.requestFocus()
    }

    private var textChangedListener: ((String) -> Unit)? = null
    fun setOnTextChangedListener(textChangedListener: ((String) -> Unit)?) {
        this.textChangedListener = textChangedListener
    }
    fun setTextColor(@ColorInt color: Int){ binding.amountInput.setTextColor(color)}
}
