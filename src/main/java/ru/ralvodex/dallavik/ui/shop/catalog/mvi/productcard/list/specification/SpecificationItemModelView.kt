/*
 * Draws one specification row with a title and a content text for Epoxy. Epoxy generates
 * SpecificationItemModelViewModel_ from these annotations; that model creates the view at full
 * width and wrap height and calls both setters when it binds.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.list.specification

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewProductCardSpecificationBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SpecificationItemModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {
    
    private val binding: ViewProductCardSpecificationBinding
    
    init {
        // The two-argument inflate puts the layout's views inside this LinearLayout, so the row
        // needs no extra root.
        binding = ViewProductCardSpecificationBinding
            .inflate(LayoutInflater.from(context), this)
    }
    
    @ModelProp
    fun setTitle(title: String) {
        binding.title.text = title
    }
    
    @ModelProp
    fun setContent(content: String) {
        binding.content.text = content
    }
}
