/*
 * Epoxy row view that shows one bank as a centred text view, with the bank's logo loaded by
 * Picasso into that text view through a target adapter. Epoxy builds a model from the annotated
 * props and calls these setters when it binds the row, so each setter may run again on a recycled
 * view.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.list

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import kotlin.jvm.JvmOverloads
import ru.ralvodex.dallavik.ui.core.utils.blankToNull
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.utils.PicassoTextViewTarget

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class BankItemModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : FrameLayout(context, attrs, defStyleInt) {

    private val textView: MaterialTextView

    init {
        // Inflated with a null parent, so the layout's root parameters are dropped and must be set
        // explicitly below.
        textView = LayoutInflater.from(context)
            .inflate(R.layout.bank_item, null, false) as MaterialTextView
        textView.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
        addView(textView)
    }

    @ModelProp
    fun setBankUrl(url: String?) {
        // The URL goes through blankToNull first. When the result is null, Picasso makes no
        // request and shows the emblem placeholder.
        Picasso.get()
            .load(url?.blankToNull())
            .placeholder(R.drawable.ic_bank_emblema)
            .into(PicassoTextViewTarget(textView))
    }

    @ModelProp
    fun setName(name: String) {
        textView.text = name
    }

}
