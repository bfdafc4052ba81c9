/*
 * Declares the chainable setters for a list row that holds no data of its own. Every method
 * returns the builder, so calls can be strung together. The setters cover six ways to give the row
 * an Epoxy id, four lifecycle and visibility listeners, and a span-size callback.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface CounterfoilItemViewModelBuilder {

    CounterfoilItemViewModelBuilder id(long id);

    CounterfoilItemViewModelBuilder id(long id1, long id2);

    CounterfoilItemViewModelBuilder id(@Nullable CharSequence charSequence);

    CounterfoilItemViewModelBuilder id(@Nullable CharSequence charSequence, long id);

    /**
     * Combines a leading key with any number of further keys into one id.
     */
    CounterfoilItemViewModelBuilder id(@Nullable CharSequence charSequence, @Nullable CharSequence... charSequenceArgs);

    CounterfoilItemViewModelBuilder id(@Nullable Number... ids);

    /**
     * The listener is typed with the concrete model and view classes, so a callback can use both
     * without casting.
     */
    CounterfoilItemViewModelBuilder onBind(OnModelBoundListener<CounterfoilItemViewModel_, CounterfoilItemView> onModelBoundListener);

    CounterfoilItemViewModelBuilder onUnbind(OnModelUnboundListener<CounterfoilItemViewModel_, CounterfoilItemView> onModelUnboundListener);

    CounterfoilItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CounterfoilItemViewModel_, CounterfoilItemView> onModelVisibilityChangedListener);

    CounterfoilItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CounterfoilItemViewModel_, CounterfoilItemView> onModelVisibilityStateChangedListener);

    /**
     * Takes a callback that can override the span size the model reports itself.
     */
    CounterfoilItemViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
