/*
 * A wrap-sized catalog tile that inflates a fixed layout and forwards one click callback to the
 * whole view.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import kotlin.jvm.JvmOverloads
import ru.ralvodex.dallavik.ui.sale.mvi.R

/**
 * This differs from the horizontal variant only in wrapping its width and in the layout it
 * inflates.
 */
@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class CatalogModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    init {
        View.inflate(context, R.layout.sale_catalog_view, this)
    }

    @CallbackProp
    fun setClickListener(listener: OnClickListener?) {
        // Passing null clears the listener when the model unbinds or omits it.
        setOnClickListener(listener)
    }
}
