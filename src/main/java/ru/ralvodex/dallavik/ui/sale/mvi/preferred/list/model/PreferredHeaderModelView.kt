/*
 * A full-width header row that inflates preferred_header_view into itself and shows the category
 * name that the controller passes in.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.preferred.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import ru.ralvodex.dallavik.ui.sale.mvi.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
internal class PreferredHeaderModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.preferred_header_view, this)
    }

    @TextProp
    fun setSaleListCategoryName(saleListCategoryName: CharSequence?) {
        // Looks up the TextView on every call. @TextProp lets the model take either a CharSequence
        // or a string resource, and a null value leaves the text empty.
        findViewById<TextView>(R.id.sale_list_category_name).text = saleListCategoryName
    }
}
