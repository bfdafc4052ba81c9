/*
 * Shows an error message with one action button, inflated from a view binding directly into this
 * ConstraintLayout, with the same padding on every side taken from the dp24 dimension.
 */
package ru.ralvodex.dallavik.ui.core.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.databinding.ErrorModernViewBinding

class ErrorModernView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflating with this as the parent attaches the layout as children right away, so the
     * binding's views can be used in init.
     */
    private val binding = ErrorModernViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        context.resources.getDimensionPixelOffset(R.dimen.dp24)
            .let {
                val paddingLeft = it
                val paddingTop = it
                val paddingRight = it
                val paddingBottom = it
                setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            }
    }

    fun setMessage(message: String?) {
        binding.errorMessage.text = message
    }

    /**
     * Wraps the Kotlin lambda in a click listener; each call replaces the listener set by the
     * previous one.
     */
    fun setButtonClickListener(listener: () -> Unit) = binding.errorButton.setOnClickListener { listener() }

    companion object {
        private const val NONE = 0
    }
}
