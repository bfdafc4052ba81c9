/*
 * Combines a tab bar with a text field formatted by the input-mask library's
 * MaskedTextChangedListener. The mask listener sends each extracted value, cut to a length taken
 * from the mask, together with its filled flag through LockableTextChangedListener to the caller's
 * listener. setNumber and setTabPosition change the view from outside with the lock set or the tab
 * listener detached, so those programmatic changes are not reported back.
 */
package ru.ralvodex.dallavik.ui.card.mvi.bonuses.dialogs.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout
import com.redmadrobot.inputmask.MaskedTextChangedListener
import ru.ralvodex.dallavik.ui.card.mvi.databinding.ViewNumberInputBinding

class NumberInputView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleInt: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleInt) {

    private val binding: ViewNumberInputBinding = context
        .let(LayoutInflater::from)
        .let { inflater ->
            ViewNumberInputBinding.inflate(inflater, this)
        }

    private val tabChangedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab is reported as position 0.
            tabSelectListener?.invoke(tab?.position ?: 0)
        }
    }

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.tabs.addOnTabSelectedListener(tabChangedListener)
    }

    private var maskListener: MaskedTextChangedListener? = null
    fun setMask(mask: String) {
        // Setting the same mask again does nothing, which keeps the current text.
        if (mask == maskListener?.primaryFormat) return
        binding.input.removeTextChangedListener(maskListener)

        // Remove mask symbols
        val strippedMask = mask.replace("[^+0-9() -]".toRegex(), "")

        maskListener = MaskedTextChangedListener(
            mask,
            binding.input,
            object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(
                    maskFilled: Boolean,
                    extractedValue: String,
                    formattedValue: String
                ) {
                    // The extracted value is cut to the length of strippedMask; with mask
                    // "[000]-[00]" that is "000-00", so at most 6 characters pass on.
                    lockableTextChangedListener.invoke(
                        extractedValue.substring(
                            0,
                            minOf(extractedValue.length, strippedMask.length)
                        ),
                        maskFilled
                    )
                }
            }
        )
        // The field is cleared before the new listener is attached, so old text is neither
        // reformatted nor reported under the new mask.
        binding.input.text.clear()
        binding.input.addTextChangedListener(maskListener)
        binding.input.hint = maskListener?.placeholder()
    }

    fun setNumber(number: String) {
        // The lock stays set for the whole setText, so the mask listener's callback for this text
        // is swallowed rather than sent to maskedTextListener.
        lockableTextChangedListener.locked = true
        binding.input.setText(number)
        lockableTextChangedListener.locked = false
    }

    fun setTabPosition(position: Int) {
        // Detaching the tab listener keeps a programmatic selection from reaching
        // tabSelectListener.
        binding.tabs.removeOnTabSelectedListener(tabChangedListener)
        binding.tabs.getTabAt(position)?.select()
        binding.tabs.addOnTabSelectedListener(tabChangedListener)
    }

    fun setTabsText(tab1: CharSequence, tab2: CharSequence) {
        // Tabs missing at index 0 or 1 are skipped silently because getTabAt returns null.
        binding.tabs.getTabAt(0)?.text = tab1
        binding.tabs.getTabAt(1)?.text = tab2
    }

    fun setFocus() {
        binding.input.requestFocus()
    }

    private var maskedTextListener: ((String, Boolean) -> Unit)? = null
    fun setMaskedTextChangedListener(listener: ((String, Boolean) -> Unit)?) {
        maskedTextListener = listener
    }

    private val lockableTextChangedListener: LockableTextChangedListener =
        LockableTextChangedListener()

    private inner class LockableTextChangedListener : (String, Boolean) -> Unit {
        var locked = false
        override fun invoke(value: String, maskFilled: Boolean) {
            if (locked) return
            maskedTextListener?.invoke(value, maskFilled)
        }
    }

    private var tabSelectListener: ((Int) -> Unit)? = null
    fun setOnTabChangedListener(listener: ((Int) -> Unit)? = null) {
        tabSelectListener = listener
    }
}
