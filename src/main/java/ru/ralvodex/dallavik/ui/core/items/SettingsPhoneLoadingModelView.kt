/*
 * Epoxy placeholder row for the settings phone entry. It inflates its loading layout into a
 * shimmer container and pads every side by the dp16 dimension. It has no props.
 */
package ru.ralvodex.dallavik.ui.core.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.airbnb.epoxy.ModelView
import com.facebook.shimmer.ShimmerFrameLayout
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.databinding.ViewSettingsPhoneLoadingModelBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SettingsPhoneLoadingModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : ShimmerFrameLayout(context, attrs, defStyleInt) {

    init {
        // The binding is not stored because nothing updates the row after inflation.
        ViewSettingsPhoneLoadingModelBinding.inflate(LayoutInflater.from(context), this)

        val padding = resources.getDimensionPixelSize(R.dimen.dp16)
        setPadding(padding, padding, padding, padding)
    }
}
