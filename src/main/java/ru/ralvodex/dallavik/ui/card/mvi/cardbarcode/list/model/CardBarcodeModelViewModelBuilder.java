/*
 * Declares the chainable setters for the card barcode list item. They cover an id, the card
 * number, the barcode to show, a VIP flag, a title, a description, a span size callback, and the
 * bind, unbind and visibility listeners. Each setter returns the builder, so an item is configured
 * in one chained expression. The title and the description each come in four forms: a string
 * resource, a resource with format arguments, a plural resource picked by quantity, or plain text.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.list.model;

import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodeScreen;

@SuppressWarnings({ "unchecked", "rawtypes" })
public interface CardBarcodeModelViewModelBuilder {

    CardBarcodeModelViewModelBuilder id(long id);


    CardBarcodeModelViewModelBuilder id(long id1, long id2);


    CardBarcodeModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);


    CardBarcodeModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key, long id2);


    CardBarcodeModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
            @androidx.annotation.Nullable CharSequence... key2);


    CardBarcodeModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);


    // The card number may be null. The barcode below is marked not null, so a
    // CardBarcodeScreen.Barcode is expected for it.
    CardBarcodeModelViewModelBuilder cardNumber(@Nullable String cardNumber);


    CardBarcodeModelViewModelBuilder barcode(@NotNull CardBarcodeScreen.Barcode barcode);


    CardBarcodeModelViewModelBuilder isVip(boolean isVip);


    CardBarcodeModelViewModelBuilder title(@StringRes int titleRes);


    CardBarcodeModelViewModelBuilder title(@StringRes int titleRes, Object... titleFormatArgs);


    CardBarcodeModelViewModelBuilder title(@androidx.annotation.Nullable CharSequence title);


    // The plural form picks the resource variant that matches the quantity and fills it with the
    // format arguments. For instance, quantity 1 and quantity 5 can select different wordings of
    // the same plural resource.
    CardBarcodeModelViewModelBuilder titleQuantityRes(@PluralsRes int titlePluralRes,
            int quantity, Object... titleFormatArgs);


    CardBarcodeModelViewModelBuilder description(@StringRes int descriptionRes);


    CardBarcodeModelViewModelBuilder description(@StringRes int descriptionRes,
            Object... descriptionFormatArgs);


    CardBarcodeModelViewModelBuilder description(@androidx.annotation.Nullable CharSequence description);


    CardBarcodeModelViewModelBuilder descriptionQuantityRes(@PluralsRes int descriptionPluralRes,
            int quantity, Object... descriptionFormatArgs);


    // The callback lets the caller choose the item's span size within a grid.
    CardBarcodeModelViewModelBuilder spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);


    CardBarcodeModelViewModelBuilder onBind(
            OnModelBoundListener<CardBarcodeModelViewModel_, CardBarcodeModelView> listener
    );


    CardBarcodeModelViewModelBuilder onUnbind(
            OnModelUnboundListener<CardBarcodeModelViewModel_, CardBarcodeModelView> listener
    );


    CardBarcodeModelViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CardBarcodeModelViewModel_, CardBarcodeModelView> listener
    );


    CardBarcodeModelViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<CardBarcodeModelViewModel_, CardBarcodeModelView> listener
    );

}
