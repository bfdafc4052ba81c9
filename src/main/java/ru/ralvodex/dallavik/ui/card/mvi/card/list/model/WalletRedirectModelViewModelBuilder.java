/*
 * Declares the chainable setup calls for the redirect row model. Alongside the id, listener and
 * span-size calls shared with the loading row, it sets an icon drawable, a title and a click
 * handler. The title can be plain text, a string resource, a formatted string resource, or a
 * plurals resource with a quantity; every form ends up as the single title value the model binds
 * to its view. Each method returns the builder, so calls can be chained.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model;

import android.view.View;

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

public interface WalletRedirectModelViewModelBuilder {
    WalletRedirectModelViewModelBuilder id(long id);

    WalletRedirectModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

    WalletRedirectModelViewModelBuilder id(long id, long id2);

    WalletRedirectModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

    WalletRedirectModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... keys);

    WalletRedirectModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id);

    WalletRedirectModelViewModelBuilder onBind(
            OnModelBoundListener<WalletRedirectModelViewModel_, WalletRedirectModelView> listener);

    WalletRedirectModelViewModelBuilder onUnbind(
            OnModelUnboundListener<WalletRedirectModelViewModel_, WalletRedirectModelView> listener);

    WalletRedirectModelViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<WalletRedirectModelViewModel_, WalletRedirectModelView> listener);

    WalletRedirectModelViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<WalletRedirectModelViewModel_, WalletRedirectModelView> listener);

    WalletRedirectModelViewModelBuilder spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * A drawable resource id for the row's icon.
     */
    WalletRedirectModelViewModelBuilder iconRes(@DrawableRes int iconRes);

    WalletRedirectModelViewModelBuilder titleText(
            @androidx.annotation.Nullable CharSequence titleText);

    /**
     * A string resource id; it is resolved to text only when the model binds to a view.
     */
    WalletRedirectModelViewModelBuilder titleText(@StringRes int titleTextStringRes);

    /**
     * A string resource whose format arguments are filled in when the text is resolved.
     */
    WalletRedirectModelViewModelBuilder titleText(@StringRes int titleTextStringRes,
            Object... titleTextFormatArgs);

    /**
     * The quantity picks the plural form, and the format arguments fill that form in.
     */
    WalletRedirectModelViewModelBuilder titleTextQuantityRes(@PluralsRes int titleTextPluralRes,
            int quantity, Object... titleTextFormatArgs);

    /**
     * Accepts a listener that also receives the model and view; the model wraps it as a plain
     * click handler.
     */
    WalletRedirectModelViewModelBuilder clickListener(
            @Nullable OnModelClickListener<WalletRedirectModelViewModel_, WalletRedirectModelView> clickListener);

    /**
     * A plain view click handler, stored as given.
     */
    WalletRedirectModelViewModelBuilder clickListener(
            @Nullable View.OnClickListener clickListener);
}
