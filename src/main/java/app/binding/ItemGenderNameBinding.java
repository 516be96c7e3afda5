/*
 * Binds the item_gender_name layout, whose root is the name text view itself; rootView and
 * nameText point to one object, and no child lookup is done.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.fennodex.ralrimex.R;

public final class ItemGenderNameBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView nameText;

  private ItemGenderNameBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.nameText = nameText;
  }

  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenderNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment to the parent happens only through addView below.
    View root = inflater.inflate(R.layout.item_gender_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenderNameBinding bind(@NonNull View rootView) {
    // Null input is rejected with the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatTextView throws ClassCastException here.
    AppCompatTextView nameText = (AppCompatTextView) rootView;

    return new ItemGenderNameBinding((AppCompatTextView) rootView, nameText);
  }
}
