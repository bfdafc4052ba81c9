/*
 * A catalog toolbar with a back button, a search bar, a shopping cart badge and a shadow. Every
 * constructor inflates the layout and then applies the XML attributes, if any, to those child
 * views. The parent reaches the search bar and cart through getters and sets the back action
 * through a setter.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets.SearchBarView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets.ShoppingCartView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewCatalogToolbarBinding

class GoCatalogToolbar : ConstraintLayout {
    companion object {
        /**
         * Fallback for color attributes left out of the XML. A value of 0 is a fully transparent
         * color.
         */
        const val DEFAULT_VALUE = 0
    }

    constructor(context: Context) : super(context) {
        // Built from code with no attributes: the layout is inflated, but the shadow and back
        // button keep their layout defaults and no colors are applied.
        applyAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        applyAttributes(context, attrs)
    }

    /**
     * Assigned by applyAttributes from every constructor, so the getters and setters below can use
     * it once construction ends.
     */
    private lateinit var binding: ViewCatalogToolbarBinding

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        binding = ViewCatalogToolbarBinding.inflate(LayoutInflater.from(context), this)
        // Without an attribute set, no styling is read at all.
        attrs?.let {
            // The typed array must be recycled once every attribute has been read, which happens
            // at the end of this block.
            val a = context.obtainStyledAttributes(attrs, R.styleable.GoCatalogToolbar)
            binding.shadow.isVisible = a.getBoolean(R.styleable.GoCatalogToolbar_shadow_visible, false)
            binding.back.isVisible = a.getBoolean(R.styleable.GoCatalogToolbar_back_button_visible, false)
            binding.searchView.setHintTextColor(a.getColor(R.styleable.GoCatalogToolbar_search_text_hint_color, DEFAULT_VALUE))
            binding.searchView.setSearchIconTint(a.getColor(R.styleable.GoCatalogToolbar_search_icon_color, DEFAULT_VALUE))
            // The barcode icon and search background change only when a drawable is given, so the
            // layout's own images stay otherwise.
            a.getDrawable(R.styleable.GoCatalogToolbar_barcode_icon_res)?.let {
                binding.searchView.setBarcodeIcon(it)
            }
            binding.shoppingCart.setCartBackgroundColor(a.getColor(R.styleable.GoCatalogToolbar_cart_background_color, DEFAULT_VALUE))
            a.getDrawable(R.styleable.GoCatalogToolbar_search_background)?.let {
                binding.searchView.setBackgroundImage(it)
            }
            // One color is shared by the cart icon and the cart text.
            val cartContentColor = a.getColor(R.styleable.GoCatalogToolbar_cart_content_color, DEFAULT_VALUE)
            binding.shoppingCart.setIconColor(cartContentColor)
            binding.shoppingCart.setTextColor(cartContentColor)
            // The search bar is read-only unless the attribute is set to true.
            binding.searchView.setEditable(a.getBoolean(R.styleable.GoCatalogToolbar_search_bar_is_editable, false))
            a.recycle()
        }
    }

    fun setNavigationBackListener(value: (() -> Unit)?) {
        // Each call replaces the back button listener. With a null value the button stays
        // clickable but does nothing.
        binding.back.setOnClickListener { value?.invoke() }
    }

    /**
     * The getters give callers direct access to the inflated child views.
     */
    val searchView: SearchBarView get() = binding.searchView

    val shoppingCart: ShoppingCartView get() = binding.shoppingCart
}
