/*
 * Binds the nine views of an order-creation address element to typed fields. inflate attaches the
 * layout to a parent and binds against that parent. bind checks every id in a fixed order and
 * constructs the binding only when all are present. The first missing id is named in a
 * NullPointerException.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.mvi.R;

/**
 * All fields are final and set once, so an instance stays tied to the views it found when it was
 * built.
 */
public final class ViewOrderCreationAddressElementBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView address;

  @NonNull
  public final TextInputEditText entrance;

  @NonNull
  public final TextInputLayout entranceWrapper;

  @NonNull
  public final TextInputEditText flat;

  @NonNull
  public final TextInputLayout flatWrapper;

  @NonNull
  public final TextInputEditText floor;

  @NonNull
  public final TextInputLayout floorWrapper;

  /**
   * The declared type must match the layout: a view with this id of any other class makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout placeholder;

  @NonNull
  public final MaterialTextView title;

  /**
   * Stores the given views without checks; only bind guarantees they exist.
   */
  public ViewOrderCreationAddressElementBinding(@NonNull View rootView,
      @NonNull MaterialTextView address, @NonNull TextInputEditText entrance,
      @NonNull TextInputLayout entranceWrapper, @NonNull TextInputEditText flat,
      @NonNull TextInputLayout flatWrapper, @NonNull TextInputEditText floor,
      @NonNull TextInputLayout floorWrapper, @NonNull ShimmerFrameLayout placeholder,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.address = address;
    this.entrance = entrance;
    this.entranceWrapper = entranceWrapper;
    this.flat = flat;
    this.flatWrapper = flatWrapper;
    this.floor = floor;
    this.floorWrapper = floorWrapper;
    this.placeholder = placeholder;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns a binding whose root is parent, since the inflated views are attached to it rather
   * than returned separately.
   */
  @NonNull
  public static ViewOrderCreationAddressElementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against a null parent at runtime, which the annotation does not do.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_order_creation_address_element, parent);
    // Searching from parent means children it already held with matching ids could be found in
    // place of the newly inflated ones.
    return bind(parent);
  }

  @NonNull
  public static ViewOrderCreationAddressElementBinding bind(@NonNull View rootView) {
    // Left holding the failing id when a lookup breaks out, for the message below.
    int id;
    // Every null lookup exits this block early; the return at its end runs only when nothing was
    // missing.
    missingId: {
      id = R.id.address;
      // The generic lookup casts to MaterialTextView, so a wrong view class throws
      // ClassCastException here.
      MaterialTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.entrance;
      TextInputEditText entrance = ViewBindings.findChildViewById(rootView, id);
      if (entrance == null) {
        break missingId;
      }

      id = R.id.entrance_wrapper;
      TextInputLayout entranceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (entranceWrapper == null) {
        break missingId;
      }

      id = R.id.flat;
      TextInputEditText flat = ViewBindings.findChildViewById(rootView, id);
      if (flat == null) {
        break missingId;
      }

      id = R.id.flat_wrapper;
      TextInputLayout flatWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flatWrapper == null) {
        break missingId;
      }

      id = R.id.floor;
      TextInputEditText floor = ViewBindings.findChildViewById(rootView, id);
      if (floor == null) {
        break missingId;
      }

      id = R.id.floor_wrapper;
      TextInputLayout floorWrapper = ViewBindings.findChildViewById(rootView, id);
      if (floorWrapper == null) {
        break missingId;
      }

      id = R.id.placeholder;
      ShimmerFrameLayout placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views.
      return new ViewOrderCreationAddressElementBinding(rootView, address, entrance, entranceWrapper,
          flat, flatWrapper, floor, floorWrapper, placeholder, title);
    }
    // Turns the failing numeric id into its resource name; only the first missing view in check
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
