/*
 * Gives Conductor controllers helpers for common Android tasks: opening maps, the dialer, URLs and
 * the app's settings page; asking for permissions; building and showing snackbars; and registering
 * SMS and push broadcast receivers. Most helpers read the host activity with `activity!!`, so they
 * throw if the controller is not attached to one. Snackbars for a list of snacks are shown one
 * after another: `showSnackbars` takes the first item from an iterator, and `showSnackChain` takes
 * each later item when the previous snackbar is dismissed. Each receiver-start helper has a
 * matching unregister helper, and the pair must match.
 */
package ru.ralvodex.dallavik.ui.core.utils

import android.content.BroadcastReceiver
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.graphics.drawable.toBitmap
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bluelinelabs.conductor.Controller
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import permissions.Permissions
import ru.ralvodex.dallavik.domain.entities.wallet.Snack
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.common.UiSnack
import timber.log.Timber

/**
 * Opens the coordinates in a map app with a `geo:` URI that uses the point as both centre and
 * query. For example, 55.75 and 37.62 give "geo:55.75,37.62?q=55.75,37.62". If no installed
 * activity resolves the intent, a dialog shows the title and description instead; its positive
 * button has no listener, so it only closes the dialog.
 */
fun Controller.buildRoute(latitude: Double, longitude: Double, title: CharSequence,
                          description: CharSequence, positive: CharSequence) {
    val latitudeStr = latitude.toString()
    val longitudeStr = longitude.toString()
    val gmmIntentUri = Uri.parse("geo:$latitudeStr,$longitudeStr?q=$latitudeStr,$longitudeStr")
    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
    when (mapIntent.resolveActivity(activity!!.packageManager)) {
        null -> ThemedAlertDialogBuilder(activity!!)
            .setTitle(title)
            .setMessage(description)
            .setPositiveButton(positive, null)
            .setOnDismissListener(null)
            .create()
            .show()
        else -> startActivity(mapIntent)
    }
}

/**
 * Builds the snackbar but does not show it; the caller must call `show()`. A duration of 0 is
 * `Snackbar.LENGTH_LONG`. The default `view` is the controller's own view, read when the function
 * is called.
 */
fun Controller.buildSnackbar(message: CharSequence,
                             duration: Int = 0,
                             view: View = this.view!!,
                             onTop: Boolean = false,
                             marginTop: Int? = null,
                             maxLines: Int? = null,
                             @DrawableRes leftIcon: Int? = null,
                             iconUrl: String? = null,
                             isRightIcon: Boolean = false,
                             @ColorInt bgColor: Int? = null,
                             @ColorInt textColor: Int? = null,
                             onDismiss: (() -> Unit)? = null) : Snackbar {
    val snackBar = Snackbar.make(view, message, duration)
    if (onTop) snackBar.snapToTop(marginTop)

    if (onDismiss != null) {
        // `onDismiss` runs before the superclass handler, for every dismiss event, including
        // swipes and timeouts.
        snackBar.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                onDismiss()
                super.onDismissed(transientBottomBar, event)
            }
        })
    }
    // A remote icon takes precedence, so `leftIcon` is ignored whenever `iconUrl` is non-null.
    if (iconUrl != null) {
        snackBar.setIcon(iconUrl, isRightIcon)
    } else if (leftIcon != null) {
        snackBar.setIcon(leftIcon)
    }
    if (textColor != null) snackBar.setMessageColor(textColor)
    // The rounded background is set before the tint at the end, so `bgColor` tints this shape
    // rather than the default background.
    snackBar.view.setBackgroundResource(R.drawable.bg_snackbar_rounded_12dp)
    snackBar.view.setPadding(0, 0, 0, 0)
    if (maxLines != null) snackBar.setMaxLines(maxLines)
    if (onTop) snackBar.snapToTop(marginTop)
    if (bgColor != null) snackBar.view.backgroundTintList = ColorStateList.valueOf(bgColor)
    return snackBar
}

/**
 * Builds the camera-permission dialog, shows it immediately, and returns it so the caller can
 * dismiss it later.
 */
fun Controller.cameraPermissionsSettingsDialog(positiveButtonListener: DialogInterface.OnClickListener,
                                               negativeButtonListener: DialogInterface.OnClickListener,
                                               dismissListener: DialogInterface.OnDismissListener) : AlertDialog {
    return ThemedAlertDialogBuilder(activity!!)
        .setTitle(R.string.camera_settings_permission_title)
        .setMessage(R.string.camera_settings_permission_description)
        .setPositiveButton(R.string.camera_settings_permission_positive, positiveButtonListener)
        .setNegativeButton(R.string.camera_settings_permission_negative, negativeButtonListener)
        .setOnDismissListener(dismissListener)
        .create().apply { show() }
}

/**
 * An empty number is ignored. `ACTION_DIAL` only pre-fills the dialer and does not place a call.
 */
fun Controller.dial(number: String) {
    if (number.isNotEmpty()) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:${number}")
        startActivity(intent)
    }
}

/**
 * The layout is inflated with no parent, so root layout params from the XML are not applied. The
 * reified cast throws `ClassCastException` if the root view is not a `T`.
 */
inline fun <reified T> Controller.inflate(@LayoutRes layoutRes: Int): T {
    return activity!!.layoutInflater.inflate(layoutRes, null, false) as T
}

/**
 * Opens the system "app details" screen for this app's package, where the user can change
 * permissions after denying them permanently.
 */
fun Controller.launchSettings() {
    val intent = Intent()
    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    val uri = Uri.fromParts("package", activity!!.packageName, null)
    intent.data = uri
    startActivity(intent)
}

/**
 * A null URL does nothing. If no activity can handle the URL with the default category, an error
 * snackbar is shown instead of launching.
 */
fun Controller.openUrl(url: String?) {
    if (url == null) return
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(url)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    if (activity!!.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()) {
        activity!!.startActivity(intent)
    } else {
        showErrorSnackbar(resources!!.getString(R.string.error_url_not_supported), onDismiss = {})
    }
}

/**
 * Converts `size` from dp to pixels with rounding. For example, 240 at density 2.0 gives 240 × 2.0
 * + 0.5 = 480.5, which becomes 480.
 */
fun Controller.placeHolderDrawable(placeHolder: Int = R.drawable.ic_shop_placeholder, size: Int = 240): Drawable {
    val px = (size * (activity!!.resources.displayMetrics.density) + 0.5f).toInt()
    val drawable = ContextCompat.getDrawable(activity!!.applicationContext, placeHolder)
    val bm = Bitmap.createBitmap(px, px, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bm)
    val paint = Paint()
    // The placeholder is drawn at its own bitmap size, centred in the square. If it is larger than
    // the square, the offsets go negative and the edges are cropped. If the drawable cannot be
    // loaded, the bitmap stays transparent.
    drawable?.toBitmap()?.let {
        canvas.drawBitmap(it, (canvas.width - it.width) * 0.5f, (canvas.height - it.height) * 0.5f, paint)
    }
    return RoundedBitmapDrawableFactory.create(activity!!.applicationContext.resources, bm)
}

/**
 * The fallback invokes `onPermissionDenied` only if one was passed. The granted callback runs
 * inside `run`.
 */
fun Controller.runWithPermissions(permissions: Array<String>,
                                  onPermissionGranted: () -> Unit,
                                  onPermissionDenied: (() -> Unit)? = null) {
    Permissions.from(activity!!)
        .withPermissions(*permissions)
        .andFallback { onPermissionDenied?.invoke() }
        .onUIThread()
        .run { onPermissionGranted() }
}

/**
 * The default `view` is read before the `try`, so a controller without a view still throws here.
 * Only the `IllegalArgumentException` that `Snackbar.make` raises when it finds no suitable parent
 * is caught and logged.
 */
fun Controller.showErrorSnackbar(message: String,
                                 duration: Int = 0,
                                 view: View = this.view!!,
                                 onTop: Boolean = false,
                                 @DrawableRes bgRes: Int? = null,
                                 @DrawableRes icon: Int? = null,
                                 onDismiss: (() -> Unit)? = null) {
    try {
        val snackBar = Snackbar.make(view, message, duration)
        snackBar.showThemedError(onTop, bgRes, icon, onDismiss)
    } catch (e: IllegalArgumentException) {
        Timber.e(e)
    }
}

fun Controller.showSnackbar(message: String,
                            duration: Int = 0,
                            onDismiss: (() -> Unit)? = null,
                            onTop: Boolean = false,
                            view: View = this.view!!) {
    val snackBar = Snackbar.make(view, message, duration)
    snackBar.showThemed(onTop, onDismiss)
}

/**
 * An empty list returns early and never calls `allSnacksShownListener`. For snacks A, B and C, A
 * is shown first. Dismissing A reports A's id and shows B, and so on. After C is dismissed, its id
 * is reported and then the all-shown listener runs.
 */
fun Controller.showSnackbars(snacks: List<UiSnack>,
                             snackShownListener: ((snackId: Int) -> Unit)? = null,
                             allSnacksShownListener: (() -> Unit)? = null,
                             maxLines: Int? = null,
                             view: View? = null,
                             clickListener: ((sourceType: Snack.SnackParams.Type, sourceId: String) -> Unit)? = null) {
    if (snacks.isEmpty()) return
    // One iterator is shared by the whole chain, so each snack is taken exactly once across all
    // the dismiss callbacks.
    val iterator = snacks.iterator()
    showSnackChain(view, this, maxLines, clickListener,
            snackShownListener, iterator, allSnacksShownListener, iterator.next())
}

/**
 * The receiver is registered with `LocalBroadcastManager`, so it must be released with
 * `unregisterLocalBroadcastReceiver`, not `unregisterBroadcastReceiver`.
 */
fun Controller.startPushVerificationReceiver(pushIntentFilter: String,
                                             keyData: String,
                                             pushListener: (code: String) -> Unit) : BroadcastReceiver {
    val pushVerificationReceiver = PushVerificationReceiver(pushIntentFilter, keyData, pushListener)
    val filter = IntentFilter("push_intent_filter")
    LocalBroadcastManager.getInstance(activity!!).registerReceiver(pushVerificationReceiver, filter)
    return pushVerificationReceiver
}

fun Controller.startSmsVerificationReceiver(smsConsentRequest: Int) : BroadcastReceiver {
    // Passing null to `startSmsUserConsent` accepts a message from any sender.
    val client = SmsRetriever.getClient(activity!!.applicationContext)
            client.startSmsUserConsent(null)
    val smsVerificationReceiver = SmsVerificationReceiver(this, smsConsentRequest)
    val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
    // Registering with `SmsRetriever.SEND_PERMISSION` accepts broadcasts only from senders that
    // hold that permission. This receiver must be released with `unregisterBroadcastReceiver`.
    activity!!.registerReceiver(smsVerificationReceiver, filter, SmsRetriever.SEND_PERMISSION, null)
    return smsVerificationReceiver
}

fun Controller.unregisterBroadcastReceiver(broadcastReceiver: BroadcastReceiver?) {
    broadcastReceiver?.let { activity!!.unregisterReceiver(it) }
}

fun Controller.unregisterLocalBroadcastReceiver(broadcastReceiver: BroadcastReceiver?) {
    broadcastReceiver?.let {
        LocalBroadcastManager.getInstance(activity!!).unregisterReceiver(it)
    }
}

// Shows the given snack and, once it is dismissed, the next one from the iterator.
fun showSnackChain(view: View?,
                   controller: Controller,
                   maxLines: Int?,
                   clickListener: ((sourceType: Snack.SnackParams.Type, sourceId: String) -> Unit)?,
                   snackShownListener: ((snackId: Int) -> Unit)?,
                   iterator: Iterator<UiSnack>,
                   allSnacksShownListener: (() -> Unit)?,
                   nextSnack: UiSnack) {
    // A null action becomes two nulls. A link counts only when both type and id are present, and
    // then the icon moves to the right.
    val (type, id) = nextSnack.action ?: Pair(null, null)
    val hasAction = type != null && id != null
    // `Color.parseColor` throws `IllegalArgumentException` on a malformed colour string. A missing
    // text colour falls back to white. Without an explicit view, the snackbar attaches to the
    // activity's content root.
    val snackbar = controller.buildSnackbar(
            message = nextSnack.message ?: "",
            view = view ?: controller.activity!!.findViewById(android.R.id.content),
            maxLines = maxLines,
            onTop = true,
            iconUrl = nextSnack.iconUrl,
            isRightIcon = hasAction,
            bgColor = if (nextSnack.bgColor != null) Color.parseColor(nextSnack.bgColor) else null,
            textColor = if (nextSnack.color != null) Color.parseColor(nextSnack.color) else Color.WHITE,
            onDismiss = {
                snackShownListener?.invoke(nextSnack.id)
                if (iterator.hasNext()) {
                    // The next call runs from the previous snackbar's dismiss callback rather than
                    // in a loop, so the chain shows one snackbar at a time.
                    showSnackChain(view, controller, maxLines, clickListener,
                            snackShownListener, iterator, allSnacksShownListener, iterator.next())
                } else {
                    allSnacksShownListener?.invoke()
                }
            }
    )
    if (clickListener != null && hasAction) {
        // `hasAction` guarantees that both values captured here are non-null.
        snackbar.view.setOnClickListener { clickListener(type!!, id!!) }
    }

    // The icon is fetched first, and the snackbar is shown from either the success or the error
    // callback, so an icon that fails to load still lets the snackbar and the rest of the chain
    // continue.
    Picasso.get().load(nextSnack.iconUrl?.blankToNull()).fetch(object : Callback {
        override fun onSuccess() {
            snackbar.show()
        }

        override fun onError(e: Exception?) {
            snackbar.show()
        }
    })
}
