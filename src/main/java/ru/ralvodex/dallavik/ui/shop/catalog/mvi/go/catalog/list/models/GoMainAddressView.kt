/*
 * A header view that shows a name, an address, a logo and a back button, filled through plain
 * setters rather than Epoxy props. Each of its three constructors inflates the same binding and
 * applies the same vertical padding, so any change to setup must be made in all three.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.models

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.GoServiceAddressViewBinding

class GoMainAddressView : ConstraintLayout {
    /**
     * Every constructor assigns this, and each one inflates before anything else, so the setters
     * can always rely on it.
     */
    val binding: GoServiceAddressViewBinding
    constructor(
        context: Context,
    ) : super(context) {
        binding = GoServiceAddressViewBinding.inflate(LayoutInflater.from(context), this)
        // The dp12 dimension in pixels is applied to the top and bottom, while left and right are
        // set to zero, replacing any horizontal padding from XML attributes.
        resources.getDimensionPixelSize(R.dimen.dp12).let { padding ->
            setPadding(0, padding, 0, padding)
        }
    }

    fun setAddress(address: String) {
        with(binding) {
            description.text = address
        }
    }

    fun setName(name: String) {
        binding.title.text = name
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
    )
            : super(context, attrs) {
        binding = GoServiceAddressViewBinding.inflate(LayoutInflater.from(context), this)
        resources.getDimensionPixelSize(R.dimen.dp12).let { padding ->
            setPadding(0, padding, 0, padding)
        }
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    )
            : super(context, attrs, defStyle) {
        binding = GoServiceAddressViewBinding.inflate(LayoutInflater.from(context), this)
        resources.getDimensionPixelSize(R.dimen.dp12).let { padding ->
            setPadding(0, padding, 0, padding)
        }
    }

    fun setButtonBackClickListener(listener: OnClickListener?) {
        binding.back.setOnClickListener(listener)
    }

    fun setIconRes(@DrawableRes icon: Int) {
        binding.logo.setImageResource(icon)
    }
}
