/*
 * Gives typed access to the date, price, tag and title views of the showcase item layout; title is
 * an EllipsizingTextView rather than a MaterialTextView. bind finds the four children under a root
 * or throws naming the first one missing. inflate appends the layout to a parent and binds the
 * parent.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.card.mvi.R;
import ru.ralvodex.dallavik.ui.core.views.EllipsizingTextView;

public final class ViewShowcaseLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView date;

  @NonNull
  public final MaterialTextView price;

  @NonNull
  public final MaterialTextView tag;

  /**
   * The view with id title must be an EllipsizingTextView or a subclass. The assignment from the
   * generic lookup in bind casts it, so a different class fails there with a ClassCastException.
   */
  @NonNull
  public final EllipsizingTextView title;

  public ViewShowcaseLayoutBinding(@NonNull View rootView, @NonNull MaterialTextView date,
      @NonNull MaterialTextView price, @NonNull MaterialTextView tag,
      @NonNull EllipsizingTextView title) {
    this.rootView = rootView;
    this.date = date;
    this.price = price;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShowcaseLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Order decides which id a failure reports: a layout lacking both price and title reports
      // price.
      id = R.IdResources.date;
      MaterialTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.IdResources.price;
      MaterialTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.IdResources.tag;
      MaterialTextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.IdResources.title;
      EllipsizingTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewShowcaseLayoutBinding(rootView, date, price, tag, title);
    }
    // getResourceName turns the int id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewShowcaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // bind then searches all of parent's children, not only the views just added, and takes the
    // first match for each id.
    inflater.inflate(R.layout.view_showcase_layout, parent);
    return ViewShowcaseLayoutBinding.bind(parent);
  }
}
