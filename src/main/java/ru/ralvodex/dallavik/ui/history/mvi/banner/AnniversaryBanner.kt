/*
 * A banner view that inflates its layout into itself and reads a title, body text and a buttons
 * flag from XML attributes. It renders the title and text as HTML and forwards clicks on its two
 * buttons to listeners the owner assigns.
 */
package ru.ralvodex.dallavik.ui.history.mvi.banner

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import ru.ralvodex.dallavik.ui.history.mvi.R

class AnniversaryBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.purchase_history_banner, this)
        setBackgroundResource(R.color.colorBackground)

        // The typed array must be recycled, so the reads sit in try with recycle in finally.
        // buttons_enabled defaults to true, so the button row shows unless XML sets it false.
        val a = context.obtainStyledAttributes(attrs, R.styleable.AnniversaryBanner)
        try {
            val text = a.getString(R.styleable.AnniversaryBanner_banner_text)
            val title = a.getString(R.styleable.AnniversaryBanner_banner_title)
            val buttonsEnabled = a.getBoolean(R.styleable.AnniversaryBanner_buttons_enabled, true)

            findViewById<TextView>(R.id.purchase_history_banner_header).text =
                Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY)
            findViewById<TextView>(R.id.purchase_history_banner_text).text =
                Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
            findViewById<View>(R.id.purchase_history_buttons).visibility = if (buttonsEnabled) VISIBLE else GONE
            // The lambda reads the listener property at click time, so a listener assigned after
            // construction still works, and a null listener makes the click do nothing.
            findViewById<Button>(R.id.purchase_history_fill_profile_button).setOnClickListener {
                onProfileClickListener?.onClick(it)
            }
            findViewById<TextView>(R.id.purchase_history_more_button).setOnClickListener {
                onMoreClickListener?.onClick(it)
            }
        } finally {
            a.recycle()
        }
    }

    var onMoreClickListener: OnClickListener? = null
    var onProfileClickListener: OnClickListener? = null
}
