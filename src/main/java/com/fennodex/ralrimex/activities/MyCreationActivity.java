/*
 * Lists the image files in a folder named after the app under the public Pictures directory, shows
 * them in a three-column grid, and opens PreviewActivity for the tapped image with a
 * shared-element animation. Every third tap shows an interstitial ad first if one is ready. In
 * that case the preview is opened later from onAdStatusChanged, once the ad is dismissed. The taps
 * and the ad callback share state through selectedPosition, selectedView and pendingAction.
 * loadImages runs from onResume, so the grid is rebuilt each time the screen comes back into view.
 */
package com.fennodex.ralrimex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fennodex.ralrimex.R;

import app.babyname.support.AppUtils;
import app.babyname.support.RecyclerItemClickListener;

import app.binding.ActivityMyCreationBinding;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import listeners.AdListener;
import ralrimex.adapter.ImagePathAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class MyCreationActivity extends BaseActivity implements AdListener {

  private ActivityMyCreationBinding binding;
  private ArrayList<String> imagePaths;
  private ImagePathAdapter adapter;

  /**
   * Set to the app name on every tap; onAdStatusChanged acts only when it matches, so a tap must
   * have happened first.
   */
  private String pendingAction = "";

  private View selectedView;
  private int selectedPosition;
  /**
   * Counts taps since the last ad slot; it is reset to 0 on every third tap, so the 3rd, 6th, 9th
   * tap and so on reach the ad branch.
   */
  private int clickCount = 0;
  /**
   * Mirrors the readiness flag from the most recent ad callback.
   */
  private boolean adReady = false;

  private void loadImages() {
    File imgPath = new File(
      Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_PICTURES
      ) +
      File.separator +
      getString(R.string.app_name) +
      File.separator
    );

    if (imgPath.isDirectory() || imgPath.exists()) {
      // Any entry in the folder, image or not, counts toward this total.
      int fileCount = Objects.requireNonNull(imgPath.listFiles()).length;

      // A folder that holds only non-image files still takes this branch, and then shows the
      // empty state.
      if (fileCount > 0) {
        imagePaths = new ArrayList<>();
        for (int i = 0; i < fileCount; i++) {
          String path = Objects.requireNonNull(imgPath.listFiles())[i].getAbsolutePath();
          // The extension is the text after the last dot, e.g. "a.b.png" splits into ["a", "b",
          // "png"], giving "png"; a name without a dot yields the whole path.
          String[] format = path.split("\\.");
          String strFormat = format[format.length - 1];
          // Uses contains rather than equals, so any extension text that includes one of these
          // three substrings is accepted.
          if (
            strFormat.contains("jpeg") ||
            strFormat.contains("jpg") ||
            strFormat.contains("png")
          ) {
            imagePaths.add(path);
          }
        }
        // Reverses the order returned by listFiles before display.
        Collections.reverse(imagePaths);

        adapter = new ImagePathAdapter(MyCreationActivity.this, imagePaths);
        binding.rvMyCreation.setAdapter(adapter);
        if (imagePaths.isEmpty()) {
          binding.rvMyCreation.setVisibility(View.GONE);
          binding.llNoData.setVisibility(View.VISIBLE);
        }
      } else {
        binding.rvMyCreation.setVisibility(View.GONE);
        binding.llNoData.setVisibility(View.VISIBLE);
      }
    } else {
      binding.rvMyCreation.setVisibility(View.GONE);
      binding.llNoData.setVisibility(View.VISIBLE);
    }
  }

  private void openPreview() {
    Intent intent = new Intent(MyCreationActivity.this, PreviewActivity.class);
    // Sends both the absolute path and a URI string built by AppUtils for the same file, taken
    // from the last tapped position.
    intent.putExtra("path", imagePaths.get(selectedPosition));
    intent.putExtra("imgURI",
            AppUtils.getFileUri(MyCreationActivity.this, imagePaths.get(selectedPosition)).toString());

    // Create transition to pass data to next activity with animation
    ActivityOptionsCompat options =
            ActivityOptionsCompat.makeSceneTransitionAnimation(MyCreationActivity.this,
                    selectedView.findViewById(R.id.iv_my_creation), "image");
    // Uses the bundle from the transition so the tapped thumbnail animates into the next screen.
    ContextCompat.startActivity(MyCreationActivity.this, intent, options.toBundle());
  }

  @Override
  public void onAdStatusChanged(InterstitialAd interstitialAd, boolean isAdReady, boolean isDismiss) {
    adReady = isAdReady;

    // pendingAction starts empty, so ad callbacks that arrive before any tap are ignored.
    if (pendingAction.equalsIgnoreCase(getString(R.string.app_name))) {
      // The preview opens only on dismissal; another ad is requested first so one may be ready for
      // the next third tap.
      if (isDismiss) {
        loadInterstitialAd(this);
        openPreview();
      }
    }
  }

  @Override
  public void onBackPressed() {
    // Starts MainActivity with NEW_TASK and CLEAR_TASK, so going back lands on a fresh main screen
    // and removes this task's other activities.
    super.onBackPressed();
    Intent backIntent = new Intent(this, MainActivity.class);
    backIntent.setFlags(
      Intent.FLAG_ACTIVITY_NEW_TASK |
      Intent.FLAG_ACTIVITY_CLEAR_TASK
    );
    startActivity(backIntent);
    applyBackTransition();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityMyCreationBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    refreshDelegate();

    Toolbar toolbar = findViewById(R.id.my_toolbar);
    setupToolbar(toolbar, getString(R.string.my_creation));

    loadInterstitialAd(this);

    binding.rvMyCreation.setLayoutManager(new GridLayoutManager(this, 3));
    binding.rvMyCreation.setHasFixedSize(true);
    binding.rvMyCreation.addOnItemTouchListener(new RecyclerItemClickListener(this, binding.rvMyCreation, new RecyclerItemClickListener.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        clickCount += 1;
        selectedPosition = position;
        pendingAction = getString(R.string.app_name);
        selectedView = view;

        // With clickCount at 2, a tap makes it 3, so it is reset and the ad is shown if ready;
        // otherwise the preview opens at once, as for the other taps.
        if (clickCount % 3 == 0) {
          clickCount = 0;
          pendingAction = getString(R.string.app_name);
          if (adReady) {
            showInterstitialAd();
          } else {
            openPreview();
          }
        } else {
          openPreview();
        }
      }

      @Override
      public void onItemLongClick(View view, int position) {

      }
    }));
  }

  @Override
  protected void onResume() {
    super.onResume();
    loadImages();
  }
}
