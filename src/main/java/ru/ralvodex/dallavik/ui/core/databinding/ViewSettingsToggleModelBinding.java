package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.R;

/**
 * <p>Represents the generated View binding for the <tt>/view_settings_toggle_model.xml</tt> resource layout file.
 * </p>
 */
public final class ViewSettingsToggleModelBinding implements ViewBinding {

  /** The resource layout file's root view. */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView title;

  /**
   * toggle must be a SwitchMaterial. A view of another class under that id fails with a
   * ClassCastException.
   */
  @NonNull
  public final SwitchMaterial toggle;

  /** Initializes this ViewBinding object with the generated binding data. */
  public ViewSettingsToggleModelBinding(@NonNull View view, @NonNull AppCompatImageView icon,
      @NonNull MaterialTextView title, @NonNull SwitchMaterial toggle) {
    this.rootView = view;
    this.icon = icon;
    this.title = title;
    this.toggle = toggle;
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
  public static ViewSettingsToggleModelBinding inflate(@NonNull LayoutInflater layoutInflater,
      @NonNull ViewGroup viewGroup) {
    // The annotation is not enforced at run time, so a null parent is rejected here before
    // inflating.
    if (viewGroup == null) {
      throw new NullPointerException("parent");
    }

    // The layout's views are added directly to viewGroup.
    layoutInflater.inflate(R.layout.view_settings_toggle_model, viewGroup);

    // getRoot() will return viewGroup, the parent passed in.
    return bind(viewGroup);
  }

  /**
   * Returns the binded ViewBinding object for the provided rootView.
   *
   * @param rootView the root view of the inflated resource layout file
   *     for this binding.
   */
  @NonNull
  public static ViewSettingsToggleModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run icon, title, toggle. The first missing one ends the search, so later ids are
      // never checked.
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

      id = R.id.toggle;
      SwitchMaterial toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      return new ViewSettingsToggleModelBinding(rootView, icon, title, toggle);
    }
    // The message carries the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
