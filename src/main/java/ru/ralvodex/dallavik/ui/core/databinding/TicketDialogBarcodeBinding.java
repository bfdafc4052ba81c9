/*
 * Collects the views of a dialog layout: a barcode image, its caption, descriptive and body text,
 * a scroll container and a close button. They are all exposed as final fields. inflate places the
 * layout's views inside the supplied parent and binds against that parent, so getRoot returns the
 * parent. bind resolves the six children in a fixed order and stops at the first absent one by
 * throwing, so a binding object only exists when every view was found.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.R;

public final class TicketDialogBarcodeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ticketDialogBarcode;

  @NonNull
  public final MaterialTextView ticketDialogBarcodeText;

  @NonNull
  public final Button ticketDialogCloseButton;

  @NonNull
  public final TextView ticketDialogDescription;

  @NonNull
  public final ScrollView ticketDialogScroller;

  @NonNull
  public final TextView ticketDialogText;

  public TicketDialogBarcodeBinding(@NonNull View rootView, @NonNull ImageView ticketDialogBarcode,
      @NonNull MaterialTextView ticketDialogBarcodeText, @NonNull Button ticketDialogCloseButton,
      @NonNull TextView ticketDialogDescription, @NonNull ScrollView ticketDialogScroller,
      @NonNull TextView ticketDialogText) {
    this.rootView = rootView;
    this.ticketDialogBarcode = ticketDialogBarcode;
    this.ticketDialogBarcodeText = ticketDialogBarcodeText;
    this.ticketDialogCloseButton = ticketDialogCloseButton;
    this.ticketDialogDescription = ticketDialogDescription;
    this.ticketDialogScroller = ticketDialogScroller;
    this.ticketDialogText = ticketDialogText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketDialogBarcodeBinding bind(@NonNull View rootView) {
    // Lookups run in this order: barcode, barcode text, close button, description, scroller, text.
    // id is updated before each one, so it names exactly the first view that is missing. For
    // example, if the close button and the text are both absent, the message names only the close
    // button's id.
    int id;
    missingId: {
      id = R.id.ticket_dialog_barcode;
      ImageView ticketDialogBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ticketDialogBarcode == null) {
        break missingId;
      }

      id = R.id.ticket_dialog_barcode_text;
      MaterialTextView ticketDialogBarcodeText = ViewBindings.findChildViewById(rootView, id);
      if (ticketDialogBarcodeText == null) {
        break missingId;
      }

      id = R.id.ticket_dialog_close_button;
      Button ticketDialogCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketDialogCloseButton == null) {
        break missingId;
      }

      id = R.id.ticket_dialog_description;
      TextView ticketDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (ticketDialogDescription == null) {
        break missingId;
      }

      id = R.id.ticket_dialog_scroller;
      ScrollView ticketDialogScroller = ViewBindings.findChildViewById(rootView, id);
      if (ticketDialogScroller == null) {
        break missingId;
      }

      id = R.id.ticket_dialog_text;
      TextView ticketDialogText = ViewBindings.findChildViewById(rootView, id);
      if (ticketDialogText == null) {
        break missingId;
      }

      return new TicketDialogBarcodeBinding(rootView, ticketDialogBarcode, ticketDialogBarcodeText,
          ticketDialogCloseButton, ticketDialogDescription, ticketDialogScroller, ticketDialogText);
    }
    // Reached only through a break, so id is never unset here; getResourceName converts it into
    // the resource's name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TicketDialogBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit null check makes a null parent fail with a clear "parent" message instead of
    // failing deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent as part of inflation, so parent, not a fresh root, is what
    // bind receives and what getRoot later returns.
    inflater.inflate(R.layout.ticket_dialog_barcode, parent);
    return bind(parent);
  }
}
