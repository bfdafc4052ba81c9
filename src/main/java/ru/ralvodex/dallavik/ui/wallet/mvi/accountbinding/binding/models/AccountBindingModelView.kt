/*
 * Shows a bank header in an Epoxy list: an icon loaded with Picasso, a bank name and a header
 * description, stacked vertically. Epoxy generates a model from the annotated setters and calls
 * them when it binds a model to this view. Each setter writes straight into the inflated binding,
 * so the view keeps no state of its own.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.models

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.squareup.picasso.Picasso
import ru.ralvodex.dallavik.ui.core.utils.blankToNull
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ViewAccountBindingModelBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class AccountBindingModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : LinearLayout(context, attrs, defStyleInt) {

    /**
     * Inflating with this view as the parent attaches the layout's children immediately, so every
     * setter can reach them from the first bind.
     */
    val binding = ViewAccountBindingModelBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The inflated children are added straight into this LinearLayout, so vertical orientation
        // is what stacks them.
        orientation = LinearLayout.VERTICAL
    }

    @ModelProp
    fun setImage(url: String?) {
        // The same bank emblem serves as both placeholder and error drawable, so the icon shows it
        // while the image loads and keeps it when the load fails.
        Picasso.get()
            .load(url?.blankToNull())
            .placeholder(R.drawable.ic_bank_emblema)
            .error(R.drawable.ic_bank_emblema)
            .into(binding.icon)
    }

    @TextProp
    fun setBankName(name: CharSequence?) {
        binding.title.text = name
    }

    @TextProp
    fun setHeaderDescription(headerDescription: CharSequence?) {
        binding.headerText.text = headerDescription
    }
}
