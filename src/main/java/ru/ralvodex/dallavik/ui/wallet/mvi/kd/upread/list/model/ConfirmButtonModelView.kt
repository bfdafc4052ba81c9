/*
 * Provides an Epoxy-bound confirm button built on ProgressButton. Its props drive four separate
 * things: a sending state that shows progress and locks the button, visibility, the title text and
 * the click listener.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.model

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import ru.ralvodex.dallavik.ui.core.common.ProgressButton
import ru.ralvodex.dallavik.ui.wallet.mvi.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ConfirmButtonModelView : ProgressButton {

  constructor(context: Context) : super(context)

  constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

  // The solid style is always applied, whatever style attribute is passed in
  constructor(context: Context, attributeSet: AttributeSet?, defStyleInt: Int) :
    super(context, attributeSet, R.attr.progressButtonStyleSolid)

  @ModelProp
  fun setFormSendToCommit(formSendToCommit: Boolean) {
    // While the form is being sent, the progress indicator shows and the button is disabled, so it
    // can't be pressed again; false restores both.
    showProgress = formSendToCommit
    isEnabled = !formSendToCommit
  }

  /**
   * Being a callback prop, the listener may be null, which clears any click handler left from an
   * earlier binding.
   */
  @CallbackProp
  fun setClickListener(listener: OnClickListener?) {
    setOnClickListener(listener)
  }

  @ModelProp
  fun setIsVisible(isVisi: Boolean) {
    // GONE rather than INVISIBLE, so a hidden button takes no space in the list.
    setVisibility(if (isVisi) View.VISIBLE else View.GONE)
  }

  @TextProp
  fun setTitle(title: CharSequence?) {
    text = title
  }
}
