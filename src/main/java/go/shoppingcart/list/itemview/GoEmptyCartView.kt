/*
 * A placeholder screen for an empty cart, showing an image above a title and a description, with
 * optional action and back buttons. Each button is visible only while a non-null click listener is
 * set and is hidden when the listener is null. Callers control whether a button appears through
 * the listener alone.
 */
package go.shoppingcart.list.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.GoEmptyCartViewBinding

class GoEmptyCartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = GoEmptyCartViewBinding.inflate(LayoutInflater.from(context), this)

    init {

        setBackgroundColor(context.toColor(R.color.colorBackground))
    }

    fun setButtonBackClickListener(listener: View.OnClickListener?) {
        binding.backButton.visibility = if (listener.isNotNull()) VISIBLE else GONE
        binding.backButton.setOnClickListener(listener)
    }

    fun setButtonClickListener(listener: View.OnClickListener?) {
        binding.button.setOnClickListener(listener)
        binding.button.visibility = if (listener.isNotNull()) VISIBLE else GONE
    }

    fun setImageResId(@DrawableRes imageRes: Int) {
        // The image is drawn as the title's top compound drawable at its intrinsic size, and 0 for
        // the other sides means no drawable there.
        binding.title.setCompoundDrawablesWithIntrinsicBounds(0, imageRes, 0, 0)
    }

    fun setMessage(description: String?) {
        binding.description.text = description
    }

    fun setTitle(title: String?) {
        binding.title.text = title
    }
}
