/*
 * Epoxy-bound list item that shows an attach-photo label, a loading spinner and an image preview.
 * Its constructor inflates the layout and looks up the four child views, and Epoxy then calls the
 * @ModelProp setters to bind the text, image path, loading flag and click listener. A non-empty
 * path is decoded from disk at a power-of-two sample size sized to the screen width, while an
 * empty path shows a placeholder drawable. While loading, the view hides the image area, shows the
 * spinner and disables itself.
 */
package ru.ralvodex.dallavik.ui.help.mvi.sendmessage.models

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.github.ybq.android.spinkit.SpinKitView
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.help.mvi.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SelectImageModelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  val attachPhotoView: TextView
  val loader: SpinKitView
  val imageView: AppCompatImageView
  val imageViewLayout: FrameLayout

  init {
    View.inflate(context, R.layout.select_image_list_controller, this)
    attachPhotoView = findViewById(R.id.send_message_attach_photo)
    loader = findViewById(R.id.loader)
    imageView = findViewById(R.id.imageView)
    imageViewLayout = findViewById(R.id.imageViewLayout)
  }

  @ModelProp
  fun setFilePath(path: String) {
    val hasPath = path.isNotEmpty()
    if (hasPath) {
      imageView.setImageBitmap(decodeSampled(path))
    } else {
      imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_image))
    }
  }

  private fun decodeSampled(path: String): Bitmap? {
    // The first pass reads only the image dimensions into outWidth and allocates no pixels.
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(path, bounds)
    val target = resources.displayMetrics.widthPixels
    var sample = 1
    // Doubles the sample size while the next halving would still be at least screen width; for
    // example, a 4000px-wide image on a 1080px screen gives sample 2, because 4000/4=1000 is below
    // 1080.
    while (target > 0 && bounds.outWidth / (sample * 2) >= target) sample *= 2
    return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
  }

  @ModelProp
  fun setIsLoading(isLoading: Boolean) {
    loader.visibility = if (isLoading) VISIBLE else GONE
    isEnabled = !isLoading
    imageViewLayout.visibility = if (isLoading) GONE else VISIBLE
  }

  @ModelProp
  fun setModel(text: String) {
    attachPhotoView.text = text
  }

  @ModelProp(ModelProp.Option.NullOnRecycle)
  fun setItemClickListener(listener: KeyedClickListener?) {
    setOnClickListener(listener)
  }
}
