/*
 * Static Epoxy placeholder row for the transactions history. It inflates its layout once into a
 * vertical column and declares no props, so the binding is not kept and every instance looks the
 * same.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations.models

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ViewTransactionsHistoryPlaceholderBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class TransactionsHistoryPlaceholder @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleInt: Int = 0
) : LinearLayout(context, attributeSet, defStyleInt) {

    init {
        val layoutInflater = LayoutInflater.from(context)
        ViewTransactionsHistoryPlaceholderBinding.inflate(layoutInflater, this)

        orientation = VERTICAL
    }
}
