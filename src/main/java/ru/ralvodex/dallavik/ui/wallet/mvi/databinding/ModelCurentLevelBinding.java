/*
 * Holds direct references to four text views, a cashback title and value and a percent title and
 * value, found under one root. Callers either bind a root that already contains them or call
 * inflate, which adds the layout's content to a parent and binds that parent, so the parent
 * becomes the root. Binding is all or nothing: the first missing view ends it with an exception.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.wallet.mvi.R;

public final class ModelCurentLevelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView cashbackTitle;

  @NonNull
  public final MaterialTextView cashbackValue;

  @NonNull
  public final MaterialTextView percentTitle;

  @NonNull
  public final MaterialTextView percentValue;

  public ModelCurentLevelBinding(@NonNull View rootView, @NonNull MaterialTextView cashbackTitle,
      @NonNull MaterialTextView cashbackValue, @NonNull MaterialTextView percentTitle,
      @NonNull MaterialTextView percentValue) {
    this.rootView = rootView;
    this.cashbackTitle = cashbackTitle;
    this.cashbackValue = cashbackValue;
    this.percentTitle = percentTitle;
    this.percentValue = percentValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelCurentLevelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the return with id left on the view that was not
    // found; since lookups run in a fixed order, if cashback_title and percent_value are both
    // absent only cashback_title is named.
    missingId: {
      id = R.ViewId.cashback_title;
      MaterialTextView cashbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashbackTitle == null) {
        break missingId;
      }

      id = R.ViewId.cashback_value;
      MaterialTextView cashbackValue = ViewBindings.findChildViewById(rootView, id);
      if (cashbackValue == null) {
        break missingId;
      }

      id = R.ViewId.percent_title;
      MaterialTextView percentTitle = ViewBindings.findChildViewById(rootView, id);
      if (percentTitle == null) {
        break missingId;
      }

      id = R.ViewId.percent_value;
      MaterialTextView percentValue = ViewBindings.findChildViewById(rootView, id);
      if (percentValue == null) {
        break missingId;
      }

      return new ModelCurentLevelBinding(rootView, cashbackTitle, cashbackValue, percentTitle,
          percentValue);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ModelCurentLevelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this inflate overload attaches the content to parent, so parent is what
    // holds the views and is what gets bound.
    inflater.inflate(R.layout.model_curent_level, parent);
    return bind(parent);
  }
}
