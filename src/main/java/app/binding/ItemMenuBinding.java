/*
 * Binds the item_menu card layout to its icon and name views. bind looks up menuIcon and then
 * menuName by id under the card root, and the first one missing ends binding with a
 * NullPointerException naming its resource. The binding is built only when both exist.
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

public final class ItemMenuBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final AppCompatTextView menuName;

  private ItemMenuBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView menuIcon, @NonNull AppCompatTextView menuName) {
    this.rootView = rootView;
    this.menuIcon = menuIcon;
    this.menuName = menuName;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView attaches it only when asked.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so a break leaves id on the missing view for the
    // message below.
    missingId: {
      id = R.id.menuIcon;
      AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menuName;
      AppCompatTextView menuName = ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root other than a MaterialCardView
      // then throws ClassCastException.
      return new ItemMenuBinding((MaterialCardView) rootView, menuIcon, menuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
