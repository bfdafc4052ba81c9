/*
 * Holds typed references to the five views of the item_positional_ticket layout: a date text, an
 * image, a ConstraintLayout, a name text and a separator image. inflate adds the layout's views to
 * a given parent and binds against that parent; bind on its own works on any view under which all
 * five ids can be found. It uses the same R.id constants as ItemInextinguishableTicketBinding for
 * date, image, layout and separator image, adds itemTicketName and has no background images.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.R;

public final class ItemPositionalTicketBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView itemTicketDate;

  @NonNull
  public final AppCompatImageView itemTicketImage;

  @NonNull
  public final ConstraintLayout itemTicketLayout;

  @NonNull
  public final MaterialTextView itemTicketName;

  @NonNull
  public final AppCompatImageView itemTicketSeparateImage;

  public ItemPositionalTicketBinding(@NonNull View rootView,
      @NonNull MaterialTextView itemTicketDate, @NonNull AppCompatImageView itemTicketImage,
      @NonNull ConstraintLayout itemTicketLayout, @NonNull MaterialTextView itemTicketName,
      @NonNull AppCompatImageView itemTicketSeparateImage) {
    this.rootView = rootView;
    this.itemTicketDate = itemTicketDate;
    this.itemTicketImage = itemTicketImage;
    this.itemTicketLayout = itemTicketLayout;
    this.itemTicketName = itemTicketName;
    this.itemTicketSeparateImage = itemTicketSeparateImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPositionalTicketBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null and the exception then reports that id; if itemTicketName is
    // absent, the three views found before it are dropped and no binding is returned.
    missingId: {
      id = R.id.itemTicketDate;
      MaterialTextView itemTicketDate = ViewBindings.findChildViewById(rootView, id);
      if (itemTicketDate == null) {
        break missingId;
      }

      id = R.id.itemTicketImage;
      AppCompatImageView itemTicketImage = ViewBindings.findChildViewById(rootView, id);
      if (itemTicketImage == null) {
        break missingId;
      }

      id = R.id.itemTicketLayout;
      ConstraintLayout itemTicketLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTicketLayout == null) {
        break missingId;
      }

      id = R.id.itemTicketName;
      MaterialTextView itemTicketName = ViewBindings.findChildViewById(rootView, id);
      if (itemTicketName == null) {
        break missingId;
      }

      id = R.id.itemTicketSeparateImage;
      AppCompatImageView itemTicketSeparateImage = ViewBindings.findChildViewById(rootView, id);
      if (itemTicketSeparateImage == null) {
        break missingId;
      }

      return new ItemPositionalTicketBinding(rootView, itemTicketDate, itemTicketImage,
          itemTicketLayout, itemTicketName, itemTicketSeparateImage);
    }
    // The resource name is looked up only on this failing path, from the id left by the last
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPositionalTicketBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Views are attached to parent before bind runs, so if bind throws they stay in parent.
    inflater.inflate(R.layout.item_positional_ticket, parent);
    return bind(parent);
  }
}
