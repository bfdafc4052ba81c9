/*
 * Binds the code-input layout's views: a loading spinner, four digit TextViews, a Group and a
 * NumericBoardView keyboard. inflate adds the layout's views into a caller's parent and then calls
 * bind on that parent, so rootView is that container and every other field is a view found beneath
 * it. bind looks up each required ID in a fixed order and throws a NullPointerException naming the
 * first one absent; otherwise callers read the views through the public final fields.
 */
package ru.ralvodex.dallavik.ui.card.mvi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import ru.ralvodex.dallavik.ui.card.mvi.R;
import ru.ralvodex.dallavik.ui.core.views.NumericBoardView;

public final class ViewCodeInputBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SpinKitView loading;

  @NonNull
  public final TextView number1;

  @NonNull
  public final TextView number2;

  @NonNull
  public final TextView number3;

  @NonNull
  public final TextView number4;

  /**
   * Changing this Group's visibility also changes that of each view it references in the enclosing
   * ConstraintLayout.
   */
  @NonNull
  public final Group numbersGroup;

  @NonNull
  public final NumericBoardView numericKeyboard;

  /**
   * Stores the references with no null checks; only bind guarantees they are non-null.
   */
  public ViewCodeInputBinding(@NonNull View rootView, @NonNull SpinKitView loading,
      @NonNull TextView number1, @NonNull TextView number2, @NonNull TextView number3,
      @NonNull TextView number4, @NonNull Group numbersGroup,
      @NonNull NumericBoardView numericKeyboard) {
    this.rootView = rootView;
    this.loading = loading;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.numbersGroup = numbersGroup;
    this.numericKeyboard = numericKeyboard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCodeInputBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A missing view jumps past the return with id still set, e.g. if loading and number1 are
    // found but number2 is not, id equals R.IdResources.number2 and the later lookups never run.
    missingId: {
      id = R.IdResources.loading;
      SpinKitView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.IdResources.number1;
      TextView number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = R.IdResources.number2;
      TextView number2 = ViewBindings.findChildViewById(rootView, id);
      if (number2 == null) {
        break missingId;
      }

      id = R.IdResources.number3;
      TextView number3 = ViewBindings.findChildViewById(rootView, id);
      if (number3 == null) {
        break missingId;
      }

      id = R.IdResources.number4;
      TextView number4 = ViewBindings.findChildViewById(rootView, id);
      if (number4 == null) {
        break missingId;
      }

      id = R.IdResources.numbersGroup;
      Group numbersGroup = ViewBindings.findChildViewById(rootView, id);
      if (numbersGroup == null) {
        break missingId;
      }

      id = R.IdResources.numericKeyboard;
      NumericBoardView numericKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (numericKeyboard == null) {
        break missingId;
      }

      return new ViewCodeInputBinding(rootView, loading, number1, number2, number3, number4,
          numbersGroup, numericKeyboard);
    }
    // Resources.getResourceName turns the int ID into its "package:type/entry" name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewCodeInputBinding inflate(@NonNull LayoutInflater layoutInflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at runtime, so a null parent fails here, before inflation,
    // with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, LayoutInflater attaches the inflated views to parent, which is why
    // bind then searches parent and getRoot returns the caller's container.
    layoutInflater.inflate(R.layout.view_code_input, parent);
    return bind(parent);
  }
}
