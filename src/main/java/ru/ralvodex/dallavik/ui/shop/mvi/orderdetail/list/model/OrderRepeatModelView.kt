/*
 * Single-button row for repeating an order. Its props send a click listener, a progress flag and
 * an enabled flag to the progressButton in the inflated layout.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.ViewOrderRepeatModelBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class OrderRepeatModelView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : FrameLayout(context, attrs, defStyleInt) {

    private val binding = ViewOrderRepeatModelBinding
        .inflate(LayoutInflater.from(context), this)

    // Epoxy passes null on recycle, so a reused row never keeps the previous click listener.
    @ModelProp(ModelProp.Option.NullOnRecycle)
    fun setButtonClickListener(listener: KeyedClickListener?) {
        binding.progressButton.setOnClickListener(listener)
    }

    // Progress and enabled are separate props that the caller sets independently.
    @ModelProp
    fun setShowProgress(showProgress: Boolean) {
        binding.progressButton.showProgress = showProgress
    }

    @ModelProp
    fun setButtonEnabled(isEnabled: Boolean) {
        binding.progressButton.isEnabled = isEnabled
    }
}
