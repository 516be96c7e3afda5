/*
 * Shows the letters A to Z in a four-column grid for the gender passed in the "Gender" extra,
 * which is also the toolbar title. Tapping a letter opens NameActivity with that gender and
 * letter, either directly or, when the last ad callback asked for it, after an interstitial;
 * onAdStatusChanged then finishes the navigation once the ad completes.
 */
package com.fennodex.ralrimex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fennodex.ralrimex.R;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import listeners.AdListener;
import app.babyname.support.RecyclerItemClickListener;
import app.binding.LetterSelectionBinding;

import ralrimex.adapter.GenderListAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class LetterSelectionActivity extends BaseActivity implements AdListener {

    private String gender;
    private LetterSelectionBinding binding;
    private String pendingAction = "";
    private String selectedLetter = "";
    private boolean showAdOnExit = false;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        binding = LetterSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getIntent() != null) {
            gender = getIntent().getStringExtra("Gender");
            log(gender);
        }
        loadInterstitialAd(this);
        refreshDelegate();
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setupToolbar(toolbar, gender);
        // Four columns give seven rows for the 26 letters, with two cells in the last row.
        binding.letterList.setLayoutManager(new GridLayoutManager(this, 4));
        binding.letterList.setHasFixedSize(true);
        String[] letterArray = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
        final ArrayList<String> letters = new ArrayList<>();
        Collections.addAll(letters, letterArray);
        GenderListAdapter adapter = new GenderListAdapter(this, letters, gender);
        binding.letterList.setAdapter(adapter);
        binding.letterList.addOnItemTouchListener(new RecyclerItemClickListener(this, binding.letterList, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // pendingAction and selectedLetter are stored before any ad so onAdStatusChanged can open
                // the list for that letter once the ad completes.
                pendingAction = getString(R.string.app_name);
                // The adapter was built from this same list, so the adapter position indexes the
                // tapped letter.
                selectedLetter = letters.get(position);
                if (showAdOnExit) {
                    showInterstitialAd();
                } else {
                    openNameList(selectedLetter);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    private void openNameList(String selectedLetter) {
        Intent intent = new Intent(LetterSelectionActivity.this, NameActivity.class);
        intent.putExtra("Gender", gender);
        intent.putExtra("Letter", selectedLetter);
        startActivity(intent);
        applyForwardTransition();
    }

    /**
     * Each callback stores showAd for the next tap. Once a tap has set pendingAction and the ad
     * completes, a fresh ad is requested and the list opens for the letter stored by the last tap.
     */
    @Override
    public void onAdStatusChanged(InterstitialAd interstitialAd, boolean showAd, boolean completed) {
        showAdOnExit = showAd;
        if (pendingAction.equalsIgnoreCase(getString(R.string.app_name)) && completed) {
            loadInterstitialAd(this);
            openNameList(selectedLetter);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        applyBackTransition();
    }
}
