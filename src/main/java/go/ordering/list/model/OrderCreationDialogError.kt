/*
 * Error row inside the dialog list, showing a description and a retry button. Epoxy binds the text
 * and the click callback straight onto the inflated views, and the class keeps no state of its
 * own.
 */
package go.ordering.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT

import ru.ralvodex.dallavik.ui.shop.mvi.databinding.GoViewBackdropErrorBinding

@ModelView(
    autoLayout = MATCH_WIDTH_WRAP_HEIGHT
)
class OrderCreationDialogError @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        GoViewBackdropErrorBinding.inflate(LayoutInflater.from(context), this)

    @ModelProp
    fun setDescription(description: String?) {
        // A null description leaves the text view empty.
        binding.errorDescription.text = description
    }

    @CallbackProp
    fun setRetryButtonClickListener(listener: View.OnClickListener?) {
        // Passing null removes the retry action from the button.
        binding.errorRetry.setOnClickListener(listener)
    }
}
