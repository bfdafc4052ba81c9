/*
 * An Epoxy row that spans the full width and shows an icon and a title, and passes taps to a
 * listener set on the whole row. The icon, the title and the listener are each set from the model
 * through their own setter.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import ru.ralvodex.dallavik.ui.card.mvi.databinding.ViewWalletRedirectModelBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class WalletRedirectModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : FrameLayout(context, attrs, defStyleInt) {
    private val binding: ViewWalletRedirectModelBinding
    init {
        binding = ViewWalletRedirectModelBinding.inflate(LayoutInflater.from(context), this)
    }

    @CallbackProp
    fun setClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }

    @ModelProp
    fun setIconRes(@DrawableRes iconRes: Int) {
        binding.icon.setImageResource(iconRes)
    }

    @TextProp
    fun setTitleText(title: CharSequence?) {
        binding.title.text = title
    }
}
