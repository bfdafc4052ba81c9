/*
 * Lets a carousel be built with the same DSL as a normal Epoxy list. The builder is itself a
 * ModelCollector, so model DSL calls made inside it collect child models. At the same time it
 * forwards the PromotionCarouselModelBuilder settings (ids, listeners, span size) to one wrapped
 * carousel model. Only that wrapped model is what finally gets added to the outer list.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener

class EpoxyPromotionCarouselBuilder(
        internal val promotionCarouselModel: PromotionCarouselModel_ = PromotionCarouselModel_()
) : ModelCollector, PromotionCarouselModelBuilder {

    /**
     * Child models collected in call order by add.
     */
    private val models: ArrayList<EpoxyModel<*>> = arrayListOf()

    /**
     * Each add passes the whole collected list to the carousel, not only the new model. A later
     * add therefore replaces any list set directly through models().
     */
    override fun add(model: EpoxyModel<*>) {
        models.add(model)
        promotionCarouselModel.models(models)
    }

    /**
     * Every delegating method returns the wrapped carousel model, not this builder, so chained
     * calls keep configuring that model.
     */
    override fun id(id: Long): PromotionCarouselModelBuilder {
        return promotionCarouselModel.id(id)
    }

    override fun id(id1: Long, id2: Long): PromotionCarouselModelBuilder {
        return promotionCarouselModel.id(id1, id2)
    }

    override fun id(key: CharSequence?): PromotionCarouselModelBuilder {
        return promotionCarouselModel.id(key)
    }

    override fun id(key: CharSequence?, id: Long): PromotionCarouselModelBuilder {
        return promotionCarouselModel.id(key, id)
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): PromotionCarouselModelBuilder {
        return promotionCarouselModel.id(key, *otherKeys)
    }

    override fun id(vararg ids: Number?): PromotionCarouselModelBuilder {
        return promotionCarouselModel.id(*ids)
    }

    /**
     * Sets the carousel's list directly and leaves the collected models unchanged.
     */
    override fun models(models: List<EpoxyModel<*>>): PromotionCarouselModelBuilder {
        return promotionCarouselModel.models(models)
    }

    override fun onBind(listener: OnModelBoundListener<PromotionCarouselModel_, PromotionCarousel>?): PromotionCarouselModelBuilder {
        return promotionCarouselModel.onBind(listener)
    }

    override fun onUnbind(listener: OnModelUnboundListener<PromotionCarouselModel_, PromotionCarousel>?): PromotionCarouselModelBuilder {
        return promotionCarouselModel.onUnbind(listener)
    }

    override fun onVisibilityChanged(listener: OnModelVisibilityChangedListener<PromotionCarouselModel_, PromotionCarousel>?): PromotionCarouselModelBuilder {
        return promotionCarouselModel.onVisibilityChanged(listener)
    }

    override fun onVisibilityStateChanged(listener: OnModelVisibilityStateChangedListener<PromotionCarouselModel_, PromotionCarousel>?): PromotionCarouselModelBuilder {
        return promotionCarouselModel.onVisibilityStateChanged(listener)
    }

    override fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): PromotionCarouselModelBuilder {
        return promotionCarouselModel.spanSizeOverride(spanSizeCallback)
    }

}
