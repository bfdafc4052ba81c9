/*
 * A full-width vertical row that shows a pagination error with a retry button; its retry callback
 * is an Epoxy callback prop wired to the inflated button.
 */
package ru.ralvodex.dallavik.ui.core.views.pagination

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView

import ru.ralvodex.dallavik.ui.core.R

@ModelView(
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
)
class ErrorModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_pagination_list_error, this)
    }

    @CallbackProp
    fun setRetryClickListener(retryHandler: (() -> Unit)?) {
        // A null handler clears the button's click listener, so rebinding without a callback
        // removes any earlier retry action.
        findViewById<Button>(R.id.button).setOnClickListener(
            retryHandler?.let { handler -> View.OnClickListener { handler() } }
        )
    }
}
