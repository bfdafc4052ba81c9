/*
 * Binds a header built from an icon image and two text views, a button description and a title,
 * all found under one root. bind looks them up in turn and throws naming the first missing id;
 * inflate adds the layout's content to a parent and binds that parent as the root.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.wallet.mvi.R;

public final class ModelProgressHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView buttonDescription;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView title;

  /**
   * The constructor takes icon before buttonDescription, unlike the field and lookup order, so
   * positional calls must follow this signature.
   */
  public ModelProgressHeaderBinding(@NonNull View rootView, @NonNull AppCompatImageView icon,
      @NonNull MaterialTextView buttonDescription, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.buttonDescription = buttonDescription;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelProgressHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id tracks the current lookup so the code after the block can name it; a break skips the
    // constructor call entirely.
    missingId: {
      id = R.ViewId.buttonDescription;
      MaterialTextView buttonDescription = ViewBindings.findChildViewById(rootView, id);
      if (buttonDescription == null) {
        break missingId;
      }

      id = R.ViewId.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.ViewId.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ModelProgressHeaderBinding(rootView, icon, buttonDescription, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ModelProgressHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.model_progress_header, parent);
    return bind(parent);
  }
}
