/*
 * Declares the chainable setters for the card balance list item, which CardBalanceModelViewModel_
 * implements below. The setters cover an id, a required title, an optional balance, a span size
 * callback, and bind, unbind and visibility listeners. Every setter returns the builder so calls
 * can be chained. The title and the balance each accept a string resource, a resource with format
 * arguments, a plural resource with a quantity, or plain text.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.list.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@SuppressWarnings({ "unchecked", "rawtypes" })
public interface CardBalanceModelViewModelBuilder {

    CardBalanceModelViewModelBuilder id(long id);


    CardBalanceModelViewModelBuilder id(long id1, long id2);


    CardBalanceModelViewModelBuilder id(@Nullable CharSequence key);


    CardBalanceModelViewModelBuilder id(@Nullable CharSequence key, long id2);


    CardBalanceModelViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);


    CardBalanceModelViewModelBuilder id(@Nullable Number... ids);


    // Setting the title in any of its four forms marks it as assigned. The implementation refuses
    // to be added to a controller until one of these setters has been called.
    CardBalanceModelViewModelBuilder titleText(@StringRes int titleTextStringRes);


    CardBalanceModelViewModelBuilder titleText(@StringRes int titleTextStringRes,
            Object... titleTextFormatArgs);





    CardBalanceModelViewModelBuilder titleText(@NonNull CharSequence titleText);


    CardBalanceModelViewModelBuilder titleTextQuantityRes(@PluralsRes int titleTextPluralRes,
            int quantity, Object... titleTextFormatArgs);

    // The balance may be left unset or set to null, and it then binds as null.
    CardBalanceModelViewModelBuilder balance(@Nullable CharSequence balance);
    
    
    CardBalanceModelViewModelBuilder balance(@StringRes int balanceStringRes);

    
    CardBalanceModelViewModelBuilder balance(@StringRes int balanceStringRes,
            Object... balanceFormatArgs);
    
    
    CardBalanceModelViewModelBuilder balanceQuantityRes(@PluralsRes int balancePluralRes,
            int quantity, Object... balanceFormatArgs);

    
    CardBalanceModelViewModelBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback callback);

    
    // Listeners receive the concrete model and view types, so callbacks can use them without
    // casts.
    CardBalanceModelViewModelBuilder onBind(
            OnModelBoundListener<CardBalanceModelViewModel_, CardBalanceModelView> listener
    );
    
    
    CardBalanceModelViewModelBuilder onUnbind(
            OnModelUnboundListener<CardBalanceModelViewModel_, CardBalanceModelView> listener
    );

    
    CardBalanceModelViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CardBalanceModelViewModel_, CardBalanceModelView> listener
    );

    
    CardBalanceModelViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<CardBalanceModelViewModel_, CardBalanceModelView> listener
    );

}
