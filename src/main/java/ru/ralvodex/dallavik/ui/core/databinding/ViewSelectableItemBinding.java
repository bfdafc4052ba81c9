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
 * <p>Represents the generated View binding for the <tt>/view_selectable_item.xml</tt> resource layout file.
 * </p>
 */
public final class ViewSelectableItemBinding implements ViewBinding {

  /** The resource layout file's root view. */
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final AppCompatImageView indicator;

  @NonNull
  public final MaterialTextView title;

  /** Initializes this ViewBinding object with the generated binding data. */
  public ViewSelectableItemBinding(@NonNull View view, @NonNull AppCompatImageView indicator,
      @NonNull MaterialTextView description, @NonNull MaterialTextView title) {
    // The constructor takes indicator, description, title, unlike the field order. Swapping
    // description and title still compiles but binds the wrong views.
    this.rootView = view;
    this.description = description;
    this.indicator = indicator;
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
  public static ViewSelectableItemBinding inflate(@NonNull LayoutInflater layoutInflater,
      @NonNull ViewGroup viewGroup) {
    // A null parent fails here with the message parent, before any inflation.
    if (viewGroup == null) {
      throw new NullPointerException("parent");
    }

    layoutInflater.inflate(R.layout.view_selectable_item, viewGroup);

    // viewGroup becomes the root, so the three children are looked up under the parent.
    return bind(viewGroup);
  }

  /**
   * Returns the binded ViewBinding object for the provided rootView.
   *
   * @param rootView the root view of the inflated resource layout file
   *     for this binding.
   */
  @NonNull
  public static ViewSelectableItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run description, indicator, title. If several are missing, only the first in that
      // order is reported.
      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.indicator;
      AppCompatImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor order, not the lookup order.
      return new ViewSelectableItemBinding(rootView, indicator, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
