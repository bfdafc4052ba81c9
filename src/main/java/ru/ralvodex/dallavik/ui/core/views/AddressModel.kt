/*
 * Compound view that shows a title and an address with a change button, and can swap that content
 * for a shimmer placeholder while loading. Its child views are inflated and looked up once in
 * init. Callers then drive it through setters for the text, the text styles, the click listener
 * and the loading state.
 */
package ru.ralvodex.dallavik.ui.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.textview.MaterialTextView
import ru.ralvodex.dallavik.ui.core.R

class AddressModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val titleView: MaterialTextView
    private val addressView: MaterialTextView
    private val changeAddressButton: AppCompatImageButton
    private val contentGroup: Group
    private val shimmerPlaceholder: ShimmerFrameLayout

    init {
        // Inflating with this as the parent attaches the layout's views directly inside this
        // ConstraintLayout, and the returned root is this view itself.
        val root = View.inflate(context, R.layout.view_address_model, this)
        titleView = root.findViewById(R.id.title)
        addressView = root.findViewById(R.id.address)
        changeAddressButton = root.findViewById(R.id.change_address_button)
        contentGroup = root.findViewById(R.id.content)
        shimmerPlaceholder = root.findViewById(R.id.placeholder)
    }

    fun setAddressButtonClickListener(listener: OnClickListener): Unit {
        changeAddressButton.setOnClickListener(listener)
    }

    /**
     * Loading hides the content group and shows the running shimmer. Clearing loading reverses
     * both and stops the animation, so the two are never visible together.
     */
    fun setLoading(isLoading: Boolean): Unit {
        contentGroup.visibility = if (isLoading) GONE else VISIBLE
        shimmerPlaceholder
            .also { it.visibility = if (isLoading) VISIBLE else GONE }
            .also { if (isLoading) it.startShimmer() else it.stopShimmer() }
    }

    fun setAddress(addr: String?): Unit {
        addressView.text = addr
    }

    fun setAddressAppearance(
        @StyleRes textAppearance: Int) {
        // Applies a style resource to the address text only; the title has its own setter below.
        addressView.setTextAppearance(textAppearance)
    }

    fun setTitle(ttl: String?): Unit {
        titleView.text = ttl
    }

    fun setTitleTextAppearance(
        @StyleRes textAppearance: Int) {
        titleView.setTextAppearance(textAppearance)
    }
}
