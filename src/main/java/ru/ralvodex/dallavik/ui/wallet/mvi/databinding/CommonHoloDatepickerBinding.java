/*
 * Binds a layout made of a FrameLayout root holding one DatePicker and exposes both as final
 * fields.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.wallet.mvi.R;

public final class CommonHoloDatepickerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DatePicker datepicker;

  public CommonHoloDatepickerBinding(@NonNull FrameLayout rootView,
      @NonNull DatePicker datepicker) {
    this.rootView = rootView;
    this.datepicker = datepicker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonHoloDatepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonHoloDatepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately with addView so that bind receives the inflated FrameLayout.
    // If attachToParent is true and there is no parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.common_holo_datepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonHoloDatepickerBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block. A missing datepicker throws at once,
    // with its resource name in the message.
    int id = R.ViewId.datepicker;
    DatePicker datepicker = ViewBindings.findChildViewById(rootView, id);
    if (datepicker == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root passed to bind is not a FrameLayout.
    return new CommonHoloDatepickerBinding((FrameLayout) rootView, datepicker);
  }
}
