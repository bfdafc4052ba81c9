/*
 * Binds the search bar layout: a barcode button, a clear button, an icon, a placeholder text and
 * the query input field. inflate adds the layout into the given parent and binds that parent as
 * its root. bind resolves the five children by ID in a fixed order and throws on the first one
 * missing, so a layout with several absent views reports only the earliest in that order.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.core.views.CustomTextInputEditText;
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R;

/** View binding implementation for {@code R.layout.view_search_bar}. */
public final class ViewSearchBarBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final AppCompatImageView barcodeBtn;

  @NonNull
  public final AppCompatImageView clearBtn;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView placeholder;

  @NonNull
  public final CustomTextInputEditText queryText;

  public ViewSearchBarBinding(@NonNull View root, @NonNull AppCompatImageView barcodeBtn,
      @NonNull AppCompatImageView clearBtn, @NonNull AppCompatImageView icon,
      @NonNull MaterialTextView placeholder, @NonNull CustomTextInputEditText queryText) {
    this.root = root;
    this.barcodeBtn = barcodeBtn;
    this.clearBtn = clearBtn;
    this.icon = icon;
    this.placeholder = placeholder;
    this.queryText = queryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewSearchBarBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, and breaking out keeps that value. For example, with
    // barcodeBtn and clearBtn present but icon absent, id equals R.ViewIds.icon, and the lookups
    // for placeholder and queryText never run.
    missingId: {
      id = R.ViewIds.barcodeBtn;
      AppCompatImageView barcodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (barcodeBtn == null) {
        break missingId;
      }

      id = R.ViewIds.clearBtn;
      AppCompatImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.ViewIds.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.ViewIds.placeholder;
      MaterialTextView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.ViewIds.queryText;
      // The generic lookup result is cast to CustomTextInputEditText at this assignment, so a view
      // of another class under this ID causes a ClassCastException in bind.
      CustomTextInputEditText queryText = ViewBindings.findChildViewById(rootView, id);
      if (queryText == null) {
        break missingId;
      }

      return new ViewSearchBarBinding(rootView, barcodeBtn, clearBtn, icon, placeholder, queryText);
    }
    // Only reached through a break; the numeric ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached to parent, so bind runs on parent and parent becomes getRoot.
    inflater.inflate(R.layout.view_search_bar, parent);
    return bind(parent);
  }
}
