/*
 * Adapts a Picasso Target so that the loaded image, or Picasso's placeholder or error drawable,
 * becomes the left compound drawable of a MaterialTextView.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.utils

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

/**
 * Picasso keeps only a weak reference to a Target, so the caller must hold this object until
 * loading ends or the callbacks may never arrive.
 */
class PicassoTextViewTarget(private val textView: MaterialTextView) : Target {
    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
        val resources = textView.context.resources
        val drawable = BitmapDrawable(resources, bitmap)
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        textView.setCompoundDrawablesWithIntrinsicBounds(errorDrawable, null, null, null)
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
        textView.setCompoundDrawablesWithIntrinsicBounds(placeHolderDrawable, null, null, null)
    }
}
