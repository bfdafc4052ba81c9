package ru.ralvodex.base.ui.mvi.core.util

import android.os.Parcelable
import com.bluelinelabs.conductor.Controller
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.model.SCREEN_KEY_ARG_NAME
import ru.ralvodex.base.ui.mvi.core.model.SCREEN_PARENT_SCOPE_ARG_NAME

/**
 * The scope a controller gets when it was created without one, the same default as
 * ScreenKey.newController.
 */
private const val DEFAULT_PARENT_SCOPE_NAME = "FOREGROUND_APP_SCOPE"

/**
 * The screen key this controller was created with by ScreenKey.newController. The cast is
 * unchecked, so asking for another key type fails where the value is used.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Controller.key(): T {
    val key = args.getParcelable<Parcelable>(SCREEN_KEY_ARG_NAME)
        ?: throw IllegalStateException("${javaClass.name} was not created from a screen key")
    return key as T
}

/**
 * Name of the Toothpick scope the screen's own scope is opened under.
 */
fun Controller.parentScopeName(): String =
    args.getString(SCREEN_PARENT_SCOPE_ARG_NAME) ?: DEFAULT_PARENT_SCOPE_NAME

/**
 * View intents are subscribed anew each time the view is bound; this lets one event through per
 * binding, so a repeated tap cannot fire the same navigation twice.
 */
fun <T> Observable<T>.oncePerViewBind(): Observable<T> = take(1)
