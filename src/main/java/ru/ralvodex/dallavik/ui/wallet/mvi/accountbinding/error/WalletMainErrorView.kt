/*
 * A standalone error screen, not an Epoxy item. Its title and description come first from XML
 * styleable attributes and can then be replaced through setters. The owner attaches listeners to
 * the close, retry and write-to-support buttons. A content container holds one child view, which
 * setContentView replaces.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.error

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ViewWalletMainErrorBinding

class WalletMainErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : ConstraintLayout(context, attrs, defStyleInt) {

    private val binding = ViewWalletMainErrorBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Gives callers the container that setContentView fills, for example so they can change its
     * visibility.
     */
    val contentView: View get() = binding.walletErrorContent

    init {
        // Title and description are read from the layout attributes, with defStyleInt as the
        // default style attribute. An attribute that is missing yields null, which leaves that
        // text empty.
        val array = context.obtainStyledAttributes(
            /* set = */ attrs,
            /* attrs = */ R.styleable.WalletMainErrorView,
            /* defStyleAttr = */ defStyleInt,
            /* defStyleRes = */ 0
        )
        binding.walletErrorTitle.text = array.getString(R.styleable.WalletMainErrorView_title)
        binding.walletErrorDescription.text = array.getString(R.styleable.WalletMainErrorView_description)
        // The TypedArray is recycled only after both reads; reading from it after recycle is not
        // allowed.
        array.recycle()

        setBackgroundColor(ContextCompat.getColor(context, R.color.colorBackground))
    }

    fun setCloseButtonClickListener(listener: View.OnClickListener) {
        binding.walletErrorClose.setOnClickListener(listener)
    }

    fun setContentView(view: View) {
        // Clearing the container first means each call leaves exactly the given view inside. The
        // view passed in must not already have a parent, or addView throws IllegalStateException.
        binding.walletErrorContent.removeAllViews()
        binding.walletErrorContent.addView(view)
    }

    fun setDescription(description: CharSequence) {
        binding.walletErrorDescription.text = description
    }

    fun setRetryButtonClickListener(listener: View.OnClickListener) {
        binding.tryAgainButton.setOnClickListener(listener)
    }

    fun setRetryButtonText(text: CharSequence) {
        binding.tryAgainButton.text = text
    }

    fun setRetryButtonVisible(isVisible: Boolean) {
        binding.tryAgainButton.isVisible = isVisible
    }

    fun setTitle(title: CharSequence) {
        binding.walletErrorTitle.text = title
    }

    fun setWriteToSupportButtonClickListener(listener: View.OnClickListener) {
        binding.writeToSupportButton.setOnClickListener(listener)
    }

    fun setWriteToSupportButtonText(text: CharSequence) {
        binding.writeToSupportButton.text = text
    }
}
