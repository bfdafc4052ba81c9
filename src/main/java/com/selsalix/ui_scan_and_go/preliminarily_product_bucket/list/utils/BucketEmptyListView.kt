/*
 * Inflates the empty-bucket layout into itself and fills its icon, label and description from the
 * EmptyProductBucketListView XML attributes. The scan button's click action is attached afterwards
 * through setListener.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selsalix.ui_scan_and_go.R

/**
 *  XML View, that has control elements:
 *   label, description and button with custom clickListener
 * @constructor used to create class for xml view
 */
class BucketEmptyListView @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null
): ConstraintLayout(context, attrSet) {
    companion object {
        /**
         * Passed as both the default style attribute and the default style resource. Zero means no
         * theme default, so only attributes written on the tag apply.
         */
        const val DEFAULT_VALUE = 0
    }
    init {
        View.inflate(context, R.layout.view_empty_product_basket, this)
        val array = context.obtainStyledAttributes(
            attrSet,
            R.styleable.EmptyProductBucketListView,
            DEFAULT_VALUE,
            DEFAULT_VALUE
        )

        val icon = findViewById<AppCompatImageView>(R.id.view_empty_list_icon)
        val label = findViewById<TextView>(R.id.view_empty_list_text)
        val description = findViewById<TextView>(R.id.view_empty_list_text_description)

        // A value of -1 marks an absent icon attribute and leaves whatever image the layout
        // already sets.
        array.getResourceId(R.styleable.EmptyProductBucketListView_empty_icon, -1).takeIf { it != -1 }?.let { resId ->
            icon?.setImageResource(resId)
        }

        // A missing attribute reads as null and leaves the text empty.
        label?.text = array.getString(R.styleable.EmptyProductBucketListView_empty_label)
        description?.text = array.getString(R.styleable.EmptyProductBucketListView_empty_description)

        // Recycled only after every read, so the array must not be used past this point.
        array.recycle()
    }

    /**
     * Each call replaces the button's previous click handler. If the layout lacks the button, the
     * call does nothing.
     */
    fun setListener(listener: () -> Unit) {
        findViewById<CardView>(R.id.scan_barcode_button)?.setOnClickListener {
            listener()
        }
    }
}
