/*
 * Exposes the self-pickup store section as typed fields: a chooser MaterialButton, content and
 * header LinearLayouts, and four MaterialTextViews for name, opening hours, street and title. A
 * caller either inflates the layout into an existing parent with inflate, or passes a view that
 * already contains these children to bind; either way, bind is the only path that builds an
 * instance. It checks the seven ids in order and stops at the first one not found, throwing a
 * NullPointerException that carries that id's resource name. Once built, the binding only holds
 * references, and getRoot hands back the root view.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class LayoutSelfPickupStoreBinding implements ViewBinding {
  /**
   * The view handed to bind; with inflate it is the parent group, which keeps any children it
   * already had.
   */
  @NonNull
  public final View root;

  @NonNull
  public final MaterialButton selfPickupStoreLayoutChooserBtn;

  @NonNull
  public final LinearLayout selfPickupStoreLayoutContent;

  @NonNull
  public final LinearLayout selfPickupStoreLayoutHeader;

  @NonNull
  public final MaterialTextView selfPickupStoreLayoutName;

  @NonNull
  public final MaterialTextView selfPickupStoreLayoutOpeningHours;

  @NonNull
  public final MaterialTextView selfPickupStoreLayoutStreet;

  @NonNull
  public final MaterialTextView selfPickupStoreLayoutTitle;

  public LayoutSelfPickupStoreBinding(@NonNull View root,
      @NonNull MaterialButton selfPickupStoreLayoutChooserBtn,
      @NonNull LinearLayout selfPickupStoreLayoutContent,
      @NonNull LinearLayout selfPickupStoreLayoutHeader,
      @NonNull MaterialTextView selfPickupStoreLayoutName,
      @NonNull MaterialTextView selfPickupStoreLayoutOpeningHours,
      @NonNull MaterialTextView selfPickupStoreLayoutStreet,
      @NonNull MaterialTextView selfPickupStoreLayoutTitle) {
    this.root = root;
    this.selfPickupStoreLayoutChooserBtn = selfPickupStoreLayoutChooserBtn;
    this.selfPickupStoreLayoutContent = selfPickupStoreLayoutContent;
    this.selfPickupStoreLayoutHeader = selfPickupStoreLayoutHeader;
    this.selfPickupStoreLayoutName = selfPickupStoreLayoutName;
    this.selfPickupStoreLayoutOpeningHours = selfPickupStoreLayoutOpeningHours;
    this.selfPickupStoreLayoutStreet = selfPickupStoreLayoutStreet;
    this.selfPickupStoreLayoutTitle = selfPickupStoreLayoutTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSelfPickupStoreBinding bind(@NonNull View rootView) {
    int id;
    // This labeled block holds all seven lookups, and on any miss control jumps past the return to
    // the throw. Example: with the button, content, header and name found but the opening hours
    // absent, id stays at R.id.self_pickup_store_layout_opening_hours, and the street and title
    // are never looked up.
    missingId: {
      id = R.id.self_pickup_store_layout_chooser_btn;
      MaterialButton selfPickupStoreLayoutChooserBtn = ViewBindings.findChildViewById(rootView, id);
      if (selfPickupStoreLayoutChooserBtn == null) {
        break missingId;
      }

      id = R.id.self_pickup_store_layout_content;
      LinearLayout selfPickupStoreLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (selfPickupStoreLayoutContent == null) {
        break missingId;
      }

      id = R.id.self_pickup_store_layout_header;
      LinearLayout selfPickupStoreLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (selfPickupStoreLayoutHeader == null) {
        break missingId;
      }

      id = R.id.self_pickup_store_layout_name;
      MaterialTextView selfPickupStoreLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (selfPickupStoreLayoutName == null) {
        break missingId;
      }

      id = R.id.self_pickup_store_layout_opening_hours;
      MaterialTextView selfPickupStoreLayoutOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (selfPickupStoreLayoutOpeningHours == null) {
        break missingId;
      }

      id = R.id.self_pickup_store_layout_street;
      MaterialTextView selfPickupStoreLayoutStreet = ViewBindings.findChildViewById(rootView, id);
      if (selfPickupStoreLayoutStreet == null) {
        break missingId;
      }

      id = R.id.self_pickup_store_layout_title;
      MaterialTextView selfPickupStoreLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfPickupStoreLayoutTitle == null) {
        break missingId;
      }

      return new LayoutSelfPickupStoreBinding(rootView, selfPickupStoreLayoutChooserBtn,
          selfPickupStoreLayoutContent, selfPickupStoreLayoutHeader, selfPickupStoreLayoutName,
          selfPickupStoreLayoutOpeningHours, selfPickupStoreLayoutStreet,
          selfPickupStoreLayoutTitle);
    }
    // Only reached after a break, so id is always the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutSelfPickupStoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null explicitly, since NonNull is not enforced at run time, so a null parent fails
    // here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the inflated views to parent and then binds the parent, so the lookups search parent's
    // descendants, the new views among them.
    inflater.inflate(R.layout.layout_self_pickup_store, parent);
    return bind(parent);
  }
}
