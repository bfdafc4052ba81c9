/*
 * Full-page error screen with a title, a description, a refresh button and an optional back
 * button, inflated from error_page_view over the background color resource. Callers fill it
 * through the setters, which write straight into child views that init looks up once.
 */
package ru.ralvodex.dallavik.ui.core.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.utils.toColor

class ErrorPageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val titleView: MaterialTextView
    private val descriptionView: MaterialTextView
    private val refreshButton: ProgressButton
    private val backButton: AppCompatImageView

    init {
        val layout = View.inflate(context, R.layout.error_page_view, this)
        titleView = layout.findViewById(R.id.title)
        descriptionView = layout.findViewById(R.id.description)
        refreshButton = layout.findViewById(R.id.refresh)
        backButton = layout.findViewById(R.id.back_button)
        setBackgroundColor(context.toColor(R.color.colorBackground))
    }

    fun setButtonBackClickListener(listener: View.OnClickListener?) {
        // The back button is shown only while a listener is present; passing null hides it with
        // GONE and clears its click listener, so it takes no layout space.
        val v = if (listener.isNotNull()) View.VISIBLE else View.GONE
        backButton.setVisibility(v)
        backButton.setOnClickListener(listener)
    }

    fun setMessage(message: String?) {
        descriptionView.text = message
    }

    fun setRefreshButtonClickListener(listener: View.OnClickListener?) {
        refreshButton.setOnClickListener(listener)
    }

    fun setRefreshButtonText(text: String?) {
        refreshButton.text = text
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }
}
