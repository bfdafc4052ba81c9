/*
 * Holds typed references to the views of the map_controller layout: a my-location button, a
 * progress spinner, and a selected-shop panel with name, address, distance, opening texts and a
 * choose button. Callers either inflate the layout through one of the inflate overloads or bind an
 * existing view, and both paths end in bind, which finds each child by id and stores it in a final
 * field. If any child cannot be found, bind throws a NullPointerException naming that id, so a
 * constructed binding holds all eleven references non-null.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.ralvodex.dallavik.ui.core.common.ProgressButton;
import ru.ralvodex.dallavik.ui.shops.mvi.R;
import ru.ralvodex.dallavik.ui.shops.mvi.R.ViewIds;

public final class MapControllerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind passes the root view for both arguments.
   */
  @NonNull
  public final ConstraintLayout mapControllerContainer;

  @NonNull
  public final FloatingActionButton mapControllerMyLocation;

  @NonNull
  public final SpinKitView mapControllerProgressBar;

  @NonNull
  public final ConstraintLayout mapControllerSelectedShopContainer;

  @NonNull
  public final TextView mapControllerShopAddress;

  @NonNull
  public final ProgressButton mapControllerShopChooseBottom;

  @NonNull
  public final TextView mapControllerShopDistance;

  @NonNull
  public final TextView mapControllerShopName;

  @NonNull
  public final TextView mapControllerShopOpening;

  @NonNull
  public final TextView mapControllerShopOpeningHours;

  /**
   * Stores the references without checking them; bind is where each one is found and null-checked.
   */
  public MapControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mapControllerContainer,
      @NonNull FloatingActionButton mapControllerMyLocation,
      @NonNull SpinKitView mapControllerProgressBar,
      @NonNull ConstraintLayout mapControllerSelectedShopContainer,
      @NonNull TextView mapControllerShopAddress,
      @NonNull ProgressButton mapControllerShopChooseBottom,
      @NonNull TextView mapControllerShopDistance, @NonNull TextView mapControllerShopName,
      @NonNull TextView mapControllerShopOpening, @NonNull TextView mapControllerShopOpeningHours) {
    this.rootView = rootView;
    this.mapControllerContainer = mapControllerContainer;
    this.mapControllerMyLocation = mapControllerMyLocation;
    this.mapControllerProgressBar = mapControllerProgressBar;
    this.mapControllerSelectedShopContainer = mapControllerSelectedShopContainer;
    this.mapControllerShopAddress = mapControllerShopAddress;
    this.mapControllerShopChooseBottom = mapControllerShopChooseBottom;
    this.mapControllerShopDistance = mapControllerShopDistance;
    this.mapControllerShopName = mapControllerShopName;
    this.mapControllerShopOpening = mapControllerShopOpening;
    this.mapControllerShopOpeningHours = mapControllerShopOpeningHours;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's root, the same ConstraintLayout as mapControllerContainer.
    return rootView;
  }

  @NonNull
  public static MapControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while leaving
    // attachment to the step below, so the inflated root is returned rather than the parent; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.map_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapControllerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself serves as the container, so rootView must be a ConstraintLayout or this
      // cast throws ClassCastException before any child is looked up.
      ConstraintLayout mapControllerContainer = (ConstraintLayout) rootView;

      id = ViewIds.map_controller_my_location;
      // findChildViewById searches below rootView; a null result means the layout lacks this id,
      // and break skips the return to reach the error path with id still set.
      FloatingActionButton mapControllerMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (mapControllerMyLocation == null) {
        break missingId;
      }

      id = ViewIds.map_controller_progress_bar;
      SpinKitView mapControllerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mapControllerProgressBar == null) {
        break missingId;
      }

      id = ViewIds.map_controller_selected_shop_container;
      ConstraintLayout mapControllerSelectedShopContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapControllerSelectedShopContainer == null) {
        break missingId;
      }

      id = ViewIds.map_controller_shop_address;
      TextView mapControllerShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (mapControllerShopAddress == null) {
        break missingId;
      }

      id = ViewIds.map_controller_shop_choose_bottom;
      ProgressButton mapControllerShopChooseBottom = ViewBindings.findChildViewById(rootView, id);
      if (mapControllerShopChooseBottom == null) {
        break missingId;
      }

      id = ViewIds.map_controller_shop_distance;
      TextView mapControllerShopDistance = ViewBindings.findChildViewById(rootView, id);
      if (mapControllerShopDistance == null) {
        break missingId;
      }

      id = ViewIds.map_controller_shop_name;
      TextView mapControllerShopName = ViewBindings.findChildViewById(rootView, id);
      if (mapControllerShopName == null) {
        break missingId;
      }

      id = ViewIds.map_controller_shop_opening;
      TextView mapControllerShopOpening = ViewBindings.findChildViewById(rootView, id);
      if (mapControllerShopOpening == null) {
        break missingId;
      }

      id = ViewIds.map_controller_shop_opening_hours;
      TextView mapControllerShopOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (mapControllerShopOpeningHours == null) {
        break missingId;
      }

      // Reached only when all nine child lookups found a view.
      return new MapControllerBinding((ConstraintLayout) rootView, mapControllerContainer,
          mapControllerMyLocation, mapControllerProgressBar, mapControllerSelectedShopContainer,
          mapControllerShopAddress, mapControllerShopChooseBottom, mapControllerShopDistance,
          mapControllerShopName, mapControllerShopOpening, mapControllerShopOpeningHours);
    }
    // id holds the first lookup that failed; for example, if the address is found but the choose
    // button is not, id is map_controller_shop_choose_bottom and its full resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
