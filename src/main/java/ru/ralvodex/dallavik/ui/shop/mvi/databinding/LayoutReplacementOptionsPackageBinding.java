/*
 * Wraps the replacement-options package section: eight views, among them a title, a description,
 * two images, a name, a total price, a ConstraintLayout and a SwitchMaterial, exposed as final
 * typed fields along with the root. bind resolves them one id at a time in the same order as the
 * constructor parameters, and any single miss aborts the whole binding with a NullPointerException
 * naming that id. inflate inserts the layout into an existing parent group and then binds that
 * group, so no standalone view is created. Instances hold no other state, and the fields never
 * change after construction.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class LayoutReplacementOptionsPackageBinding implements ViewBinding {
  /**
   * After inflate this is the parent passed in, so getRoot returns that parent, which also keeps
   * any children it had before.
   */
  @NonNull
  public final View root;

  @NonNull
  public final MaterialTextView layoutReplacementOptionsPackageDescription;

  @NonNull
  public final ImageView layoutReplacementOptionsPackageHelpMark;

  @NonNull
  public final ImageView layoutReplacementOptionsPackageImage;

  @NonNull
  public final TextView layoutReplacementOptionsPackageName;

  @NonNull
  public final ConstraintLayout layoutReplacementOptionsPackagePacket;

  @NonNull
  public final SwitchMaterial layoutReplacementOptionsPackageSwitch;

  @NonNull
  public final MaterialTextView layoutReplacementOptionsPackageTitle;

  @NonNull
  public final TextView layoutReplacementOptionsPackageTotalPrice;

  /**
   * Stores the references as given, without checks; callers other than bind must supply non-null
   * views themselves, since the annotations do not enforce it.
   */
  public LayoutReplacementOptionsPackageBinding(@NonNull View root,
      @NonNull MaterialTextView layoutReplacementOptionsPackageDescription,
      @NonNull ImageView layoutReplacementOptionsPackageHelpMark,
      @NonNull ImageView layoutReplacementOptionsPackageImage,
      @NonNull TextView layoutReplacementOptionsPackageName,
      @NonNull ConstraintLayout layoutReplacementOptionsPackagePacket,
      @NonNull SwitchMaterial layoutReplacementOptionsPackageSwitch,
      @NonNull MaterialTextView layoutReplacementOptionsPackageTitle,
      @NonNull TextView layoutReplacementOptionsPackageTotalPrice) {
    this.root = root;
    this.layoutReplacementOptionsPackageDescription = layoutReplacementOptionsPackageDescription;
    this.layoutReplacementOptionsPackageHelpMark = layoutReplacementOptionsPackageHelpMark;
    this.layoutReplacementOptionsPackageImage = layoutReplacementOptionsPackageImage;
    this.layoutReplacementOptionsPackageName = layoutReplacementOptionsPackageName;
    this.layoutReplacementOptionsPackagePacket = layoutReplacementOptionsPackagePacket;
    this.layoutReplacementOptionsPackageSwitch = layoutReplacementOptionsPackageSwitch;
    this.layoutReplacementOptionsPackageTitle = layoutReplacementOptionsPackageTitle;
    this.layoutReplacementOptionsPackageTotalPrice = layoutReplacementOptionsPackageTotalPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutReplacementOptionsPackageBinding bind(@NonNull View rootView) {
    int id;
    // All eight lookups share this label, and each sets id first, so a break leaves id naming the
    // missing view. Example: if the description, help mark and image resolve but the name does
    // not, id equals R.id.layout_replacement_options_package_name, and the packet, switch, title
    // and total price are never searched.
    missingId: {
      id = R.id.layout_replacement_options_package_description;
      MaterialTextView layoutReplacementOptionsPackageDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplacementOptionsPackageDescription == null) {
        break missingId;
      }

      id = R.id.layout_replacement_options_package_help_mark;
      ImageView layoutReplacementOptionsPackageHelpMark = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplacementOptionsPackageHelpMark == null) {
        break missingId;
      }

      id = R.id.layout_replacement_options_package_image;
      ImageView layoutReplacementOptionsPackageImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplacementOptionsPackageImage == null) {
        break missingId;
      }

      id = R.id.layout_replacement_options_package_name;
      TextView layoutReplacementOptionsPackageName = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplacementOptionsPackageName == null) {
        break missingId;
      }

      id = R.id.layout_replacement_options_package_packet;
      // The ConstraintLayout type is taken from the assignment; if the view with this id is of
      // another class, the generic lookup's cast fails with a ClassCastException rather than the
      // missing-view error.
      ConstraintLayout layoutReplacementOptionsPackagePacket = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplacementOptionsPackagePacket == null) {
        break missingId;
      }

      id = R.id.layout_replacement_options_package_switch;
      SwitchMaterial layoutReplacementOptionsPackageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplacementOptionsPackageSwitch == null) {
        break missingId;
      }

      id = R.id.layout_replacement_options_package_title;
      MaterialTextView layoutReplacementOptionsPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplacementOptionsPackageTitle == null) {
        break missingId;
      }

      id = R.id.layout_replacement_options_package_total_price;
      TextView layoutReplacementOptionsPackageTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplacementOptionsPackageTotalPrice == null) {
        break missingId;
      }

      return new LayoutReplacementOptionsPackageBinding(rootView,
          layoutReplacementOptionsPackageDescription, layoutReplacementOptionsPackageHelpMark,
          layoutReplacementOptionsPackageImage, layoutReplacementOptionsPackageName,
          layoutReplacementOptionsPackagePacket, layoutReplacementOptionsPackageSwitch,
          layoutReplacementOptionsPackageTitle, layoutReplacementOptionsPackageTotalPrice);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutReplacementOptionsPackageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit because the NonNull annotation is only a hint; a null parent fails
    // here before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_replacement_options_package, parent);
    return bind(parent);
  }
}
