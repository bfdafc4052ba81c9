package ru.ralvodex.dallavik.ui.core.views;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * A builder interface to ease the construction of the generated EpoxyModel implementation for SparSearchView
 */
public interface SparSearchViewModelBuilder {

    /**
     * The listener runs after each bind, before the check that the model was not changed during
     * the bind, so it must not modify the model.
     */
    SparSearchViewModelBuilder onBind(
            OnModelBoundListener<SparSearchViewModel_, SparSearchView> listener);

    /**
     * Runs on unbind, before the view's text-changed listener is cleared. Passing null removes it.
     */
    SparSearchViewModelBuilder onUnbind(
            OnModelUnboundListener<SparSearchViewModel_, SparSearchView> listener);

    /**
     * Only whether a visibility listener is set affects equality, not which listener it is.
     */
    SparSearchViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SparSearchViewModel_, SparSearchView> listener);

    SparSearchViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<SparSearchViewModel_, SparSearchView> listener);

    /**
     * Set a number to use for the id of this model.
     *
     * @see #id(long, long)
     * @see #id(CharSequence)
     * @see #id(CharSequence, long)
     * @see #id(CharSequence, CharSequence...)
     */
    SparSearchViewModelBuilder id(long id);

    /**
     * Use two numbers for the id of this model.
     *
     * @see #id(long)
     * @see #id(CharSequence)
     * @see #id(CharSequence, long)
     * @see #id(CharSequence, CharSequence...)
     */
    SparSearchViewModelBuilder id(long id1, long id2);

    /**
     * Set a CharSequence to use for the id of this model.
     *
     * @see #id(long)
     * @see #id(long, long)
     * @see #id(CharSequence, long)
     * @see #id(CharSequence, CharSequence...)
     */
    SparSearchViewModelBuilder id(@Nullable CharSequence key);

    /**
     * Set a CharSequence and number to use for the id of this model.
     *
     * @see #id(long)
     * @see #id(long, long)
     * @see #id(CharSequence)
     * @see #id(CharSequence, CharSequence...)
     */
    SparSearchViewModelBuilder id(@Nullable CharSequence key, long id);

    /**
     * Set a CharSequence and further CharSequences to use for the id of this model.
     *
     * @see #id(long)
     * @see #id(long, long)
     * @see #id(CharSequence)
     * @see #id(CharSequence, long)
     */
    SparSearchViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    /**
     * Set numbers to use for the id of this model.
     *
     * @see #id(long, long)
     * @see #id(CharSequence)
     * @see #id(CharSequence, long)
     * @see #id(CharSequence, CharSequence...)
     */
    SparSearchViewModelBuilder id(@Nullable Number... ids);

    /**
     * Row span specified for the model.
     */
    SparSearchViewModelBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Required: null throws IllegalArgumentException, and adding the model to a controller fails
     * until this has been called.
     */
    SparSearchViewModelBuilder query(@NotNull String query);

    /**
     * May be null. Replacing one non-null listener with another does not count as a model change.
     */
    SparSearchViewModelBuilder textChangedListener(@org.jetbrains.annotations.Nullable Function1<? super String, Unit> onTextChangedListener);
}
