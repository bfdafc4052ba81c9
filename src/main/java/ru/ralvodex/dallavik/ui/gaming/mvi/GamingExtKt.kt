/*
 * Builds and reads the Intent that carries GameArgs under the data_game extra; both functions must
 * use that same key.
 */
package ru.ralvodex.dallavik.ui.gaming.mvi

import android.content.Context
import android.content.Intent

fun GameArgs.getGamingIntent(context: Context?): Intent? {
  return context?.let {
    Intent(context, GamingActivity::class.java).apply {
      putExtra("data_game", toBundle())
      addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
  }
}

fun Intent.loadArgsByIntent(): GameArgs? {
  // fromBundle throws if the bundle lacks any argument.
  return getBundleExtra("data_game")?.let { bundle ->
    GameArgs.fromBundle(bundle)
  }
}
