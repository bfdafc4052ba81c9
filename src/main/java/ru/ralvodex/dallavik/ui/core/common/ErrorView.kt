/*
 * Error view that inflates its binding into itself and exposes the title and button only as plain
 * TextView properties, so callers set text and listeners on them directly.
 */
package ru.ralvodex.dallavik.ui.core.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import ru.ralvodex.dallavik.ui.core.databinding.ErrorViewBinding

class ErrorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val binding: ErrorViewBinding = ErrorViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Sets match-parent params in both directions so the view covers its container when it is
        // added without explicit params.
        this.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        )
    }

    private val errorButton: MaterialButton = binding.errorButton
    private val errorTitle: TextView = binding.errorTitle
    val button: TextView
        get() = errorButton
    val textView: TextView
        get() = errorTitle

}
