/*
 * Binds the item_gender layout: the root MaterialCardView doubles as card, and nameText is the one
 * child looked up by id. A missing nameText makes bind throw a NullPointerException with that id's
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fennodex.ralrimex.R;

public final class ItemGenderBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatTextView nameText;

  private ItemGenderBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.card = card;
    this.nameText = nameText;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView attaches it only on request.
    View root = inflater.inflate(R.layout.item_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenderBinding bind(@NonNull View rootView) {
    int id;
    // Only the nameText lookup can break out of this block, so the throw below always names it.
    missingId: {
      // card is the root itself, cast, so card and getRoot() return the same object; a root of
      // another type throws ClassCastException here, before any lookup.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.nameText;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemGenderBinding((MaterialCardView) rootView, card, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
