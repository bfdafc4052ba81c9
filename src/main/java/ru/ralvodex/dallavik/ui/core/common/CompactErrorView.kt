/*
 * Vertical, centred error block that fills its parent. It inflates its title and button from a
 * binding into itself and hands those views to callers, who set the text and the click handling
 * directly.
 */
package ru.ralvodex.dallavik.ui.core.common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.material.textview.MaterialTextView
import ru.ralvodex.dallavik.ui.core.databinding.CompactErrorViewBinding

class CompactErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val compactErrorButton: MaterialTextView
    private val compactErrorTitle: MaterialTextView

    init {
        val binding: CompactErrorViewBinding = CompactErrorViewBinding.inflate(
            LayoutInflater.from(context), this)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // These params apply when the view is added in code without params of its own. An XML
        // parent sets its own params, which replace them.
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT)
        compactErrorButton = binding.compactErrorButton
        compactErrorTitle = binding.compactErrorTitle
    }

    fun getButton(): MaterialTextView {
        return compactErrorButton
    }

    fun getTextView(): MaterialTextView {
        return compactErrorTitle
    }
}
