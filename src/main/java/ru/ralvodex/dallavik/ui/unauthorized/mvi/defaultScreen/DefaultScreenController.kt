/*
 * Shows the default screen by inflating its binding, loading an image into it with Picasso and
 * getting its presenter from the screen scope. Each rendered state is passed, together with the
 * previous one, to a dispatcher whose target is this controller, which is also the renderer.
 */
package ru.ralvodex.dallavik.ui.unauthorized.mvi.defaultScreen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.squareup.picasso.Picasso
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.dallavik.ui.unauthorized.mvi.databinding.DefaultScreenControllerBinding
import ru.ralvodex.dallavik.ui.unauthorized.mvi.defaultScreen.DefaultScreen.View
import ru.ralvodex.dallavik.ui.unauthorized.mvi.defaultScreen.DefaultScreen.ViewState

class DefaultScreenController :
  ScopedMviController<ViewState, View, DefaultScreenPresenter>(),
  DefaultScreen.View,
  DefaultScreen.Renderer {

  /**
   * Built once per controller, with the controller itself as the dispatch target.
   */
  private val viewStateDispatcher = ViewStateDiffDispatcher.Builder()
    .target(this)
    .build()

  override fun createViewBinding(
    inflater: LayoutInflater,
    container: ViewGroup
  ): ViewBinding = DefaultScreenControllerBinding.inflate(inflater, container, false)

  override fun initializeView(rootView: android.view.View) {
    // The cast relies on viewBinding being the DefaultScreenControllerBinding returned by
    // createViewBinding.
    Picasso.get()
      .load("https://example.com")
      .into((viewBinding as DefaultScreenControllerBinding).defaultImage)
  }

  override fun createPresenter(): DefaultScreenPresenter =
    screenScope.getInstance(DefaultScreenPresenter::class.java)

  override fun renderViewState(viewState: ViewState) {
    viewStateDispatcher.dispatch(viewState, previousViewState)
  }

  /**
   * Names the presenter class for the scoped setup, which must match the type fetched in
   * createPresenter.
   */
  override fun createScopedConfig(): ScopedMviController.ScopedConfig = object : ScopedMviController.ScopedConfig {
    override val presenterClass: Class<*> = DefaultScreenPresenter::class.java
  }
}
