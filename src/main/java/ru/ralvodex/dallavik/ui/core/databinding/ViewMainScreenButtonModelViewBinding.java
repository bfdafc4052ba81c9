/*
 * Binds a button-like row made of an icon, a title and a chevron image. inflate adds the layout's
 * views into the supplied parent and binds against that parent, which then serves as the root.
 * bind looks up all three children in a fixed order and throws for the first one that is missing,
 * so every field of a returned binding is set.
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

public final class ViewMainScreenButtonModelViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView chevron;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView title;

  public ViewMainScreenButtonModelViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView chevron, @NonNull AppCompatImageView icon,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainScreenButtonModelViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go chevron, icon, title; id is reassigned before each one. With icon and title both
    // absent, for example, the chevron check passes, the icon check breaks, and only the icon's id
    // is reported.
    missingId: {
      id = R.id.chevron;
      AppCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewMainScreenButtonModelViewBinding(rootView, chevron, icon, title);
    }
    // getResourceName turns the id left by the break into a name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewMainScreenButtonModelViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check makes a null parent fail with a message naming the argument before
    // inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent during inflation, so parent is what bind searches and what
    // getRoot returns.
    inflater.inflate(R.layout.view_main_screen_button_model_view, parent);
    return bind(parent);
  }
}
