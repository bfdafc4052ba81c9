/*
 * Shows an error title and description as one full-width Epoxy row. The generated model pushes the
 * text props into the inflated child views and attaches the click callback to the row itself
 * rather than to any child.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.models

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ViewWalletErrorModelBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class WalletErrorModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : FrameLayout(context, attrs, defStyleInt) {

    private val binding = ViewWalletErrorModelBinding.inflate(LayoutInflater.from(context), this)

    @CallbackProp
    fun setClickListener(listener: View.OnClickListener?) {
        // The listener is set on the root FrameLayout, so a tap anywhere on the row triggers it,
        // and passing null removes the listener.
        setOnClickListener(listener)
    }

    @TextProp
    fun setErrorText(errorText: CharSequence?) {
        binding.walletErrorDescription.text = errorText
    }

    @TextProp
    fun setErrorTitle(errorTitle: CharSequence?) {
        binding.walletErrorTitle.text = errorTitle
    }
}
