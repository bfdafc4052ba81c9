package ru.ralvodex.dallavik.ui.core.views.pagination;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to ease the construction of the generated EpoxyModel implementation for ProgressModelView
 */
public interface ProgressModelViewBuilder {

    /**
     * Listeners of this model receive ProgressModelView.Holder rather than a view. This builder
     * also declares layout(int), which the two programmatic-view builders in this package and its
     * parent do not.
     */
    ProgressModelViewBuilder onBind(
            OnModelBoundListener<ProgressModelView_, ProgressModelView.Holder> listener);

    /**
     * Runs when the model is unbound from its holder. Passing null removes it.
     */
    ProgressModelViewBuilder onUnbind(
            OnModelUnboundListener<ProgressModelView_, ProgressModelView.Holder> listener);

    /**
     * Receives the holder together with the new visibility state.
     */
    ProgressModelViewBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ProgressModelView_, ProgressModelView.Holder> listener);

    /**
     * Receives the holder with visible sizes and percentages.
     */
    ProgressModelViewBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ProgressModelView_, ProgressModelView.Holder> listener);

    /**
     * Set a number to use for the id of this model.
     *
     * @see #id(long, long)
     * @see #id(CharSequence)
     * @see #id(CharSequence, long)
     * @see #id(CharSequence, CharSequence...)
     */
    ProgressModelViewBuilder id(long id);

    /**
     * Use two numbers for the id of this model.
     *
     * @see #id(long)
     * @see #id(CharSequence)
     * @see #id(CharSequence, long)
     * @see #id(CharSequence, CharSequence...)
     */
    ProgressModelViewBuilder id(long id1, long id2);

    /**
     * Set a CharSequence to use for the id of this model.
     *
     * @see #id(long)
     * @see #id(long, long)
     * @see #id(CharSequence, long)
     * @see #id(CharSequence, CharSequence...)
     */
    ProgressModelViewBuilder id(@Nullable CharSequence key);

    /**
     * Set a CharSequence and number to use for the id of this model.
     *
     * @see #id(long)
     * @see #id(long, long)
     * @see #id(CharSequence)
     * @see #id(CharSequence, CharSequence...)
     */
    ProgressModelViewBuilder id(@Nullable CharSequence key, long id);

    /**
     * Set a CharSequence and further CharSequences to use for the id of this model.
     *
     * @see #id(long)
     * @see #id(long, long)
     * @see #id(CharSequence)
     * @see #id(CharSequence, long)
     */
    ProgressModelViewBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    /**
     * Set numbers to use for the id of this model.
     *
     * @see #id(long, long)
     * @see #id(CharSequence)
     * @see #id(CharSequence, long)
     * @see #id(CharSequence, CharSequence...)
     */
    ProgressModelViewBuilder id(@Nullable Number... ids);

    /**
     * Set the layout that will be inflated for this model in a list.
     *
     * @param layoutRes The default layout to use for this model.
     */
    ProgressModelViewBuilder layout(@LayoutRes int layoutRes);

    /**
     * Row span specified for the model.
     */
    ProgressModelViewBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
