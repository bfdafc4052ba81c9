/*
 * Binds the gameName text and gamePreview image of the view_gaming_model layout. Unlike the other
 * bindings, inflate adds the layout straight into the given parent and binds the parent, so the
 * parent becomes the binding's root.
 */
package ru.ralvodex.dallavik.ui.gaming.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralvodex.dallavik.ui.gaming.mvi.R;

public final class ViewGamingModelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialTextView gameName;

  @NonNull
  public final AppCompatImageView gamePreview;

  /**
   * Takes gamePreview before gameName, the opposite of the lookup order in bind.
   */
  public ViewGamingModelBinding(@NonNull View rootView, @NonNull AppCompatImageView gamePreview,
      @NonNull MaterialTextView gameName) {
    this.rootView = rootView;
    this.gameName = gameName;
    this.gamePreview = gamePreview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGamingModelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, since the parent is needed both to receive the layout and as the root
    // that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent.
    inflater.inflate(R.layout.view_gaming_model, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGamingModelBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
      id = R.id.gameName;
      MaterialTextView gameName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.gamePreview;
      AppCompatImageView gamePreview = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (gamePreview == null) {
        break missingId;
      }

      // rootView is stored as passed, so after inflate it is the parent ViewGroup.
      return new ViewGamingModelBinding(rootView, gamePreview, gameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
