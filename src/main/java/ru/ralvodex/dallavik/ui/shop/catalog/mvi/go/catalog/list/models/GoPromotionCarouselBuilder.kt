/*
 * Builds a GoPromotionCarouselModel_ in a DSL style. Every GoPromotionCarouselModelBuilder call is
 * forwarded to the wrapped model. As a ModelCollector, the builder also gathers the child models
 * created inside its scope and hands them to that model as the carousel's content.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.models

import androidx.annotation.DimenRes
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener

class GoPromotionCarouselBuilder(
  internal val goPromotionCarouselModel: GoPromotionCarouselModel_ = GoPromotionCarouselModel_()
) : ModelCollector, GoPromotionCarouselModelBuilder {
  /**
   * Child models are kept in the order they were added. This one list is handed to the carousel
   * model after each add.
   */
  private val pendingModels = ArrayList<EpoxyModel<*>>()

  /**
   * Each id overload returns whatever the wrapped model's call returns, so chained calls continue
   * on the model itself rather than on this builder.
   */
  override fun id(id: Long): GoPromotionCarouselModelBuilder = goPromotionCarouselModel.id(id)
  override fun id(key: CharSequence?): GoPromotionCarouselModelBuilder = goPromotionCarouselModel.id(key)
  override fun id(key: CharSequence?, id: Long): GoPromotionCarouselModelBuilder = goPromotionCarouselModel.id(key, id)
  override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): GoPromotionCarouselModelBuilder = goPromotionCarouselModel.id(key, *otherKeys)
  override fun id(id1: Long, id2: Long): GoPromotionCarouselModelBuilder = goPromotionCarouselModel.id(id1, id2)
  override fun id(vararg ids: Number?): GoPromotionCarouselModelBuilder = goPromotionCarouselModel.id(*ids)
  override fun contentPadding(@DimenRes contentPadding: Int?): GoPromotionCarouselModelBuilder = goPromotionCarouselModel.contentPadding(contentPadding)
  /**
   * Calling this directly sets the list, but a later add replaces it with pendingModels.
   */
  override fun models(models: List<EpoxyModel<*>>): GoPromotionCarouselModelBuilder = goPromotionCarouselModel.models(models)
  override fun onBind(onModelBoundListener: OnModelBoundListener<GoPromotionCarouselModel_, GoPromotionCarousel>?): GoPromotionCarouselModelBuilder = goPromotionCarouselModel.onBind(onModelBoundListener)
  override fun onUnbind(onModelUnboundListener: OnModelUnboundListener<GoPromotionCarouselModel_, GoPromotionCarousel>?): GoPromotionCarouselModelBuilder = goPromotionCarouselModel.onUnbind(onModelUnboundListener)
  override fun onVisibilityChanged(onModelVisibilityChangedListener: OnModelVisibilityChangedListener<GoPromotionCarouselModel_, GoPromotionCarousel>?): GoPromotionCarouselModelBuilder = goPromotionCarouselModel.onVisibilityChanged(onModelVisibilityChangedListener)
  override fun onVisibilityStateChanged(onModelVisibilityStateChangedListener: OnModelVisibilityStateChangedListener<GoPromotionCarouselModel_, GoPromotionCarousel>?): GoPromotionCarouselModelBuilder = goPromotionCarouselModel.onVisibilityStateChanged(onModelVisibilityStateChangedListener)
  override fun spanSizeOverride(spanSizeOverride: EpoxyModel.SpanSizeOverrideCallback?): GoPromotionCarouselModelBuilder = goPromotionCarouselModel.spanSizeOverride(spanSizeOverride)

  // Every collected model is passed straight on to the carousel model.
  override fun add(model: EpoxyModel<*>) {
    pendingModels.add(model)
    // The full list is re-sent after each add, so the model always holds every child added so far;
    // after adding a and b it holds [a, b].
    goPromotionCarouselModel.models(pendingModels)
  }

}
