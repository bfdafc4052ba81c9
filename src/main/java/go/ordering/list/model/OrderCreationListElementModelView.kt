/*
 * Selectable list row showing a radio icon and a name. While loading, a placeholder replaces the
 * name. Each prop maps straight onto a view: the selection picks the radio drawable, the alignment
 * flag sets the row's gravity, and the click listener is set on the whole row. The listener is
 * dropped when the row is recycled and is left out of Epoxy's change checks.
 */
package go.ordering.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelProp.Option.DoNotHash
import com.airbnb.epoxy.ModelProp.Option.NullOnRecycle
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT

import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.ViewOrderCreationDialogListElementBinding

@ModelView(
    autoLayout = MATCH_WIDTH_WRAP_HEIGHT
)
class OrderCreationListElementModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding = ViewOrderCreationDialogListElementBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        // Lays the children out side by side in one row.
        orientation = HORIZONTAL
    }

    @ModelProp
    fun setLoading(isLoading: Boolean) {
        // GONE, unlike INVISIBLE, drops the name's space, so the row's width changes while
        // loading.
        binding.name.visibility = if (isLoading) GONE else VISIBLE
        binding.placeholder.visibility = if (isLoading) VISIBLE else GONE
    }

    @ModelProp
    fun setName(name: String) {
        binding.name.text = name
    }

    @ModelProp
    fun setOptionSelected(isSelected: Boolean) {
        val resource = when {
            isSelected -> R.drawable.ic_radio_checked
            else -> R.drawable.ic_radio_unchecked
        }
        binding.radio.setImageResource(resource)
    }

    @ModelProp
    fun centerVertical(isCenteredVertical: Boolean) {
        // False aligns the content to the start and top instead of centering it vertically.
        gravity = if (isCenteredVertical) {
            Gravity.CENTER_VERTICAL
        } else {
            Gravity.START or Gravity.TOP
        }
    }

    /**
     * NullOnRecycle clears the listener when the row is recycled, and DoNotHash keeps new lambda
     * instances from counting as a model change that forces a rebind.
     */
    @ModelProp(options = [NullOnRecycle, DoNotHash])
    fun setClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }
}
