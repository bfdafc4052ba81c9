/*
 * A toolbar layout that inflates a back button, a search bar and a shopping cart view into itself.
 * It exposes the two child widgets through read-only getters and forwards back clicks to a
 * replaceable lambda. Every constructor inflates the layout, so the getters and the listener
 * setter can rely on binding being assigned.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewCatalogToolbarBinding

class CatalogToolbar : ConstraintLayout {

    private lateinit var binding: ViewCatalogToolbarBinding
    /**
     * Reads through binding on each access, so callers always get the views inflated into this
     * toolbar.
     */
    val searchView: SearchBarView get() = binding.searchView
    val shoppingCart: ShoppingCartView get() = binding.shoppingCart
    /**
     * A new click listener is installed on each assignment. Assigning null keeps a click handler
     * that does nothing rather than removing it.
     */
    var navigationBackListener: (() -> Unit)? = null
        set(value) {
            field = value
            binding.back.setOnClickListener { value?.invoke() }
        }

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context)
    }

    /**
     * Called from all three constructors; binding is lateinit, so skipping this call would make
     * every getter throw.
     */
    private fun initViews(context: Context) {
        LayoutInflater.from(context).let {
            binding = ViewCatalogToolbarBinding.inflate(it, this)
        }
    }
}
