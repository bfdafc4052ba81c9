/*
 * Gathers the seven views of the package-info section from beneath a root view into final fields:
 * a banner, the package image and info icons, the name and price texts, a switch and a title.
 * Construction goes through bind, which looks each view up by ID in a fixed order and stops at the
 * first one absent, throwing a NullPointerException with that ID's resource name. inflate first
 * adds the package info layout's views into the supplied parent, then binds against the parent. As
 * a result, every field refers to a view inside that parent, and getRoot returns the parent.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.shop.mvi.R;

public final class ViewOrderCreationPackageInfoBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView banner;

  @NonNull
  public final ImageView packageImage;

  @NonNull
  public final ImageView packageInfo;

  @NonNull
  public final TextView packageName;

  @NonNull
  public final TextView packagePrice;

  @NonNull
  public final SwitchMaterial packageSwitch;

  @NonNull
  public final MaterialTextView title;

  /**
   * packageImage and packageInfo are both ImageView, and packageName and packagePrice are both
   * TextView. A caller can swap either pair and still compile, so the argument order here must
   * match the field meaning.
   */
  public ViewOrderCreationPackageInfoBinding(@NonNull View rootView,
      @NonNull AppCompatTextView banner, @NonNull ImageView packageImage,
      @NonNull ImageView packageInfo, @NonNull TextView packageName, @NonNull TextView packagePrice,
      @NonNull SwitchMaterial packageSwitch, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.banner = banner;
    this.packageImage = packageImage;
    this.packageInfo = packageInfo;
    this.packageName = packageName;
    this.packagePrice = packagePrice;
    this.packageSwitch = packageSwitch;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderCreationPackageInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so when a lookup fails, the code after the block
    // knows exactly which ID to report. For example, if package_name is missing, the banner, image
    // and info lookups succeed, id becomes package_name, and the break skips the remaining three
    // lookups.
    missingId: {
      id = R.id.banner;
      AppCompatTextView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.package_image;
      ImageView packageImage = ViewBindings.findChildViewById(rootView, id);
      if (packageImage == null) {
        break missingId;
      }

      id = R.id.package_info;
      ImageView packageInfo = ViewBindings.findChildViewById(rootView, id);
      if (packageInfo == null) {
        break missingId;
      }

      id = R.id.package_name;
      TextView packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      id = R.id.package_price;
      TextView packagePrice = ViewBindings.findChildViewById(rootView, id);
      if (packagePrice == null) {
        break missingId;
      }

      id = R.id.package_switch;
      // findChildViewById returns the found view cast to the declared type. If the view under this
      // ID is not a SwitchMaterial, the assignment throws ClassCastException instead of reaching
      // the missing-ID message.
      SwitchMaterial packageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (packageSwitch == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewOrderCreationPackageInfoBinding(rootView, banner, packageImage, packageInfo,
          packageName, packagePrice, packageSwitch, title);
    }
    // The resource name comes from the root's Resources, so it is the full package-qualified ID
    // name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewOrderCreationPackageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are attached to the parent, and bind then searches the parent's
    // descendants. Any earlier child with a matching ID may be found in place of the new one.
    inflater.inflate(R.layout.view_order_creation_package_info, parent);
    return bind(parent);
  }
}
