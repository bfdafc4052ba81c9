/*
 * A full-width catalog error block with a retry button. The layout is inflated into the view and
 * painted with the app background color. Epoxy sets the retry callback as a model prop.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.GoViewCatalogErrorBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class GoCatalogErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = GoViewCatalogErrorBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorBackground))
    }

    @CallbackProp
    fun setRetryButtonClickListener(listener: View.OnClickListener?) {
        binding.errorRetry.setOnClickListener(listener)
    }
}
