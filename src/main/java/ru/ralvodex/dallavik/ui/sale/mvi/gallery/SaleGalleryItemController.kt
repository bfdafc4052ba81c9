/*
 * Shows a single gallery image. The link is stored in the args bundle under EXTRA_IMAGE_LINK, and
 * initializeView loads it with Picasso into the layout's image view.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.gallery

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.squareup.picasso.Picasso
import ru.ralvodex.base.ui.mvi.core.BaseController
import ru.ralvodex.dallavik.ui.sale.mvi.R

internal class SaleGalleryItemController(args: Bundle) : BaseController(args) {
  /**
   * Wraps the link in a Bundle so that the controller's state lives only in its args.
   */
  constructor(imageLink: String) : this(
    bundleOf(
      EXTRA_IMAGE_LINK to imageLink
    )
  )

  override fun initializeView(rootView: View) {
    // The same stub drawable is shown while the image loads and when loading fails.
    Picasso.get()
      .load(args.getString(EXTRA_IMAGE_LINK))
      .placeholder(R.drawable.ic_stub)
      .error(R.drawable.ic_stub)
      .into(rootView.findViewById<ImageView>(R.id.sale_gallery_item_controller_image))
  }

  override val viewLayout: Int
    get() = R.layout.sale_gallery_item_controller

}

private const val EXTRA_IMAGE_LINK = "EXTRA_IMAGE_LINK"
