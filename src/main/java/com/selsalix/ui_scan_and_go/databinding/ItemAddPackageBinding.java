/*
 * Binds the item_add_package layout: a label, an image, a price text and a switch for adding a
 * package. inflate creates the tree, attaches it to a parent on request, and passes the root to
 * bind. bind finds the four children in a fixed order and returns a binding only when all are
 * present. Otherwise it throws a NullPointerException whose message names the first missing id.
 */
package com.selsalix.ui_scan_and_go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsalix.ui_scan_and_go.R;

public final class ItemAddPackageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addPacageLabel;

  @NonNull
  public final ImageView packageImage;

  @NonNull
  public final TextView pricePackage;

  @NonNull
  public final SwitchCompat switchPackage;

  public ItemAddPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addPacageLabel, @NonNull ImageView packageImage,
      @NonNull TextView pricePackage, @NonNull SwitchCompat switchPackage) {
    this.rootView = rootView;
    this.addPacageLabel = addPacageLabel;
    this.packageImage = packageImage;
    this.pricePackage = pricePackage;
    this.switchPackage = switchPackage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from the inflated root, the same object passed
    // to the constructor.
    return rootView;
  }

  @NonNull
  public static ItemAddPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and false keeps layout params derived from parent while leaving the
    // attachment to addView below. That step needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_add_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPackageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // The lookups run label, image, price, then switch. A null at any step breaks out with id set
    // to that step, so a layout missing both the price and the switch reports only the price.
    missingId: {
      id = R.id.add_pacage_label;
      TextView addPacageLabel = ViewBindings.findChildViewById(rootView, id);
      if (addPacageLabel == null) {
        break missingId;
      }

      id = R.id.package_image;
      ImageView packageImage = ViewBindings.findChildViewById(rootView, id);
      if (packageImage == null) {
        break missingId;
      }

      id = R.id.price_package;
      TextView pricePackage = ViewBindings.findChildViewById(rootView, id);
      if (pricePackage == null) {
        break missingId;
      }

      id = R.id.switch_package;
      // A view with this id that is not a SwitchCompat throws ClassCastException on assignment,
      // before the null check is reached.
      SwitchCompat switchPackage = ViewBindings.findChildViewById(rootView, id);
      if (switchPackage == null) {
        break missingId;
      }

      // All four children were found non-null before this line, and the root must be a
      // ConstraintLayout for the cast to succeed.
      return new ItemAddPackageBinding((ConstraintLayout) rootView, addPacageLabel, packageImage,
          pricePackage, switchPackage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
