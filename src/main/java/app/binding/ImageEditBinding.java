/*
 * Binds the image_edit layout with eight views: ad container, brightness seek bar, frame list,
 * frame overlay, toolbar, photo container, photo view and save progress bar. inflate builds the
 * tree, optionally adds it to a parent, and hands it to bind. bind walks the ids in a fixed order
 * and wraps the toolbar in ToolbarBinding as soon as it is found. It either constructs the binding
 * with every reference present or throws a NullPointerException for the first id that had no
 * matching view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fennodex.ralrimex.R;

public final class ImageEditBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final SeekBar brightnessSeekBar;

  @NonNull
  public final RecyclerView frameList;

  @NonNull
  public final AppCompatImageView frameOverlay;

  @NonNull
  public final ToolbarBinding myToolbar;

  @NonNull
  public final FrameLayout photoContainer;

  @NonNull
  public final AppCompatImageView photoView;

  /**
   * Like every field here, it is final and assigned once in the private constructor, so a binding
   * always refers to one view tree.
   */
  @NonNull
  public final ProgressBar saveProgress;

  private ImageEditBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull SeekBar brightnessSeekBar, @NonNull RecyclerView frameList,
      @NonNull AppCompatImageView frameOverlay, @NonNull ToolbarBinding myToolbar,
      @NonNull FrameLayout photoContainer, @NonNull AppCompatImageView photoView,
      @NonNull ProgressBar saveProgress) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.brightnessSeekBar = brightnessSeekBar;
    this.frameList = frameList;
    this.frameOverlay = frameOverlay;
    this.myToolbar = myToolbar;
    this.photoContainer = photoContainer;
    this.photoView = photoView;
    this.saveProgress = saveProgress;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent provide layout params while the addView below decides
    // attachment, keeping the two steps apart.
    View root = inflater.inflate(R.layout.image_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageEditBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup, so when a lookup returns null and breaks out, id is
    // that view's id and later lookups never run.
    missingId: {
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.brightnessSeekBar;
      SeekBar brightnessSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeekBar == null) {
        break missingId;
      }

      id = R.id.frameList;
      RecyclerView frameList = ViewBindings.findChildViewById(rootView, id);
      if (frameList == null) {
        break missingId;
      }

      id = R.id.frameOverlay;
      AppCompatImageView frameOverlay = ViewBindings.findChildViewById(rootView, id);
      if (frameOverlay == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      View myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }
      // Binding the toolbar can throw on its own when its title view is missing, before the
      // remaining ids here are checked.
      ToolbarBinding binding_myToolbar = ToolbarBinding.bind(myToolbar);

      id = R.id.photoContainer;
      FrameLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.photoView;
      AppCompatImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.saveProgress;
      ProgressBar saveProgress = ViewBindings.findChildViewById(rootView, id);
      if (saveProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ImageEditBinding((RelativeLayout) rootView, adViewContainer, brightnessSeekBar,
          frameList, frameOverlay, binding_myToolbar, photoContainer, photoView, saveProgress);
    }
    // Turns the numeric id into its package:type/entry name so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
