/*
 * A numeric keypad made from one inflated layout: ten digit buttons, a backspace button and a
 * holder slot that shows at most one action view. Callers read input through Rx click streams and
 * switch the slot between a button and a label with setActionButton, setActionLabel or
 * clearAction. The action views are inflated once and reused, so a stream taken from one keeps
 * working after the slot is switched. Disabling the board also disables its direct children.
 */
package ru.ralvodex.dallavik.ui.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible

import com.jakewharton.rxbinding2.view.clicks

import io.reactivex.Observable

import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.databinding.NumericBoardViewBinding

class NumericBoardView : ConstraintLayout {

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  /**
   * Inflates the board layout and attaches it to this view. It is declared before the init block
   * and the action views because Kotlin runs initializers in source order.
   */
  private val binding = NumericBoardViewBinding.inflate(LayoutInflater.from(context), this)

  init {
    setPadding(
        resources.getDimensionPixelSize(R.dimen.numeric_board_padding_left),
        resources.getDimensionPixelSize(R.dimen.numeric_board_padding_top),
        resources.getDimensionPixelSize(R.dimen.numeric_board_padding_right),
        resources.getDimensionPixelSize(R.dimen.numeric_board_padding_bottom)
    )
  }

  /**
   * These are inflated without a parent and kept here so each one keeps its identity when it is
   * removed from and re-added to the holder. actionView compares against these instances.
   */
  private val actionButtonView = LayoutInflater.from(context).inflate(R.layout.numeric_board_action_button, null)
  private val actionLabelView = LayoutInflater.from(context).inflate(R.layout.numeric_board_action_label, null)
  private val actionImageView = LayoutInflater.from(context).inflate(R.layout.numeric_board_action_image, null)

  /**
   * Keeps the holder at zero or one child. Passing null only empties it.
   */
  private fun setActionView(view: View?) {
    binding.numericBoardViewActionHolder.removeAllViews()
    view?.let { binding.numericBoardViewActionHolder.addView(it) }
  }

  /**
   * Emits for the action button and the image view. The label view has no click source here.
   */
  fun actionClicks(): Observable<Unit> = Observable.mergeArray(
      actionButtonView.clicks(),
      actionImageView.clicks()
  )

  /**
   * RxBinding's clicks() installs the button's single OnClickListener, so subscribing here and
   * calling setBackspaceClickListener replace each other. Whichever is set last receives the
   * clicks.
   */
  fun backspaceClicks(): Observable<Unit> = binding.numericBoardViewButtonBackspace
      .clicks()

  /**
   * [0; 9]
   */
  fun digitClicks(): Observable<Char> = Observable.merge(listOf(
      binding.numericBoardViewButton0.clicks().map { '0' },
      binding.numericBoardViewButton1.clicks().map { '1' },
      binding.numericBoardViewButton2.clicks().map { '2' },
      binding.numericBoardViewButton3.clicks().map { '3' },
      binding.numericBoardViewButton4.clicks().map { '4' },
      binding.numericBoardViewButton5.clicks().map { '5' },
      binding.numericBoardViewButton6.clicks().map { '6' },
      binding.numericBoardViewButton7.clicks().map { '7' },
      binding.numericBoardViewButton8.clicks().map { '8' },
      binding.numericBoardViewButton9.clicks().map { '9' }
  ))

  /**
   * Replaces any listener installed by a backspaceClicks subscription, and the other way round.
   */
  fun setBackspaceClickListener(l: View.OnClickListener) {
    binding.numericBoardViewButtonBackspace.setOnClickListener(l)
  }

  fun setBackspaceVisibility(isVisible: Boolean) {
    binding.numericBoardViewButtonBackspace.isVisible = isVisible
  }

  /**
   * Skips the swap when the button is already in the holder, so repeated calls only update the
   * text and do not detach and re-add the view.
   */
  fun setActionButton(text: CharSequence) {
    if (actionView != actionButtonView) {
      setActionView(actionButtonView)
    }
    actionButtonView.findViewById<TextView>(R.id.numeric_board_action_button).text = text
  }

  /**
   * Follows the same swap-then-update pattern as setActionButton, for the label view.
   */
  fun setActionLabel(text: String) {
    if (actionView != actionLabelView) {
      setActionView(actionLabelView)
    }
    actionLabelView.findViewById<TextView>(R.id.numeric_board_action_label).text = text
  }

  fun setActionImage(@DrawableRes resId: Int) {
    binding.numericBoardViewButtonBackspace.setImageResource(resId)
  }

  /**
   * Leaves the holder empty, so actionView becomes null and the next setActionButton or
   * setActionLabel adds its view again.
   */
  fun clearAction() = setActionView(null)

  /**
   * Read from the holder's first child, not stored, so it always matches what is attached. It is
   * null when the holder is empty.
   */
  private val actionView: View? get() = binding.numericBoardViewActionHolder.children.firstOrNull()

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    // Reaches only the direct children of this layout. Views nested deeper keep their own enabled
    // state.
    for (i in 0 until childCount) {
      getChildAt(i).isEnabled = enabled
    }
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
