/*
 * Declares the chained setters a list-button row model exposes: title and description as string
 * resources, resources with format arguments, plural resources or plain CharSequence text, plus
 * nullable Integer title and description, four nullable padding dimension resources and an icon
 * drawable resource. Also covers an unread flag, click listeners in plain-view or model-aware
 * form, bind, unbind and visibility listeners, several id overloads and a span-size override.
 * Every method returns the builder itself, so values can be set in one chained expression.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model;

import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

public interface ListButtonModelViewModelBuilder {

    ListButtonModelViewModelBuilder titleText(@StringRes int titleTextRes);

    ListButtonModelViewModelBuilder titleText(@StringRes int titleTextRes,
            Object... titleTextFormatArgs);

    ListButtonModelViewModelBuilder titleText(@androidx.annotation.Nullable CharSequence titleText);

    /**
     * The quantity picks the plural form from the resource, and the format arguments fill its
     * placeholders.
     */
    ListButtonModelViewModelBuilder titleTextQuantityRes(@PluralsRes int titleTextRes,
            int quantity, Object... titleTextFormatArgs);

    ListButtonModelViewModelBuilder descriptionText(@StringRes int descriptionTextRes);

    ListButtonModelViewModelBuilder descriptionText(@StringRes int descriptionTextRes,
            Object... descriptionTextFormatArgs);

    ListButtonModelViewModelBuilder descriptionText(@androidx.annotation.Nullable CharSequence descriptionText);

    /**
     * Same plural rule as the title: the quantity selects the form and the arguments fill it.
     */
    ListButtonModelViewModelBuilder descriptionTextQuantityRes(@PluralsRes int descriptionTextRes,
            int quantity, Object... descriptionTextFormatArgs);

    ListButtonModelViewModelBuilder unreadSnack(boolean unreadSnack);

    ListButtonModelViewModelBuilder clickListener(
            @Nullable View.OnClickListener clickListener);

    /**
     * Model-aware variant whose listener is typed with ListButtonModelViewModel_ and
     * ListButtonModelView rather than a plain View.
     */
    ListButtonModelViewModelBuilder clickListener(
            @Nullable OnModelClickListener<ListButtonModelViewModel_, ListButtonModelView> clickListener);

    ListButtonModelViewModelBuilder onBind(
            OnModelBoundListener<ListButtonModelViewModel_, ListButtonModelView> onModelBoundListener);

    ListButtonModelViewModelBuilder onUnbind(
            OnModelUnboundListener<ListButtonModelViewModel_, ListButtonModelView> onModelUnboundListener);

    ListButtonModelViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ListButtonModelViewModel_, ListButtonModelView> onModelVisibilityStateChangedListener);

    ListButtonModelViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ListButtonModelViewModel_, ListButtonModelView> onModelVisibilityChangedListener);

    /**
     * The id overloads accept numbers, text keys or mixes of both; Epoxy uses the resulting id to
     * match models between builds.
     */
    ListButtonModelViewModelBuilder id(long id);

    ListButtonModelViewModelBuilder id(long id1, long id2);

    ListButtonModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    ListButtonModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys);

    ListButtonModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    ListButtonModelViewModelBuilder id(@androidx.annotation.Nullable Number... itemIds);

    /**
     * Nullable Integer form of the title, separate from the titleText overloads above; null is
     * allowed.
     */
    ListButtonModelViewModelBuilder title(@Nullable Integer title);

    ListButtonModelViewModelBuilder description(@Nullable Integer description);

    /**
     * Padding values are dimension resource ids rather than pixel sizes, and null is accepted for
     * each side.
     */
    ListButtonModelViewModelBuilder bottomPadding(@DimenRes @Nullable Integer bottomPadding);

    ListButtonModelViewModelBuilder rightPadding(@DimenRes @Nullable Integer rightPadding);

    ListButtonModelViewModelBuilder leftPadding(@DimenRes @Nullable Integer leftPadding);

    ListButtonModelViewModelBuilder topPadding(@DimenRes @Nullable Integer topPadding);

    ListButtonModelViewModelBuilder spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Takes a drawable resource id as a primitive int, so unlike the paddings it cannot be null.
     */
    ListButtonModelViewModelBuilder iconRes(@DrawableRes int iconRes);
}
