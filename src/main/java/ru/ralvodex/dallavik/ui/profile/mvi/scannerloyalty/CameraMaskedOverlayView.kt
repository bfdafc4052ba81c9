package ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View

/**
 * ### What
 * A semitransparent overlay with a rounded rect cut out of it
 * （element coordinates and size can be arbitrary)
 * through which some screen features, such as textview or camera preview,
 * are visible.
 *
 * ### How to use
 * After `View.measure(int wMeasureSpec, int hMeasureSpec)`,
 * `View.getWidth()`, `View.getHeight()`, `View.getLeft()` and `View.getTop()`
 * of the masked view return values other than zeros.
 *
 * The easiest way to initialize the view is:
 * ```
 * view.doOnNextLayout {
 *  maskedOverlayView.setViewToMask(it, 8.dp)
 * }
 * ```
 *
 * ### How it works
 * * [overlayPaint] fills the whole canvas.
 * * [maskPaint] uses a [PorterDuff.Mode.SRC_OUT] xfermode, so the rounded rect
 * drawn with it is "cleared" from the overlay and stays transparent.
 */
class CameraMaskedOverlayView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {
  private val overlayPaint: Paint
  private val maskPaint: Paint

  private var viewWidth = 0.0f
  private var viewHeight = 0.0f
  private var viewLeft = 0.0f
  private var viewTop = 0.0f
  private var maskRadius = 0.0f


  init {
    // An own layer lets SRC_OUT clear pixels of this view only, leaving the content beneath
    // visible through the hole.
    setLayerType(LAYER_TYPE_HARDWARE, null)

    overlayPaint = Paint().apply {
      color = Color.BLACK
      alpha = 153 // 0.6
      style = Paint.Style.FILL
    }

    maskPaint = Paint().apply {
      color = 0x00000000
      style = Paint.Style.FILL
      xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
    }
  }

  /**
   * Until setViewToMask runs, all mask fields are zero, so the hole is empty and the whole view is
   * dimmed.
   */
  override fun onDraw(canvas: Canvas) {
    // overlay coordinates of the masking view’s center
    val maskCenterX = viewLeft + viewWidth / 2.0f
    // The hole spans exactly viewLeft..viewLeft+viewWidth. For example, left 40 and width 200 give
    // center 140 and edges 40 and 240.
    val maskCenterY = viewTop + viewHeight / 2.0f

    // draw overlay
    canvas.drawRect(0.0f, 0.0f, width.toFloat(), height.toFloat(), overlayPaint)

    // draw rounded transparent mask
    canvas.drawRoundRect(
      maskCenterX - viewWidth.toFloat() / 2.0f, /* left */
      maskCenterY - viewHeight.toFloat() / 2.0f, /* top */
      maskCenterX + viewWidth.toFloat() / 2.0f, /* right */
      maskCenterY + viewHeight.toFloat() / 2.0f, /* bottom */
      maskRadius, maskRadius, /* x, y radiuses */
      maskPaint
    )
  }


  /**
   * Mask with the same coordinates, width and height as [view].
   * Must be called after [View.measure] has been applied to [view].
   */
  fun setViewToMask(view: View, maskRadiusPx: Float) {
    viewWidth = view.width.toFloat()
    viewHeight = view.height.toFloat()
    // left and top are relative to the masked view's parent. The hole lines up only when this
    // overlay's origin matches that parent's.
    viewLeft = view.left.toFloat()
    viewTop = view.top.toFloat()
    maskRadius = maskRadiusPx

    // Fields change outside onDraw, so a redraw must be requested.
    invalidate()
  }
}
