/*
 * Shows a MiddlewarePopup as the custom view of an AlertDialog. The static show builds the view,
 * fills it through setModel and then assigns the view's listener fields. These wrap the caller's
 * callbacks: close always dismisses the dialog, and action dismisses it only when dismissOnAction
 * is true. setModel renders the HTML heading and description, picks the image source by prefix and
 * wires the buttons to those fields.
 */
package ru.ralvodex.dallavik.ui.core.popup

import android.app.AlertDialog
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.squareup.picasso.Picasso
import ru.ralvodex.dallavik.domain.entities.middleware.MiddlewarePopup
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.databinding.OnTopPopupBinding

class PopupDialog @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  companion object {
    const val EVENT_POPUP_CLOSE  = 8875
    const val EVENT_POPUP_ACTION = 8876
    const val PREFIX_DRAWABLE = "drawable://"
    const val PREFIX_HTTP = "http"

    fun show(
      context: Context,
      popup: MiddlewarePopup?,
      onCloseListener: (() -> Unit)? = null,
      onActionClick: (() -> Unit)? = null,
      dismissOnAction: Boolean = true
    ) {
      // A null popup shows nothing, and no callback ever runs.
      if (popup == null) return
      val view = PopupDialog(context)
      view.setModel(popup)
      // Closable decides both whether the dialog is cancelable and whether the close button shows;
      // cancelling the dialog does not run onCloseListener.
      val dialog = AlertDialog.Builder(context)
          .setView(view)
          .setCancelable(popup.Closable)
          .create()

      // The rounded drawable replaces the dialog window's default background.
      dialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded)

      view.onCloseListener = {
        onCloseListener?.invoke()
        dialog.dismiss()
      }

      view.onActionClick = {
        onActionClick?.invoke()
        if (dismissOnAction) dialog.dismiss()
      }

      dialog.show()
    }
  }

  /**
   * Inflated with this view as parent, so the layout's views sit inside this ConstraintLayout.
   */
  private val binding = OnTopPopupBinding.inflate(LayoutInflater.from(context), this)

  var onCloseListener: (() -> Unit)? = null
  var onActionClick: (() -> Unit)? = null

  init {
    // Transparent, so only the rounded window background is seen behind the content.
    setBackgroundResource(android.R.color.transparent)
    this.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
  }

  fun setModel(model: MiddlewarePopup?) {
    if (model == null) return
    binding.apply {
      onTopPopupHeader.text = Html.fromHtml(model.Heading, Html.FROM_HTML_MODE_LEGACY)
      onTopPopupAction.text = model.ButtonText
      onTopPopupText.text = Html.fromHtml(model.Description, Html.FROM_HTML_MODE_LEGACY)
      onTopPopupImage.isVisible = !model.ImageUrl.isBlank()
      if (!model.ImageUrl.isBlank()) {
        if (model.ImageUrl.startsWith(PREFIX_DRAWABLE)) {
          // getIdentifier returns 0 when no drawable has that name.
          val drawableId = context.resources.getIdentifier(model.ImageUrl.removePrefix(PREFIX_DRAWABLE), "drawable", context.packageName)
          onTopPopupImage.setImageResource(drawableId)
        } else if (model.ImageUrl.startsWith(PREFIX_HTTP)) {
          Picasso.get()
            .load(model.ImageUrl)
            .into(onTopPopupImage)
        }
      }
      opTopPopupClose.isVisible = model.Closable
      // The lambdas read the listener fields at click time, so show can assign them after setModel
      // has run.
      onTopPopupAction.setOnClickListener {
        onActionClick?.invoke()
      }
      opTopPopupClose.setOnClickListener {
        onCloseListener?.invoke()
      }
    }
  }
}
