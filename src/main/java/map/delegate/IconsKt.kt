/*
 * Turns drawable resources into map marker bitmaps: one draws a drawable at its intrinsic size,
 * and the other does the same and then writes centred text over it.
 */
package map.delegate

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

fun getBitmapDescriptor(
  context: Context,
  @DrawableRes drawableId: Int
): BitmapDescriptor {

  val drawable = context.getDrawable(drawableId)!!
  var w = drawable.intrinsicWidth
  var h = drawable.intrinsicHeight
  // Bounds must be set before draw, because a drawable's default bounds are empty and nothing
  // would be painted.
  drawable.setBounds(0, 0, w, h)
  val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
  val canvas = Canvas(bmp)
  drawable.draw(canvas)

  return BitmapDescriptorFactory.fromBitmap(bmp)
}

fun getBitmapMarker(mContext: Context, resourceId: Int, mText: String): Bitmap {
  var resource = mContext.getDrawable(resourceId)!!

  var canvas: Canvas
  val paint = Paint(Paint.ANTI_ALIAS_FLAG)
  var textRect = Rect()
  var bitmap: Bitmap

  resource = resource.apply {
    val w = intrinsicWidth
    val h = intrinsicHeight
    setBounds(0, 0, w, h)
    bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
  }

  canvas = Canvas(bitmap)
  resource.draw(canvas)

  paint.color = Color.BLACK
  // Text height is 40% of the bitmap height, e.g. a 100 px tall marker gets 40 px text.
  paint.textSize = bitmap.height / 2.5f //Размер текст
  paint.setShadowLayer(1f, 0f, 1f, Color.DKGRAY) //Можно добавить тень тексту, если хотим добавить обводку немного другим цветом
  paint.textAlign = Paint.Align.CENTER

  bitmap = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, true)
  canvas = Canvas(bitmap)
  paint.getTextBounds(mText, 0, mText.length, textRect)
  // Text is centred horizontally, and the baseline (textHeight + bitmapHeight) / 2 uses integer
  // division, e.g. a 100 px bitmap with 30 px text gives baseline 65, which places the glyphs near
  // the vertical middle.
  canvas.drawText(mText, (bitmap.width / 2).toFloat(), ((textRect.height() + bitmap.height) / 2).toFloat(), paint)

  return bitmap
}
