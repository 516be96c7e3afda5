/*
 * Binds the row_favourite layout: a LinearLayoutCompat root holding two text views. inflate
 * creates the root and calls bind, which finds tv_letter and tv_name beneath it and throws naming
 * the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.fennodex.ralrimex.R;

public final class RowFavouriteBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvLetter;

  @NonNull
  public final AppCompatTextView tvName;

  private RowFavouriteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvLetter, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.tvLetter = tvLetter;
    this.tvName = tvName;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so bind receives the row root; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.row_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFavouriteBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_letter;
      AppCompatTextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      // If both text views are missing, only tv_letter is reported since it is checked first.
      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast requires a LinearLayoutCompat.
      return new RowFavouriteBinding((LinearLayoutCompat) rootView, tvLetter, tvName);
    }
    // Reached only by break; id holds the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
