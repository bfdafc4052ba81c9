/*
 * An Epoxy model view that wraps one ProgressButton in a full-width, wrap-height frame with
 * padding and a white background. Epoxy generates a model from the annotated setters, which pass
 * the click listener and text straight to the inner button.
 */
package ru.ralvodex.dallavik.ui.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp

import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.common.ProgressButton
import ru.ralvodex.dallavik.ui.core.utils.toColor

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ProgressButtonModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val button: ProgressButton

    init {
        // When a root is given, View.inflate attaches the layout to this frame and returns the
        // frame itself, so the lookup below searches the inflated content.
        val root = View.inflate(context, R.layout.progress_button, this)
        val defaultSpacing = resources.getDimensionPixelSize(R.dimen.dp8)
        val horizontalSpacing = resources.getDimensionPixelSize(R.dimen.dp16)
        // The top padding uses the 8dp dimension, while left, right and bottom use the 16dp one.
        setPadding(horizontalSpacing, defaultSpacing, horizontalSpacing, horizontalSpacing)
        button = root.findViewById(R.id.button)
        setBackgroundColor(context.toColor(R.color.white))
    }

    @CallbackProp
    fun setClickListener(listener: View.OnClickListener?) {
        // A null listener clears the button's click handling.
        button.setOnClickListener(listener)
    }

    @TextProp
    fun setText(text: CharSequence?) {
        button.text = text
    }
}
