/*
 * Gives typed access to the date text, title text and layout container of the period_part_picker
 * layout. bind looks up each of the three views beneath a root and returns a binding only when all
 * are found. inflate adds the layout's views to a given parent and binds that parent as the root.
 */
package ru.ralvodex.dallavik.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ralvodex.dallavik.ui.core.R;

public final class PeriodPartPickerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView periodPartPickerDate;

  @NonNull
  public final LinearLayout periodPartPickerLayout;

  @NonNull
  public final TextView periodPartPickerTitle;

  public PeriodPartPickerBinding(@NonNull View rootView, @NonNull TextView periodPartPickerDate,
      @NonNull LinearLayout periodPartPickerLayout, @NonNull TextView periodPartPickerTitle) {
    this.rootView = rootView;
    this.periodPartPickerDate = periodPartPickerDate;
    this.periodPartPickerLayout = periodPartPickerLayout;
    this.periodPartPickerTitle = periodPartPickerTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PeriodPartPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run date, then layout, then title. The first one returning null jumps past the
    // return with id left at that view; for example, a missing title leaves
    // R.id.period_part_picker_title for the error below.
    missingId: {
      id = R.id.period_part_picker_date;
      // Searches only beneath rootView, and a root that is not a ViewGroup yields null here.
      TextView periodPartPickerDate = ViewBindings.findChildViewById(rootView, id);
      if (periodPartPickerDate == null) {
        break missingId;
      }

      id = R.id.period_part_picker_layout;
      LinearLayout periodPartPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (periodPartPickerLayout == null) {
        break missingId;
      }

      id = R.id.period_part_picker_title;
      TextView periodPartPickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (periodPartPickerTitle == null) {
        break missingId;
      }

      return new PeriodPartPickerBinding(rootView, periodPartPickerDate, periodPartPickerLayout,
          periodPartPickerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PeriodPartPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This is checked at run time despite the annotation, because the views are inflated straight
    // into parent and bind then searches parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.period_part_picker, parent);
    return bind(parent);
  }
}
