/*
 * An Epoxy item that shows a loading error: an image above a title, a description, and an optional
 * retry button. Epoxy binds each prop through these setters, and each one writes directly into the
 * inflated binding. The title setter also changes the description's padding, so the gap above the
 * description disappears when the model has no title.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.error

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ViewBankLoadingErrorBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ImageTitleDescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : ConstraintLayout(context, attrs, defStyleInt) {

    private val binding = ViewBankLoadingErrorBinding.inflate(LayoutInflater.from(context), this)

    init {
        // An explicit background colour keeps the item opaque over whatever sits behind it in the
        // list.
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorBackground))
    }

    @ModelProp
    fun setRetryButtonVisibility(isVisible: Boolean) {
        binding.errorRetry.isVisible = isVisible
    }

    @TextProp
    fun setTitle(title: CharSequence?) {
        // Only a null title removes the gap: null gives a top padding of 0, while any non-null
        // title, even an empty one, gives dp12 in pixels. The dp16 horizontal padding and the zero
        // bottom padding apply in both cases.
        val topPadding = if (title == null) 0 else resources.getDimensionPixelSize(R.dimen.dp12)
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.dp16)
        binding.errorDescription.setPadding(
            /* left = */ horizontalPadding,
            /* top = */ topPadding,
            /* right = */ horizontalPadding,
            /* bottom = */ 0
        )
        binding.errorTitle.text = title
    }

    @TextProp
    fun setDescription(description: CharSequence?) {
        binding.errorDescription.text = description
    }

    @ModelProp
    fun setImageResId(@DrawableRes resId: Int) {
        // The image is the title's top compound drawable, so it sits centred above the title text.
        // Zeros on the other sides clear any drawables there, and a resId of 0 removes the image.
        binding.errorTitle.setCompoundDrawablesWithIntrinsicBounds(
            /* left = */ 0,
            /* top = */ resId,
            /* right = */ 0,
            /* bottom = */ 0
        )
    }

    @CallbackProp
    fun setRetryButtonClickListener(listener: View.OnClickListener?) {
        binding.errorRetry.setOnClickListener(listener)
    }

    @TextProp
    fun setRetryButtonTitle(title: CharSequence?) {
        // A null title leaves the text the button already shows unchanged.
        if (title != null) {
            binding.errorRetry.text = title
        }
    }
}
