/*
 * Receives each new view state along with the previous one, which may be null.
 */
package com.github.lorrovo.diffdispatcher

import android.content.pm.PackageManager
import org.json.JSONException

interface DiffDispatcher<ViewState> {
    @Throws(PackageManager.NameNotFoundException::class, JSONException::class)
    fun dispatch(newState: ViewState, previousState: ViewState?)
}
