/*
 * Binds a number-input layout made of an EditText and a TabLayout. inflate attaches the layout's
 * views to a caller's parent and binds that parent; bind throws a NullPointerException naming
 * whichever of the two IDs is missing first.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import ru.ralvodex.dallavik.ui.card.mvi.R;

public final class ViewNumberInputBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final TabLayout tabs;

  public ViewNumberInputBinding(@NonNull View rootView, @NonNull EditText input,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.input = input;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNumberInputBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // input is checked before tabs, so a layout lacking both reports input.
    missingId: {
      id = R.IdResources.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.IdResources.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new ViewNumberInputBinding(rootView, input, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewNumberInputBinding inflate(@NonNull LayoutInflater layoutInflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; bind then finds input and tabs among parent's
    // descendants.
    layoutInflater.inflate(R.layout.view_number_input, parent);
    return bind(parent);
  }
}
