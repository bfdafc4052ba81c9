/*
 * Extends the Material Snackbar with helpers that style its message TextView, apply theme-based
 * success or error backgrounds, and move the bar to the top of its parent. The text helpers reach
 * the TextView through the first child of the bar's view. That view is cast to
 * Snackbar.SnackbarLayout without a check, and each helper does nothing when the TextView is not
 * found. showThemed and showThemedError combine these helpers and end by calling show(). The
 * URL-based setIcon loads its bitmap asynchronously through Picasso.
 */
@file:JvmName("SnackbarExtensionsKt")

package ru.ralvodex.dallavik.ui.core.utils

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import ru.ralvodex.dallavik.ui.core.R
import timber.log.Timber

/**
 * The nullable cast gives null only when there is no first child; a child of any other type still
 * throws.
 */
fun Snackbar.getContentLayout(): SnackbarContentLayout? = (view as Snackbar.SnackbarLayout).getChildAt(0) as SnackbarContentLayout?

fun SnackbarContentLayout.getTextView(): TextView? = findViewById(com.google.android.material.R.id.snackbar_text)

/**
 * A null leftIcon still reaches setCompoundDrawablesWithIntrinsicBounds, so it clears any existing
 * start drawable.
 */
fun Snackbar.setIcon(@DrawableRes leftIcon: Int? = null) {
  getContentLayout()?.getTextView()?.apply {
    val drawable = leftIcon?.let {
      ContextCompat.getDrawable(this@setIcon.context, it)
    }
    setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    gravity = Gravity.START or Gravity.CENTER_VERTICAL
    compoundDrawablePadding = this@setIcon.context.resources.getDimensionPixelSize(R.dimen.dp16)
  }
}

/**
 * Works like getContentLayout plus getTextView, so a missing TextView makes this a no-op.
 */
fun Snackbar.setMaxLines(maxLines: Int) {
  ((view as Snackbar.SnackbarLayout).getChildAt(0) as SnackbarContentLayout?)?.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.setMaxLines(maxLines)
}

fun Snackbar.setMessageColor(@ColorInt textColor: Int) {
  getContentLayout()?.getTextView()?.apply {
    setTextColor(textColor)
  }
}

/**
 * Unlike setIcon, the icon is required here, and maxLines is changed only when it is non-null.
 */
fun Snackbar.setupTextView(@DrawableRes icon: Int, maxLines: Int? = null) {
  val textView = ((view as Snackbar.SnackbarLayout).getChildAt(0) as SnackbarContentLayout?)?.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
  val drawable = ContextCompat.getDrawable(context, icon)
  maxLines?.let {
    textView?.setMaxLines(it)
  }
  textView?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
  textView?.gravity = Gravity.START or Gravity.CENTER_VERTICAL
  textView?.compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.dp16)
}

/**
 * The callback runs on every dismissal, whatever the event code is.
 */
fun Snackbar.showThemed(onTop: Boolean = false, onDismissed: (() -> Unit)? = null) {
  addCallback(object : Snackbar.Callback() {
    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
      onDismissed?.invoke()
    }
  })
  val color = TypedValue()
  // The Boolean result is ignored, so an unresolved attribute leaves color.data at its default.
  context.theme.resolveAttribute(R.attr.colorSnackSuccess, color, true)
  view.setBackgroundColor(color.data)
  // Gravity and the animation mode are set before show() so the bar first appears already at the
  // top.
  if (onTop) snapToTop()
  show()
}

/**
 * A bgRes drawable replaces the theme error color. The icon is applied without changing maxLines,
 * and the limit is then forced to 5.
 */
fun Snackbar.showThemedError(onTop: Boolean = false, @DrawableRes bgRes: Int? = null, @DrawableRes icon: Int? = null, onDismissed: (() -> Unit)? = null) {
  addCallback(object : Snackbar.Callback() {
    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
      onDismissed?.invoke()
    }
  })
  val color = TypedValue()
  context.theme.resolveAttribute(R.attr.colorSnackError, color, true)
  // let returns the Unit from setBackgroundResource, so the elvis branch runs only when bgRes is
  // null.
  bgRes?.let {
    view.setBackgroundResource(it)
  } ?: view.setBackgroundColor(color.data)
  icon?.let {
    setupTextView(icon)
  }
  if (onTop) snapToTop()
  setMaxLines(5)
  // The action text color is read from the view context's textColorPrimary attribute.
  setActionTextColor(view.context.getColorFromAttribute(android.R.attr.textColorPrimary))
  show()
}

/**
 * marginTop is a dimension resource id, not pixels. Parents other than FrameLayout or
 * CoordinatorLayout get back their params unchanged, but the fade animation mode is still set.
 */
fun Snackbar.snapToTop(marginTop: Int? = null) {
  var params = view.layoutParams
  when (params) {
    is FrameLayout.LayoutParams -> {
      // apply changes the same object, so assigning it back to params keeps the same instance.
      params = params.apply {
        gravity = Gravity.TOP
        marginTop?.let {
          topMargin = context.resources.getDimensionPixelSize(it)
        }
      }
    }
    is CoordinatorLayout.LayoutParams -> {
      params.gravity = Gravity.TOP
      marginTop?.let {
        params.topMargin = context.resources.getDimensionPixelSize(it)
      }
    }
  }
  view.layoutParams = params
  setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_FADE)
}


/**
 * The tag holds a strong reference to the Target, so the callback survives until Picasso delivers
 * the bitmap. This replaces any tag the TextView already had.
 */
fun Snackbar.setIcon(iconUrl: String, atEnd: Boolean) {
  getContentLayout()?.getTextView()?.apply {
    val target = object : Target {
      override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
        // A null bitmap returns early and leaves the TextView unchanged.
        val drawable = bitmap?.let {
          BitmapDrawable(view.resources, it)
        } ?: return
        // atEnd puts the image in the right slot; otherwise it goes in the left slot.
        if(atEnd) {
          setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null)
        } else {
          setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        compoundDrawablePadding = this@setIcon.context.resources.getDimensionPixelSize(R.dimen.dp16)
      }

      override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        // On failure the error is only logged, and the text keeps its current drawables.
        Timber.e(e)
      }

      override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
    }
    // The bitmap is resized to a square whose side is the dp24 dimension.
    val size = view.resources.getDimensionPixelSize(R.dimen.dp24)
    tag = target
    Picasso.get().load(iconUrl).resize(size, size).into(target)
  }
}
