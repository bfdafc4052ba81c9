/*
 * Wraps an inflated error view so callers reach its title, description and retry text views
 * through final fields instead of repeated lookups. inflate adds the layout's views straight into
 * the given parent and passes that parent to bind. bind builds the binding only when all three
 * children are found. Otherwise it throws a NullPointerException naming the first missing ID, so a
 * layout that drops or renames one of these IDs fails on the first bind.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

public final class GoViewCatalogErrorBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView errorDescription;

  @NonNull
  public final MaterialTextView errorRetry;

  @NonNull
  public final MaterialTextView errorTitle;

  public GoViewCatalogErrorBinding(@NonNull View rootView,
      @NonNull MaterialTextView errorDescription, @NonNull MaterialTextView errorRetry,
      @NonNull MaterialTextView errorTitle) {
    this.rootView = rootView;
    this.errorDescription = errorDescription;
    this.errorRetry = errorRetry;
    this.errorTitle = errorTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoViewCatalogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because it is both where the layout is attached and the
    // root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.go_view_catalog_error, parent);
    return bind(parent);
  }

  @NonNull
  public static GoViewCatalogErrorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the error path with id still holding the
    // ID that was missing. For example, if error_description is found but error_retry is not, the
    // exception names error_retry and error_title is never looked up.
    missingId: {
      id = R.id.error_description;
      MaterialTextView errorDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorDescription == null) {
        break missingId;
      }

      id = R.id.error_retry;
      MaterialTextView errorRetry = ViewBindings.findChildViewById(rootView, id);
      if (errorRetry == null) {
        break missingId;
      }

      id = R.id.error_title;
      MaterialTextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      return new GoViewCatalogErrorBinding(rootView, errorDescription, errorRetry, errorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
