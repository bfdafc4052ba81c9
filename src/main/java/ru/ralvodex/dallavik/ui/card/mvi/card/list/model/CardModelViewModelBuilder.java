package ru.ralvodex.dallavik.ui.card.mvi.card.list.model;

import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builder for CardModelViewModel_; every setter returns the builder so calls can be chained while
 * the model is built.
 */
public interface CardModelViewModelBuilder {

    /**
     * Set an id to use for this model. This is useful if you want a unique id without having to
     * override {@link EpoxyModel#getId()}, which requires creating a new
     * model class.
     * <p>
     * <b>Note:</b> Ids must be unique within the same epoxy adapter.
     * <p>
     * For more info see {@link EpoxyModel#id(long)}.
     */
    CardModelViewModelBuilder id(long id);

    /**
     * Sets two longs that are used to build an id for this model using a hash algorithm. Note that
     * the final id does not contain these values directly, but is a unique hash of them.
     * <p>
     * <b>Note:</b> Ids must be unique within the same epoxy adapter.
     * <p>
     * For more info see {@link EpoxyModel#id(long, long)}.
     */
    CardModelViewModelBuilder id(long id1, long id2);

    /**
     * Sets a string which is used to build an id for this model using a hash algorithm. Note that
     * the final id does not contain this string directly, but is a unique hash of it.
     * <p>
     * <b>Note:</b> Ids must be unique within the same epoxy adapter.
     * <p>
     * For more info see {@link EpoxyModel#id(CharSequence)}.
     */
    CardModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    /**
     * Sets a string and a long which are used to build an id for this model using a hash algorithm.
     * Note that the final id does not contain these values directly, but is a unique hash of them.
     * <p>
     * <b>Note:</b> Ids must be unique within the same epoxy adapter.
     * <p>
     * For more info see {@link EpoxyModel#id(CharSequence, long)}.
     */
    CardModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    /**
     * Sets several strings which are used to build an id for this model using a hash algorithm.
     * Note that the final id does not contain these strings directly, but is a unique hash of them.
     * <p>
     * <b>Note:</b> Ids must be unique within the same epoxy adapter.
     * <p>
     * For more info see {@link EpoxyModel#id(CharSequence, CharSequence...)}.
     */
    CardModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys);

    /**
     * Sets multiple values which are used to build an id for this model using a hash algorithm. Note
     * that the final id does not contain these values directly, but is a unique hash of all of them.
     * <p>
     * <b>Note:</b> Ids must be unique within the same epoxy adapter.
     * <p>
     * For more info see {@link EpoxyModel#id(Number...)}
     */
    CardModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

    CardModelViewModelBuilder iconImage(
        @NotNull
                String iconImage);

    /**
     * A boxed Float so that null can be passed, unlike the primitive boolean setters below.
     */
    CardModelViewModelBuilder statusAlpha(
        @Nullable
                Float statusAlpha);

    CardModelViewModelBuilder clientStatus(
        @NotNull
                String clientStatus);

    /**
     * Overload of clientStatus that takes a resource id instead of a string.
     */
    CardModelViewModelBuilder clientStatus(@DrawableRes int clientStatusTextResId);

    /**
     * A dimension resource id. It is boxed so that null is accepted.
     */
    CardModelViewModelBuilder clientStatusUpdatePaddingLeft(
        @DimenRes
        @Nullable Integer clientStatusUpdatePaddingLeft);

    /**
     * The color is passed as a nullable String and not as a color resource.
     */
    CardModelViewModelBuilder clientStatusTextColor(
        @Nullable
                String clientStatusTextColor);

    CardModelViewModelBuilder balance(
        @NotNull
                String balance);

    CardModelViewModelBuilder balanceHint(
        @NotNull
                String balanceHint);

    /**
     * A nullable drawable resource id for the card logo.
     */
    CardModelViewModelBuilder cardLogo(
        @DrawableRes
        @Nullable Integer cardLogo);

    CardModelViewModelBuilder backgroundImage(
        @NotNull
                String backgroundImage);

    CardModelViewModelBuilder cardNumber(
        @NotNull
                String cardNumber);

    /**
     * This overload receives the model and its view with each click. The View.OnClickListener
     * overload below receives only the clicked view.
     */
    CardModelViewModelBuilder cardClickListener(
        @Nullable
        OnModelClickListener<CardModelViewModel_, CardModelView> cardClickListener);

    CardModelViewModelBuilder cardClickListener(
        @Nullable
        View.OnClickListener cardClickListener);

    /**
     * Both overloads work the same way as the ones for cardClickListener, but they apply to the
     * info button.
     */
    CardModelViewModelBuilder cardInfoButtonClickListener(
        @Nullable
        OnModelClickListener<CardModelViewModel_, CardModelView> cardInfoButtonClickListener);

    CardModelViewModelBuilder cardInfoButtonClickListener(
        @Nullable
        View.OnClickListener cardInfoButtonClickListener);

    /**
     * The primitive boolean setters cannot take null, so each of them always sets an explicit
     * value.
     */
    CardModelViewModelBuilder cardInfoVisibility(
        boolean cardInfoVisibility);

    CardModelViewModelBuilder rippleInverted(
        boolean rippleInverted);

    CardModelViewModelBuilder cardEnabled(
        boolean cardEnabled);

    /**
     * Set a callback to be executed when this model is bound.
     * <p>
     * The callback parameters are: the model, its view, and the adapter position of the view.
     */
    CardModelViewModelBuilder onBind(OnModelBoundListener<CardModelViewModel_, CardModelView> onModelBoundListener);

    /**
     * Set a callback to be executed when this model is unbound.
     * <p>
     * The callback parameters are: the object model, and its view.
     */
    CardModelViewModelBuilder onUnbind(OnModelUnboundListener<CardModelViewModel_, CardModelView> onModelUnboundListener);

    /**
     * Adds a listener to be called whenever the visibility state of this model changes.
     *
     * @see com.airbnb.epoxy.VisibilityState
     */
    CardModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CardModelViewModel_, CardModelView> onModelVisibilityStateChangedListener);

    /**
     * Adds a listener to be called when the visibility of this model changes.
     *
     * @see com.airbnb.epoxy.VisibilityState
     */
    CardModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CardModelViewModel_, CardModelView> onModelVisibilityChangedListener);

    /**
     * Add a span size override to this model to override the grid span size.
     *
     * @param spanSizeCallback A callback that takes the number of grid spans in the layout, the
     *                         position of this item in the added items, and the number of items added. The method should
     *                         return the number of spans this should take up.
     */
    CardModelViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
