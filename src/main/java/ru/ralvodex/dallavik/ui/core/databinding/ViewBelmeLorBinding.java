package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import ru.ralvodex.dallavik.ui.core.R;

/**
 * <p>Represents the generated View binding for the <tt>/view_styled_switch.xml</tt> resource layout file.
 * </p>
 */
public final class ViewBelmeLorBinding implements ViewBinding {

  /** The resource layout file's root view. */
  @NonNull
  public final View rootView;

  /**
   * offTrigger and onTrigger share a type and the constructor takes offTrigger first. Swapping
   * them compiles but inverts the two.
   */
  @NonNull
  public final MaterialRadioButton offTrigger;

  @NonNull
  public final MaterialRadioButton onTrigger;

  /** Initializes this ViewBinding object with the generated binding data. */
  public ViewBelmeLorBinding(@NonNull View view, @NonNull MaterialRadioButton offTrigger,
      @NonNull MaterialRadioButton onTrigger) {
    this.rootView = view;
    this.offTrigger = offTrigger;
    this.onTrigger = onTrigger;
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
  public static ViewBelmeLorBinding inflate(@NonNull LayoutInflater layoutInflater,
      @NonNull ViewGroup viewGroup) {
    // A null parent fails here with the message parent, before any inflation.
    if (viewGroup == null) {
      throw new NullPointerException("parent");
    }

    // The layout's views are added straight into viewGroup.
    layoutInflater.inflate(R.layout.view_styled_switch, viewGroup);

    // The parent becomes the root, so both triggers are looked up under viewGroup.
    return bind(viewGroup);
  }

  /**
   * Returns the binded ViewBinding object for the provided rootView.
   *
   * @param rootView the root view of the inflated resource layout file
   *     for this binding.
   */
  @NonNull
  public static ViewBelmeLorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // offTrigger is checked before onTrigger, so if both are missing only offTrigger is named.
      id = R.id.offTrigger;
      MaterialRadioButton offTrigger = ViewBindings.findChildViewById(rootView, id);
      if (offTrigger == null) {
        break missingId;
      }

      id = R.id.onTrigger;
      MaterialRadioButton onTrigger = ViewBindings.findChildViewById(rootView, id);
      if (onTrigger == null) {
        break missingId;
      }

      return new ViewBelmeLorBinding(rootView, offTrigger, onTrigger);
    }
    // Reached only by a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
