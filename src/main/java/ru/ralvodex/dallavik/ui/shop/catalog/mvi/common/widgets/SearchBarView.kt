/*
 * A search field widget that shows either an editable query EditText or a non-editable
 * placeholder, chosen by the search_bar_editable attribute or by setEditable. During construction
 * it inflates its layout, applies the styled attribute, and sets a minimum height, a rounded
 * background and a gray tint. It then wires the clear and barcode buttons and the text, back-key
 * and IME-search handlers. The searchListener and barcodeSearchListener lambdas are read when an
 * event fires, so they can be assigned at any time after construction. Most other methods forward
 * directly to the bound query, placeholder or icon views.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ru.ralvodex.dallavik.ui.core.utils.hideKeyboard
import ru.ralvodex.dallavik.ui.core.utils.showKeyboard
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ViewSearchBarBinding

open class SearchBarView : ConstraintLayout {

    lateinit var binding: ViewSearchBarBinding
    /**
     * Mirrors which of queryText and placeholder is visible; it changes only through setEditable.
     */
    private var editable: Boolean = false
    var searchListener: (() -> Unit)? = null
    var barcodeSearchListener: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        initView(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        binding = ViewSearchBarBinding.inflate(LayoutInflater.from(context), this)
        // A missing attribute defaults to false, so the bar starts with the placeholder shown. The
        // typed array is recycled immediately after it is read.
        context.obtainStyledAttributes(attrs, R.styleable.SearchBarView, defStyleAttr, 0).apply {
            setEditable(getBoolean(R.styleable.SearchBarView_search_bar_editable, false))
            recycle()
        }
        minimumHeight = resources.getDimensionPixelOffset(R.dimen.search_bar_height)
        setBackgroundResource(R.drawable.bg_rectangle_corners_8dp)
        // The tint recolors the rounded-corner drawable set just above. Setting a new background
        // through setBackgroundImage keeps this tint list.
        backgroundTintList = ContextCompat.getColorStateList(context, R.color.primary_gray_bg)
        binding.clearBtn.setOnClickListener {
            // Clearing the text fires afterTextChanged, which hides the clear button again.
            binding.queryText.text?.clear()
        }
        binding.barcodeBtn.setOnClickListener { barcodeSearchListener?.invoke() }

        binding.queryText.apply {

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // The clear button is shown only when the text has a non-whitespace character.
                    // For example, "  " hides it and " a" shows it.
                    binding.clearBtn.isVisible = !s.isNullOrBlank()
                }

            })

            // Drop focus when the back key is pressed before the IME consumes it
            setKeyPreImeListener { keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    binding.queryText.clearFocus()
                }
            }

            // Only the IME search action is consumed, and it returns true even when searchListener
            // is null. Any other action returns false and is left to the default handling.
            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchListener?.invoke()
                    true
                } else {
                    false
                }
            }
        }
    }


    fun setBackgroundImage(drawable: Drawable) {
        background = drawable
    }

    fun setBarcodeIcon(barcode: Drawable) {
        binding.barcodeBtn.setImageDrawable(barcode)
    }

    /**
     * Shows exactly one of queryText and placeholder. It is also called from initView with the
     * styled attribute value.
     */
    fun setEditable(textEditable: Boolean) {
        editable = textEditable
        binding.queryText.isVisible = editable
        binding.placeholder.isVisible = !editable
    }

    fun isEditable() = editable

    fun setHintTextColor(@ColorInt color: Int) {
        binding.queryText.setHintTextColor(color)
        binding.placeholder.setHintTextColor(color)
    }

    fun setOnBarcodeSearchButtonListener(listener: () -> Unit) {
        barcodeSearchListener = listener
    }

    /**
     * The placeholder handler is installed only if the bar is not editable at the time of this
     * call. setEditable must therefore run first, and switching back to non-editable later does
     * not add the handler.
     */
    fun setOnPlaceholderClickListener(onPlaceholderClickListener: () -> Unit) {
        if (!editable) {
            binding.placeholder.setOnClickListener { onPlaceholderClickListener() }
        }
    }

    fun setOnSearchButtonListener(listener: () -> Unit) {
        searchListener = listener
    }

    fun setOnTextChangedListener(onTextChangedAction: (String) -> Unit) {
        binding.queryText.setOnTextChangedListener(onTextChangedAction)
    }

    fun setQueryFocusChangeListener(onQueryFocusChangeListener: (Boolean) -> Unit) {
        binding.queryText.setOnFocusChangeListener { _, hasFocus -> onQueryFocusChangeListener(hasFocus) }
    }

    fun setTextSize(size: Float) {
        binding.queryText.setTextSize(size)
        binding.placeholder.setTextSize(size)
    }

    private fun setTextWithoutTriggeringListener(text: String) =
        binding.queryText.setTextWithoutTriggeringListener(text)

    fun hideKeyboard() = binding.queryText.hideKeyboard()
    fun removeOnTextChangedListener() = binding.queryText.removeOnTextChangedListener()
    /**
     * Expects a View visibility constant such as View.VISIBLE or View.GONE, not a boolean.
     */
    fun setBarcodeVisible(visible: Int) {
        binding.barcodeBtn.visibility = visible
    }

    fun setSearchIconTint(@ColorInt tint: Int) {
        binding.icon.imageTintList = ColorStateList.valueOf(tint)
    }

    /**
     * Follows EditText rules: a position beyond the current text length throws.
     */
    fun setSelection(length: Int) = binding.queryText.setSelection(length)
    fun setText(text: String?) = binding.queryText.setText(text)
    fun showKeyboard() = binding.queryText.showKeyboard()
}
