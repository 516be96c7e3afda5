/*
 * Binds the item_frame layout, whose root is itself the image view, so rootView and imageView are
 * the same object and bind needs no child lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.fennodex.ralrimex.R;

public final class ItemFrameBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView imageView;

  private ItemFrameBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent only through addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrameBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout root is not an AppCompatImageView.
    AppCompatImageView imageView = (AppCompatImageView) rootView;

    return new ItemFrameBinding((AppCompatImageView) rootView, imageView);
  }
}
