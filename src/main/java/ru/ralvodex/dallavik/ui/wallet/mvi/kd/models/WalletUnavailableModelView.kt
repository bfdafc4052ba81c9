/*
 * Shows an icon, a title and a description as one full-width Epoxy row that reacts to taps as a
 * whole. Each prop setter writes straight into the inflated layout.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.models

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ViewWalletUnavailableModelBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class WalletUnavailableModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : FrameLayout(context, attrs, defStyleInt) {
    private val binding = ViewWalletUnavailableModelBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The parameter is a non-null drawable resource id, so every model must supply one, and the
     * icon is replaced on each bind.
     */
    @ModelProp
    fun setIconRes(@DrawableRes iconRes: Int) {
        binding.icon.setImageResource(iconRes)
    }

    @TextProp
    fun setTitleText(title: CharSequence?) {
        binding.title.text = title
    }

    @TextProp
    fun setDescriptionText(description: CharSequence?) {
        binding.description.text = description
    }

    @CallbackProp
    fun setClickListener(listener: View.OnClickListener?) {
        // The listener goes on the root view, so the whole row is the tap target, and null removes
        // it.
        setOnClickListener(listener)
    }
}
