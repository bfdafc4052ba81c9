/*
 * Declares the chainable setup calls for a Space16Model_ row: its identity, its layout, the bind,
 * unbind and visibility listeners, and its span size. Each call returns the builder, so a row can
 * be set up in one expression.
 */
package ru.ralvodex.dallavik.ui.core.items;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder interface for {@link Space16Model_}.
 */
public interface Space16ModelBuilder {

    /**
     * All six id overloads feed the single Epoxy model id. Two models with the same id are treated
     * as the same item when a list is diffed.
     */
    Space16ModelBuilder id(@Nullable Number... ids);

    Space16ModelBuilder id(long id);

    Space16ModelBuilder id(long id1, long id2);

    Space16ModelBuilder id(@Nullable CharSequence key);

    Space16ModelBuilder id(@Nullable CharSequence key1, long id1);

    Space16ModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys);

    Space16ModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * The listener types are tied to Space16Model_ and Space16Model.Holder, so each callback
     * receives the concrete model and its holder.
     */
    Space16ModelBuilder onBind(
            OnModelBoundListener<Space16Model_, Space16Model.Holder> onModelBoundListener);

    Space16ModelBuilder onUnbind(
            OnModelUnboundListener<Space16Model_, Space16Model.Holder> onModelUnboundListener);

    Space16ModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<Space16Model_, Space16Model.Holder> onModelVisibilityStateChangedListener);

    Space16ModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<Space16Model_, Space16Model.Holder> onModelVisibilityChangedListener);

    Space16ModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
