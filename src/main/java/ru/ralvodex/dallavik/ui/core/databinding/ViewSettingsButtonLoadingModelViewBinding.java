package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.R;

/**
 * <p>Represents the generated View binding for the <tt>/view_settings_button_loading_model_view.xml</tt> resource layout file.
 * </p>
 */
public final class ViewSettingsButtonLoadingModelViewBinding implements ViewBinding {

  /** The resource layout file's root view. */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView chevron;

  /**
   * Typed as plain View, so any view class with id walletIcon is accepted. For the typed fields, a
   * view of another class under the id fails with a ClassCastException.
   */
  @NonNull
  public final View walletIcon;

  /**
   * Like walletIcon, any view class is accepted here.
   */
  @NonNull
  public final View walletTitle;

  /** Initializes this ViewBinding object with the generated binding data. */
  public ViewSettingsButtonLoadingModelViewBinding(@NonNull View view,
      @NonNull AppCompatImageView chevron, @NonNull View walletIcon, @NonNull View walletTitle) {
    this.rootView = view;
    this.chevron = chevron;
    this.walletIcon = walletIcon;
    this.walletTitle = walletTitle;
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
  public static ViewSettingsButtonLoadingModelViewBinding inflate(
      @NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
    // A null parent fails here with the message parent, before any inflation.
    if (viewGroup == null) {
      throw new NullPointerException("parent");
    }

    layoutInflater.inflate(R.layout.view_settings_button_loading_model_view, viewGroup);

    // The parent is used as the root, so getRoot() returns viewGroup.
    return bind(viewGroup);
  }

  /**
   * Returns the binded ViewBinding object for the provided rootView.
   *
   * @param rootView the root view of the inflated resource layout file
   *     for this binding.
   */
  @NonNull
  public static ViewSettingsButtonLoadingModelViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run chevron, walletIcon, walletTitle. The first null one stops the search and is
      // the only id reported.
      id = R.id.chevron;
      AppCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.walletIcon;
      View walletIcon = ViewBindings.findChildViewById(rootView, id);
      if (walletIcon == null) {
        break missingId;
      }

      id = R.id.walletTitle;
      View walletTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletTitle == null) {
        break missingId;
      }

      return new ViewSettingsButtonLoadingModelViewBinding(rootView, chevron, walletIcon,
          walletTitle);
    }
    // The resource name is read only on failure, so a successful bind does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
