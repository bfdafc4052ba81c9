/*
 * Shows a notification heading whose text depends on one Boolean that Epoxy passes to setModel; it
 * has no listeners or relay.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.databinding.NotificationHeaderBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class NotificationHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: NotificationHeaderBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = NotificationHeaderBinding.inflate(layoutInflater, this)
    }

    /**
     * true selects notification_header_viewed and false selects notification_header_new; the
     * resource id goes straight to setText, which resolves it to the string.
     */
    @ModelProp
    fun setModel(read: Boolean) {
        binding.notificationHeaderText.setText(
            if (read) R.string.notification_header_viewed else R.string.notification_header_new
        )
    }
}
