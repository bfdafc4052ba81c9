/*
 * Binding for a merge layout holding a titled description and an option row with a SwitchCompat.
 * inflate adds the merged views into the caller's parent and binds on that parent, which then
 * serves as the root. bind finds the four children in a fixed order. It throws
 * NullPointerException with the resource name of the first missing one, so a binding exists only
 * when all four are present.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.ralvodex.dallavik.ui.profile.mvi.R;

/**
 * Views of the view_description_toggle_model merge layout: title, description and a titled switch.
 */
public final class ViewDescriptionToggleModelBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view passed to bind, not a view of this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView descriptionToggleTitle;

  @NonNull
  public final TextView descriptionToggleDescription;

  @NonNull
  public final TextView descriptionToggleOptionTitle;

  @NonNull
  public final SwitchCompat descriptionToggleOptionSwitch;

  private ViewDescriptionToggleModelBinding(@NonNull View rootView, @NonNull TextView descriptionToggleTitle, @NonNull TextView descriptionToggleDescription, @NonNull TextView descriptionToggleOptionTitle, @NonNull SwitchCompat descriptionToggleOptionSwitch) {
    this.rootView = rootView;
    this.descriptionToggleTitle = descriptionToggleTitle;
    this.descriptionToggleDescription = descriptionToggleDescription;
    this.descriptionToggleOptionTitle = descriptionToggleOptionTitle;
    this.descriptionToggleOptionSwitch = descriptionToggleOptionSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge: its views are added to parent, which becomes the root.
   */
  @NonNull
  public static ViewDescriptionToggleModelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout needs a parent to inflate into, so null is refused here with the name
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching inflate places the title, description, option title and switch directly inside
    // parent.
    inflater.inflate(R.layout.view_description_toggle_model, parent);
    // Binds on parent, because the merged children sit directly in it.
    return bind(parent);
  }

  @NonNull
  public static ViewDescriptionToggleModelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // id is updated before each lookup, so breaking out of this block reports the view that was
    // not found.
    missingId: {
      id = R.id.description_toggle_title;
      TextView descriptionToggleTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionToggleTitle == null) {
        break missingId;
      }

      id = R.id.description_toggle_description;
      TextView descriptionToggleDescription = ViewBindings.findChildViewById(rootView, id);
      if (descriptionToggleDescription == null) {
        break missingId;
      }

      id = R.id.description_toggle_option_title;
      TextView descriptionToggleOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionToggleOptionTitle == null) {
        break missingId;
      }

      id = R.id.description_toggle_option_switch;
      // The generic lookup casts to SwitchCompat at the assignment, so a view with this id but of
      // another type fails with ClassCastException, not the missing-view error.
      SwitchCompat descriptionToggleOptionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (descriptionToggleOptionSwitch == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is kept as a plain View.
      return new ViewDescriptionToggleModelBinding(rootView, descriptionToggleTitle, descriptionToggleDescription, descriptionToggleOptionTitle, descriptionToggleOptionSwitch);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
