/*
 * Binds the item_zodiac card layout to an image and two text views, zodiacLetter and zodiacName.
 * bind searches for them by id in the order image, letter, name, and stops at the first one absent
 * with a NullPointerException carrying its resource name. The binding is built only when all three
 * are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fennodex.ralrimex.R;

public final class ItemZodiacBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView zodiacImage;

  @NonNull
  public final AppCompatTextView zodiacLetter;

  @NonNull
  public final AppCompatTextView zodiacName;

  private ItemZodiacBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView zodiacImage, @NonNull AppCompatTextView zodiacLetter,
      @NonNull AppCompatTextView zodiacName) {
    this.rootView = rootView;
    this.zodiacImage = zodiacImage;
    this.zodiacLetter = zodiacLetter;
    this.zodiacName = zodiacName;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZodiacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params during inflation; attachment is left to
    // addView, so it happens at most once.
    View root = inflater.inflate(R.layout.item_zodiac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZodiacBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each lookup, a break out of this block always leaves it set to
    // the view that was not found.
    missingId: {
      id = R.id.zodiacImage;
      AppCompatImageView zodiacImage = ViewBindings.findChildViewById(rootView, id);
      if (zodiacImage == null) {
        break missingId;
      }

      id = R.id.zodiacLetter;
      AppCompatTextView zodiacLetter = ViewBindings.findChildViewById(rootView, id);
      if (zodiacLetter == null) {
        break missingId;
      }

      id = R.id.zodiacName;
      AppCompatTextView zodiacName = ViewBindings.findChildViewById(rootView, id);
      if (zodiacName == null) {
        break missingId;
      }

      // ClassCastException results here if the root is not a MaterialCardView.
      return new ItemZodiacBinding((MaterialCardView) rootView, zodiacImage, zodiacLetter,
          zodiacName);
    }
    // getResourceName gives the package:type/entry form of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
