/*
 * Epoxy row view for a package option, showing an optional banner, an image loaded with Picasso, a
 * name, a price and a switch. Each @ModelProp or @CallbackProp setter writes straight into the
 * inflated binding. No state is kept in the view, so the props can be applied in any order.
 */
package go.ordering.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.squareup.picasso.Picasso
import ru.ralvodex.dallavik.ui.core.utils.blankToNull
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.ViewOrderCreationPackageInfoBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class OrderCreationPackageModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as parent attaches the layout's children directly under this vertical
     * LinearLayoutCompat.
     */
    val binding =
        ViewOrderCreationPackageInfoBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    @ModelProp
    fun setBannerText(bannerText: String?) {
        // Null, empty or whitespace-only text hides the banner; for example "  " leaves it hidden.
        binding.banner.isVisible = !bannerText.isNullOrBlank()
        binding.banner.text = bannerText
    }

    @ModelProp
    fun setPackageImage(url: String?) {
        Picasso.get()
            .load(url?.blankToNull())
            .into(binding.packageImage)
    }

    @CallbackProp
    fun setInfoHintClickListener(clickListener: View.OnClickListener?) {
        binding.packageInfo.setOnClickListener(clickListener)
    }

    @CallbackProp
    fun setMinimalPackageClickListener(clickListener: View.OnClickListener?) {
        binding.packageSwitch.setOnClickListener(clickListener)
    }

    @ModelProp
    fun setMinimalPackageState(minPackage: Boolean?) {
        // A null state is shown as an unchecked switch.
        binding.packageSwitch.isChecked = minPackage ?: false
    }

    @ModelProp
    fun setPackageName(name: String?) {
        binding.packageName.text = name
    }

    @ModelProp
    fun setPackagePrice(price: String?) {
        binding.packagePrice.text = price
    }
}
