/*
 * Binds a back image, a refresh ProgressButton and two text views from error_page_view. inflate
 * places the layout inside a caller-supplied parent and then binds against that parent, so the
 * parent becomes the binding's root. bind can also be called directly on any view that already
 * contains these ids.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.R;
import ru.ralvodex.dallavik.ui.core.common.ProgressButton;

/**
 * A view binding for the layout {@code R.layout.error_page_view}.
 */
public final class ErrorPageViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final ProgressButton refresh;

  @NonNull
  public final MaterialTextView title;

  /**
   * Takes title before refresh, unlike the field order; the call in bind matches this signature,
   * so the two must change together.
   */
  public ErrorPageViewBinding(@NonNull View rootView, @NonNull AppCompatImageView backButton,
      @NonNull MaterialTextView description, @NonNull MaterialTextView title,
      @NonNull ProgressButton refresh) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.description = description;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.error_page_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ErrorPageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      // A view with this id whose type is not AppCompatImageView fails this assignment with
      // ClassCastException, since the generic lookup casts to the local variable's type.
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.refresh;
      ProgressButton refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ErrorPageViewBinding(rootView, backButton, description, title, refresh);
    }
    // Only a break reaches here; the lookup order back_button, description, refresh, title decides
    // which id is named when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
