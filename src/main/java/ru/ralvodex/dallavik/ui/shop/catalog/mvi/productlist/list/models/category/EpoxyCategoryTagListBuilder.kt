/*
 * Gathers child Epoxy models for one CategoryTagListModelViewModel_ row and forwards every builder
 * call to that model. As a ModelCollector, each add appends to modelList and then pushes the whole
 * list to viewModel.models, so the row's children match everything added so far. The other
 * overrides only delegate and return the model's own builder result. A direct models(...) call
 * replaces the list until the next add, which pushes modelList again.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.list.models.category

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener

class EpoxyCategoryTagListBuilder(
    @PublishedApi
    internal val viewModel: CategoryTagListModelViewModel_ = CategoryTagListModelViewModel_()
) : ModelCollector, CategoryTagListModelViewModelBuilder {

    /**
     * The builder owns this list; it only grows, and nothing here clears it.
     */
    @PublishedApi
    internal val modelList: MutableList<EpoxyModel<*>> = ArrayList()

    override fun add(model: EpoxyModel<*>) {
        modelList.add(model)
        // Re-sending after each add means three added tags call models three times, with lists of
        // 1, 2 and 3 entries.
        viewModel.models(modelList)
    }

    /**
     * Each id overload returns viewModel's result, so further chained calls act on the model, not
     * on this builder.
     */
    override fun id(id: Long): CategoryTagListModelViewModelBuilder {
        return viewModel.id(id)
    }

    override fun id(id1: Long, id2: Long): CategoryTagListModelViewModelBuilder {
        return viewModel.id(id1, id2)
    }

    override fun id(key: CharSequence?): CategoryTagListModelViewModelBuilder {
        return viewModel.id(key)
    }

    override fun id(key: CharSequence?, id: Long): CategoryTagListModelViewModelBuilder {
        return viewModel.id(key, id)
    }

    override fun id(
        key: CharSequence?,
        vararg otherKeys: CharSequence?
    ): CategoryTagListModelViewModelBuilder {
        return viewModel.id(key, *otherKeys)
    }

    override fun id(vararg ids: Number?): CategoryTagListModelViewModelBuilder {
        return viewModel.id(*ids)
    }

    override fun models(models: List<EpoxyModel<*>>): CategoryTagListModelViewModelBuilder {
        return viewModel.models(models)
    }

    override fun onBind(
        listener: OnModelBoundListener<CategoryTagListModelViewModel_, CategoryTagListModelView>?
    ): CategoryTagListModelViewModelBuilder {
        return viewModel.onBind(listener)
    }

    override fun onUnbind(
        listener: OnModelUnboundListener<CategoryTagListModelViewModel_, CategoryTagListModelView>?
    ): CategoryTagListModelViewModelBuilder {
        return viewModel.onUnbind(listener)
    }

    override fun onVisibilityChanged(
        listener: OnModelVisibilityChangedListener<CategoryTagListModelViewModel_, CategoryTagListModelView>?
    ): CategoryTagListModelViewModelBuilder {
        return viewModel.onVisibilityChanged(listener)
    }

    override fun onVisibilityStateChanged(
        listener: OnModelVisibilityStateChangedListener<CategoryTagListModelViewModel_, CategoryTagListModelView>?
    ): CategoryTagListModelViewModelBuilder {
        return viewModel.onVisibilityStateChanged(listener)
    }

    override fun spanSizeOverride(
        spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?
    ): CategoryTagListModelViewModelBuilder {
        return viewModel.spanSizeOverride(spanSizeCallback)
    }
}
