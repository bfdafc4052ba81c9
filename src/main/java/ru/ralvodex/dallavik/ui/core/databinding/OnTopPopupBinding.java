/*
 * Holds typed references to the five child views of the on_top_popup layout, so callers reach the
 * action button, header, image, text and close icon without repeated lookups. bind finds each
 * child under a root view and fails if any is absent. inflate first adds the layout's views to a
 * parent and then binds that parent.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.R;

public final class OnTopPopupBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Button onTopPopupAction;

  @NonNull
  public final TextView onTopPopupHeader;

  @NonNull
  public final ImageView onTopPopupImage;

  @NonNull
  public final TextView onTopPopupText;

  @NonNull
  public final ImageView opTopPopupClose;

  public OnTopPopupBinding(@NonNull View rootView, @NonNull Button onTopPopupAction,
      @NonNull TextView onTopPopupHeader, @NonNull ImageView onTopPopupImage,
      @NonNull TextView onTopPopupText, @NonNull ImageView opTopPopupClose) {
    this.rootView = rootView;
    this.onTopPopupAction = onTopPopupAction;
    this.onTopPopupHeader = onTopPopupHeader;
    this.onTopPopupImage = onTopPopupImage;
    this.onTopPopupText = onTopPopupText;
    this.opTopPopupClose = opTopPopupClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnTopPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the view being sought, which
    // skips the return. If the header is absent, id is R.id.on_top_popup_header and the exception
    // below names it. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.on_top_popup_action;
      Button onTopPopupAction = ViewBindings.findChildViewById(rootView, id);
      if (onTopPopupAction == null) {
        break missingId;
      }

      id = R.id.on_top_popup_header;
      TextView onTopPopupHeader = ViewBindings.findChildViewById(rootView, id);
      if (onTopPopupHeader == null) {
        break missingId;
      }

      id = R.id.on_top_popup_image;
      ImageView onTopPopupImage = ViewBindings.findChildViewById(rootView, id);
      if (onTopPopupImage == null) {
        break missingId;
      }

      id = R.id.on_top_popup_text;
      TextView onTopPopupText = ViewBindings.findChildViewById(rootView, id);
      if (onTopPopupText == null) {
        break missingId;
      }

      id = R.id.op_top_popup_close;
      ImageView opTopPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (opTopPopupClose == null) {
        break missingId;
      }

      return new OnTopPopupBinding(rootView, onTopPopupAction, onTopPopupHeader, onTopPopupImage,
          onTopPopupText, opTopPopupClose);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OnTopPopupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so parent itself becomes the
    // binding's root and is what bind searches.
    inflater.inflate(R.layout.on_top_popup, parent);
    return bind(parent);
  }
}
