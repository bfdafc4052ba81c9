/*
 * A plain view, without the @ModelView annotation that the other two views carry. It inflates
 * view_sales_not_authorized and hands a click listener to its authorized_button.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.preferred.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import ru.ralvodex.dallavik.ui.core.common.ProgressButton
import ru.ralvodex.dallavik.ui.sale.mvi.R

class SalesPreferredNotAuthorizedModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : LinearLayout(context, attrs, defStyleInt) {

    init {
        inflate(context, R.layout.view_sales_not_authorized, this)
    }

    fun setOnClick(listener: View.OnClickListener) {
        // Calling this again replaces the previous listener on the button.
        findViewById<ProgressButton>(R.id.authorized_button).setOnClickListener(listener)
    }
}
