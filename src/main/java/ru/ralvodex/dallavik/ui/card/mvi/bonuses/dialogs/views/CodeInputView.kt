/*
 * Shows a four-digit SMS code entry with a numeric keyboard, and exposes the keyboard's digit,
 * backspace and action clicks as Observables. The view keeps no code of its own: the caller pushes
 * the current code into setCode, the timer and loading state into setSmsButton and setLoading, and
 * the enabled state of the boxes into setNumericBoxEnabled.
 */
package ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import io.reactivex.Observable
import ru.ralvodex.dallavik.ui.card.mvi.databinding.ViewCodeInputBinding

class CodeInputView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleInt: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleInt) {

    private val binding: ViewCodeInputBinding = context
        .let(LayoutInflater::from)
        .let { inflater ->
            ViewCodeInputBinding.inflate(inflater, this)
        }

    private val numberViews: Array<TextView>
    val digitClicks: Observable<Char>
    val removeDigitClick: Observable<Unit>
    val resendSms: Observable<Unit>

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The order of this array fixes which character of the code lands in which box.
        numberViews = arrayOf(
            binding.number1,
            binding.number2,
            binding.number3,
            binding.number4
        )
        digitClicks = binding.numericKeyboard.digitClicks()
        removeDigitClick = binding.numericKeyboard.backspaceClicks()
        resendSms = binding.numericKeyboard.actionClicks()
    }

    fun setSmsButton(smsTimeOut: Long, isLoading: Boolean, resendSmsText: CharSequence) {
        // Loading takes priority over the timer: while loading the action is cleared, at zero or
        // below the resend text is shown, otherwise a countdown is shown, so 125 seconds shows
        // 02:05.
        when {
            isLoading -> {
                binding.numericKeyboard.clearAction()
            }
            smsTimeOut <= 0 -> {
                binding.numericKeyboard.setActionButton(resendSmsText)
            }
            else -> {
                val minutes = smsTimeOut / 60
                val seconds = smsTimeOut % 60
                binding.numericKeyboard.setActionLabel(String.format("%02d:%02d", minutes, seconds))
            }
        }
    }

    fun setCode(currentCode: String?) {
        val currentLength = currentCode?.length ?: 0
        numberViews.indices.forEach { index ->
            val number = if (currentLength > index) {
                currentCode?.get(index).toString()
            } else {
                ""
            }
            numberViews[index].text = number
            numberViews[index].isActivated = number.isNotEmpty()
        }
        // A non-empty code enables every box, but an empty one leaves their enabled state as it
        // was.
        if (currentLength > 0) {
            numberViews.forEach { it.isEnabled = true }
        }
    }

    fun setNumericBoxEnabled(enabled: Boolean) {
        binding.number1.isEnabled = enabled
        binding.number2.isEnabled = enabled
        binding.number3.isEnabled = enabled
        binding.number4.isEnabled = enabled
    }

    fun setLoading(isLoading: Boolean) {
        binding.loading.isVisible = isLoading
        binding.numbersGroup.isVisible = !isLoading
    }
}
