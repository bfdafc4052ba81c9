package ru.ralvodex.dallavik.ui.core.views.pagination;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to ease the construction of the generated EpoxyModel implementation for ErrorModelView
 */
public interface ErrorModelViewModelBuilder {

    /**
     * The listener runs after each bind, before the check that the model was not changed during
     * the bind.
     */
    ErrorModelViewModelBuilder onBind(
            OnModelBoundListener<ErrorModelViewModel_, ErrorModelView> listener);

    /**
     * Runs on unbind, before the view's retry listener is cleared.
     */
    ErrorModelViewModelBuilder onUnbind(
            OnModelUnboundListener<ErrorModelViewModel_, ErrorModelView> listener);

    /**
     * Only whether a visibility listener is set affects equality, not which listener it is.
     */
    ErrorModelViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ErrorModelViewModel_, ErrorModelView> listener);

    ErrorModelViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ErrorModelViewModel_, ErrorModelView> listener);

    /**
     * Set a number to use for the id of this model.
     *
     * @see #id(long, long)
     * @see #id(CharSequence)
     * @see #id(CharSequence, long)
     * @see #id(CharSequence, CharSequence...)
     */
    ErrorModelViewModelBuilder id(long id);

    /**
     * Use two numbers for the id of this model.
     *
     * @see #id(long)
     * @see #id(CharSequence)
     * @see #id(CharSequence, long)
     * @see #id(CharSequence, CharSequence...)
     */
    ErrorModelViewModelBuilder id(long id1, long id2);

    /**
     * Set a CharSequence to use for the id of this model.
     *
     * @see #id(long)
     * @see #id(long, long)
     * @see #id(CharSequence, long)
     * @see #id(CharSequence, CharSequence...)
     */
    ErrorModelViewModelBuilder id(@Nullable CharSequence key);

    /**
     * Set a CharSequence and number to use for the id of this model.
     *
     * @see #id(long)
     * @see #id(long, long)
     * @see #id(CharSequence)
     * @see #id(CharSequence, CharSequence...)
     */
    ErrorModelViewModelBuilder id(@Nullable CharSequence key, long id);

    /**
     * Set a CharSequence and further CharSequences to use for the id of this model.
     *
     * @see #id(long)
     * @see #id(long, long)
     * @see #id(CharSequence)
     * @see #id(CharSequence, long)
     */
    ErrorModelViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    /**
     * Set numbers to use for the id of this model.
     *
     * @see #id(long, long)
     * @see #id(CharSequence)
     * @see #id(CharSequence, long)
     * @see #id(CharSequence, CharSequence...)
     */
    ErrorModelViewModelBuilder id(@Nullable Number... ids);

    /**
     * Row span specified for the model.
     */
    ErrorModelViewModelBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Optional and may be null. Only a change between null and non-null is treated as a model
     * change, so a different non-null listener does not trigger a rebind.
     */
    ErrorModelViewModelBuilder retryClickListener(
            @org.jetbrains.annotations.Nullable Function0<Unit> retryClickListener);
}
