/*
 * Declares the chained setters through which callers configure a loyalty progress row before
 * adding it to an Epoxy controller. Each method returns the builder so that calls can be linked,
 * and LoyaltyProgressModelViewModel_ supplies the implementation.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.domain.entities.loyaltyprogress.LoyaltyProgressButton;

/**
 * A builder interface for {@link ru.ralvodex.dallavik.ui.card.mvi.card.list.model.LoyaltyProgressModelViewModel_} instances.
 */
public interface LoyaltyProgressModelViewModelBuilder {

    LoyaltyProgressModelViewModelBuilder userStatus(@NotNull String status);

    LoyaltyProgressModelViewModelBuilder statusSumValue(@NotNull String _value);

    /**
     * statusSumTitle and statusRestTitle take lists, the latter a Kotlin Pair of two lists, while
     * the matching value setters each take a single String.
     */
    LoyaltyProgressModelViewModelBuilder statusSumTitle(@NotNull List<String> _value);

    LoyaltyProgressModelViewModelBuilder statusRestValue(@NotNull String _value);

    LoyaltyProgressModelViewModelBuilder statusRestTitle(@NotNull Pair<? extends List<String>, ? extends List<String>> _value);

    LoyaltyProgressModelViewModelBuilder details(@NotNull String details);

    /**
     * The colour and action-type setters accept null, unlike the text setters marked NotNull, so
     * leaving them unset is a legal input.
     */
    LoyaltyProgressModelViewModelBuilder detailsTextColor(@Nullable String viewLevelActionForegroundColor);

    LoyaltyProgressModelViewModelBuilder detailsBackgroundColor(@Nullable String viewLevelActionBackgroundColor);

    LoyaltyProgressModelViewModelBuilder detailsActionType(@Nullable LoyaltyProgressButton.ActionType viewLevelActionType);

    /**
     * There are two click overloads: a plain View.OnClickListener, or one typed to this model and
     * view that also receives the model when the view is clicked.
     */
    LoyaltyProgressModelViewModelBuilder detailsOnClickListener(@Nullable View.OnClickListener clickListener);

    LoyaltyProgressModelViewModelBuilder detailsOnClickListener(
            @Nullable OnModelClickListener<LoyaltyProgressModelViewModel_, LoyaltyProgressModelView> clickListener);

    LoyaltyProgressModelViewModelBuilder userStatusTextColor(@Nullable String viewLevelTextColor);

    LoyaltyProgressModelViewModelBuilder progressImage(@Nullable String viewLevelImageUrl);

    LoyaltyProgressModelViewModelBuilder monthTextColor(@Nullable String secondaryTextColorHint);

    LoyaltyProgressModelViewModelBuilder month(@NotNull String month);

    /**
     * The id overloads accept one number, two numbers, string keys, or a string plus a number, so
     * the controller can tell rows apart across diffs.
     */
    LoyaltyProgressModelViewModelBuilder id(long id);

    LoyaltyProgressModelViewModelBuilder id(long id1, long id2);

    LoyaltyProgressModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    LoyaltyProgressModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    LoyaltyProgressModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys);

    LoyaltyProgressModelViewModelBuilder id(@androidx.annotation.Nullable Number... _ids);

    /**
     * The lifecycle listeners are typed to this model and its view, so callbacks receive both
     * without casts.
     */
    LoyaltyProgressModelViewModelBuilder onBind(OnModelBoundListener<LoyaltyProgressModelViewModel_, LoyaltyProgressModelView> listener);

    LoyaltyProgressModelViewModelBuilder onUnbind(OnModelUnboundListener<LoyaltyProgressModelViewModel_, LoyaltyProgressModelView> listener);

    LoyaltyProgressModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LoyaltyProgressModelViewModel_, LoyaltyProgressModelView> listener);

    LoyaltyProgressModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LoyaltyProgressModelViewModel_, LoyaltyProgressModelView> listener);

    /**
     * Lets callers supply a span-size callback for grid layouts; the parameter may be null.
     */
    LoyaltyProgressModelViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
