/*
 * Binds the title and value text views found under one root view and exposes that root through
 * getRoot. inflate adds the layout's content into the given parent and then binds the parent
 * itself, so the returned binding's root is the caller's own ViewGroup.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.wallet.mvi.R;

public final class ModelNextLevelRemainsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView value;

  public ModelNextLevelRemainsBinding(@NonNull View rootView, @NonNull MaterialTextView title,
      @NonNull MaterialTextView value) {
    this.rootView = rootView;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelNextLevelRemainsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Title is looked up before value, so when both are missing the exception names title; when
    // the block is left by break, id holds the lookup that failed.
    missingId: {
      id = R.ViewId.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.ViewId.value;
      MaterialTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ModelNextLevelRemainsBinding(rootView, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ModelNextLevelRemainsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly so a null parent fails with the message parent before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.model_next_level_remains, parent);
    return bind(parent);
  }
}
