/*
 * Binds the switch_item layout and exposes its SwitchMaterial toggle. inflate adds the layout's
 * views to a parent and binds that parent. bind looks the switch up beneath a given root and
 * throws a NullPointerException naming switch_item_switch if it is absent.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ru.ralvodex.dallavik.ui.core.R;

public final class SwitchItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SwitchMaterial switchItemSwitch;

  public SwitchItemBinding(@NonNull View rootView, @NonNull SwitchMaterial switchItemSwitch) {
    this.rootView = rootView;
    this.switchItemSwitch = switchItemSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets a failed lookup skip the return and fall through to the error path
    // with id still set.
    missingId: {
      id = R.id.switch_item_switch;
      SwitchMaterial switchItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (switchItemSwitch == null) {
        break missingId;
      }

      return new SwitchItemBinding(rootView, switchItemSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent immediately, so no separate addView is needed
    // here.
    inflater.inflate(R.layout.switch_item, parent);
    return bind(parent);
  }
}
