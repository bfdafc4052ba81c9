package ru.ralvodex.dallavik.ui.core.items;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;

/**
 * Chainable setters for the DeleteAccountInfoModelView model. Every method returns this builder
 * type so calls can follow one another. info is the only data attribute, and it is marked required
 * and non-null.
 */
public interface DeleteAccountInfoModelViewModelBuilder {

    /**
     * Each id overload sets the id the controller uses to match this model across rebuilds, so ids
     * must differ within one controller.
     */
    DeleteAccountInfoModelViewModelBuilder id(long id);

    DeleteAccountInfoModelViewModelBuilder id(@Nullable CharSequence id);

    /**
     * The Number parts may be given in any count, and the array may be null.
     */
    DeleteAccountInfoModelViewModelBuilder id(@Nullable Number... id);

    DeleteAccountInfoModelViewModelBuilder id(long id1, long id2);

    DeleteAccountInfoModelViewModelBuilder id(@Nullable CharSequence id1, long id2);

    /**
     * Joins one text part with any number of further text parts.
     */
    DeleteAccountInfoModelViewModelBuilder id(@Nullable CharSequence id1, @Nullable CharSequence... id2);

    /**
     * @param info This value is required.
     */
    DeleteAccountInfoModelViewModelBuilder info(@NotNull CharSequence info);

    /**
     * Set a hook that will be called when this model is bound to a view.<br>
     */
    DeleteAccountInfoModelViewModelBuilder onBind(
            OnModelBoundListener<DeleteAccountInfoModelViewModel_, DeleteAccountInfoModelView> listener);

    /**
     * Set a hook that will be called when this model is unbound from a view.<br>
     */
    DeleteAccountInfoModelViewModelBuilder onUnbind(
            OnModelUnboundListener<DeleteAccountInfoModelViewModel_, DeleteAccountInfoModelView> listener);

    /**
     * Set a hook that will be called whenever the visibility state of the bound view changes.<br>
     * <p>
     * To get details on whether the view has entered or left the screen, see {@linkplain
     * #onVisibilityChanged(OnModelVisibilityChangedListener)}
     */
    DeleteAccountInfoModelViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<DeleteAccountInfoModelViewModel_, DeleteAccountInfoModelView> listener);

    /**
     * Set a hook that will be called whenever the widget percent visible in the root recyclerview
     * changes.<br>
     */
    DeleteAccountInfoModelViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<DeleteAccountInfoModelViewModel_, DeleteAccountInfoModelView> listener);

    /**
     * @param spanSizeOverride a {@link EpoxyModel.SpanSizeOverrideCallback} to determine the span size of the
     *                         model
     */
    DeleteAccountInfoModelViewModelBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
