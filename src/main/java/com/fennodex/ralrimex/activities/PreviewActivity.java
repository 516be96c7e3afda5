/*
 * Loads the image file named by the path extra into ivPreview through Glide, which decodes off the
 * main thread and sizes the image to the view. binding stays local because nothing outside
 * onCreate needs it.
 */
package com.fennodex.ralrimex.activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.binding.ActivityPreviewBinding;

import com.bumptech.glide.Glide;
import com.fennodex.ralrimex.R;

import java.io.File;

/**
 * Shows one saved creation, given by its file path in the "path" extra.
 */
public class PreviewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPreviewBinding binding = ActivityPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        refreshDelegate();
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setupToolbar(toolbar, getString(R.string.my_creation));

        // The "path" extra must be present: new File(null) throws NullPointerException.
        Glide.with(this).load(new File(getIntent().getStringExtra("path"))).into(binding.ivPreview);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        applyBackTransition();
    }
}
