/*
 * Dims the whole view and cuts a transparent rounded rectangle where a chosen view sits, so that
 * view shows through. setViewToMask copies the view's bounds and the radius, then invalidates.
 * onDraw paints the dim layer first and then clears the hole, so this order must stay.
 */
package com.selsalix.ui_price_checker.shop_scan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View

class CameraMaskedOverlayView(
  context: Context,
  attributeSet: AttributeSet
) : View(context, attributeSet) {

  private val overlayPaint = Paint().apply {
    color = Color.BLACK
    // 153 of 255 is about 60 percent opacity.
    alpha = 153
    style = Paint.Style.FILL
  }

  private val clearPaint = Paint().apply {
    color = Color.TRANSPARENT
    style = Paint.Style.FILL
    // SRC_OUT with a transparent source leaves covered pixels fully transparent, erasing the
    // overlay there.
    xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
  }

  private var viewHeight = 0f
  private var viewWidth = 0f
  private var viewLeft = 0f
  private var viewTop = 0f
  private var maskRadius = 0f

  init {
    // A separate layer makes the clear erase only this view's pixels.
    setLayerType(LAYER_TYPE_HARDWARE, null)
  }

  override fun onDraw(canvas: Canvas) {
    val centerHorizontally = viewLeft + viewWidth / 2
    val centerVertically = viewTop + viewHeight / 2
    canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), overlayPaint)
    // Centre minus half the size gives back viewLeft. For example, left 40 and width 200 give 140
    // - 100 = 40. With no mask set, all values are zero and nothing is cleared.
    canvas.drawRoundRect(
      centerHorizontally - viewWidth / 2,
      centerVertically - viewHeight / 2,
      centerHorizontally + viewWidth / 2,
      centerVertically + viewHeight / 2,
      maskRadius,
      maskRadius,
      clearPaint
    )
  }

  fun setViewToMask(view: View, maskRadiusPx: Float) {
    viewHeight = view.height.toFloat()
    viewWidth = view.width.toFloat()
    viewLeft = view.left.toFloat()
    viewTop = view.top.toFloat()
    maskRadius = maskRadiusPx
    invalidate()
  }
}
