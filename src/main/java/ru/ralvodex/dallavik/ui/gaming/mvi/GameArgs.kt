/*
 * Carries the four launch parameters of the game screen and converts them to and from a Bundle
 * using the same string keys, so toBundle and fromBundle must change together. fromBundle needs
 * every key to be present and throws IllegalArgumentException naming the first one that is
 * missing.
 */
package ru.ralvodex.dallavik.ui.gaming.mvi

import android.os.Bundle
import androidx.core.os.bundleOf

data class GameArgs(
    val gameUrl: String,
    val finishedGameUrl: String,
    val gameName: String,
    val orientation: Int,
) {
    fun toBundle(): Bundle {
        return bundleOf(
            "gameUrl" to gameUrl,
            "finishedGameUrl" to finishedGameUrl,
            "gameName" to gameName,
            "orientation" to orientation
        )
    }

  companion object {
    fun fromBundle(bundle: Bundle): GameArgs {
      val __gameUrl : String 
      if (bundle.containsKey("gameUrl")) {
        // A key that is present but holds null passes containsKey and then fails the !! with
        // NullPointerException instead of IllegalArgumentException.
        __gameUrl = bundle.getString("gameUrl")!!
      } else {
        throw IllegalArgumentException("Required argument \"gameUrl\" is missing")
      }
      val __finishedGameUrl : String 
      if (bundle.containsKey("finishedGameUrl")) {
        __finishedGameUrl = bundle.getString("finishedGameUrl")!!
      } else {
        throw IllegalArgumentException("Required argument \"finishedGameUrl\" is missing")
      }
      val __gameName : String 
      if (bundle.containsKey("gameName")) {
        __gameName = bundle.getString("gameName")!!
      } else {
        throw IllegalArgumentException("Required argument \"gameName\" is missing")
      }
      val __orientation : Int 
      if (bundle.containsKey("orientation")) {
        __orientation = bundle.getInt("orientation")
      } else {
        throw IllegalArgumentException("Required argument \"orientation\" is missing")
      }
      return GameArgs(__gameUrl, __finishedGameUrl, __gameName, __orientation)
      }
  }
}
