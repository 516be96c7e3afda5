/*
 * Collects two names, checks each one in turn, and hands both to NameCombinerListActivity as the
 * "name" and "partnerName" extras; this screen does no combining itself. onCombine takes the
 * tapped View so it can hide the keyboard from that view's window.
 */
package com.fennodex.ralrimex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.binding.ActivityNameCombinerBinding;

import com.fennodex.ralrimex.R;

/**
 * Takes two names and opens the list of names combined from them.
 */
public class NameCombinerActivity extends BaseActivity {

    private ActivityNameCombinerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNameCombinerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        refreshDelegate();
        // findViewById only works after setContentView, because it looks up the toolbar inside the
        // inflated layout.
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setupToolbar(toolbar, getString(R.string.name_combiner));
    }

    /**
     * Fields are checked in order: an empty first name stops here, so the partner field is only
     * checked once the first is filled. Trimming comes first, so "  " counts as empty and sets the
     * error on etName. The keyboard is hidden before the checks, so it is closed even when an
     * error is shown.
     */
    public void onCombine(View view) {
        hideSoftKeyboard(view);
        String name = binding.etName.getText().toString().trim();
        String partnerName = binding.etPartnerName.getText().toString().trim();
        if (name.isEmpty()) {
            binding.etName.setError(getString(R.string.enter_name));
            binding.etName.requestFocus();
        } else if (partnerName.isEmpty()) {
            binding.etPartnerName.setError(getString(R.string.enter_name));
            binding.etPartnerName.requestFocus();
        } else {
            // These keys must match the ones NameCombinerListActivity reads with getStringExtra.
            Intent intent = new Intent(NameCombinerActivity.this, NameCombinerListActivity.class);
            intent.putExtra("name", name);
            intent.putExtra("partnerName", partnerName);
            startActivity(intent);
            applyForwardTransition();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        applyBackTransition();
    }
}
