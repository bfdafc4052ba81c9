/*
 * Epoxy model view that shows an error as a centred vertical column on a white background. The
 * column holds a title, a description and a refresh button, with equal padding on all sides. The
 * text props and the click prop accept null and pass it straight to their views.
 */
package ru.ralvodex.dallavik.ui.core.common

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.google.android.material.textview.MaterialTextView
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.utils.toColor

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ErrorBackdropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {
    private val title: MaterialTextView
    private val description: MaterialTextView
    private val refreshButton: ProgressButton

    init {
        // Given this view as the root, inflate attaches the layout and returns this view, so the
        // lookups below search the inflated children.
        val root = inflate(context, R.layout.error_backdrop_view, this)
        title = root.findViewById(R.id.title)
        description = root.findViewById(R.id.description)
        refreshButton = root.findViewById(R.id.refresh)
        setBackgroundColor(context.toColor(R.color.white))
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        gravity = android.view.Gravity.CENTER
        orientation = LinearLayout.VERTICAL
        // With makes the pixel size the receiver, so the one value pads all four sides.
        with(resources.getDimensionPixelSize(R.dimen.dp16)) {
            setPadding(this, this, this, this)
        }
    }

    @TextProp
    fun setMessage(text: CharSequence?) {
        description.text = text
    }

    @CallbackProp
    fun setRefreshButtonClickListener(listener: OnClickListener?) {
        refreshButton.setOnClickListener(listener)
    }

    @TextProp
    fun setTitle(title: CharSequence?) {
        this.title.text = title
    }
}
