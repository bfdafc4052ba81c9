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

/**
 * <p>Represents the generated View binding for the <tt>/view_settings_button_model_view.xml</tt> resource layout file.
 * </p>
 */
public final class ViewSettingsButtonModelViewBinding implements ViewBinding {

  /** The resource layout file's root view. */
  @NonNull
  public final View rootView;

  /**
   * chevron and icon share a type, so swapping them in the constructor compiles but binds the
   * wrong views.
   */
  @NonNull
  public final AppCompatImageView chevron;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView title;

  /** Initializes this ViewBinding object with the generated binding data. */
  public ViewSettingsButtonModelViewBinding(@NonNull View view, @NonNull AppCompatImageView chevron,
      @NonNull AppCompatImageView icon, @NonNull MaterialTextView title) {
    this.rootView = view;
    this.chevron = chevron;
    this.icon = icon;
    this.title = title;
  }

  /**
   * Returns the root view of the inflated resource layout file.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the resource layout file for this ViewBinding object and its child views hierarchy.
   *
   * @param layoutInflater the LayoutInflater used to inflate the root and its child views.
   * @param viewGroup the parent view group the layout is inflated into.
   * @return The newly inflated ViewBinding object.
   */
  @NonNull
  public static ViewSettingsButtonModelViewBinding inflate(@NonNull LayoutInflater layoutInflater,
      @NonNull ViewGroup viewGroup) {
    // A null parent fails here with the message parent, before any inflation.
    if (viewGroup == null) {
      throw new NullPointerException("parent");
    }

    // The layout's views are added straight into viewGroup.
    layoutInflater.inflate(R.layout.view_settings_button_model_view, viewGroup);

    // The parent doubles as the root for lookups and for getRoot().
    return bind(viewGroup);
  }

  /**
   * Returns the binded ViewBinding object for the provided rootView.
   *
   * @param rootView the root view of the inflated resource layout file
   *     for this binding.
   */
  @NonNull
  public static ViewSettingsButtonModelViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run chevron, icon, title. Only the first missing id reaches the error message.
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

      return new ViewSettingsButtonModelViewBinding(rootView, chevron, icon, title);
    }
    // id holds the id of the lookup that returned null when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
