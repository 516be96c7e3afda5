/*
 * Reads the two names once in onCreate, labels the two tabs with them, and rebuilds the list on
 * every tab tap. onTabClick decides which name leads, restyles both tabs through markTab, and
 * swaps in a new StringAdapter built by combineNames. onCreate ends by calling onTabClick with the
 * first tab, so the screen opens with the first name leading.
 */
package com.fennodex.ralrimex.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.ActivityNameCombinerListBinding;
import ralrimex.adapter.StringAdapter;

import com.fennodex.ralrimex.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;

/**
 * Lists the names combined from the two names passed as "name" and "partnerName". Each tab puts
 * its name in the lead.
 */
public class NameCombinerListActivity extends BaseActivity {

    private ActivityNameCombinerListBinding binding;
    /**
     * Both must be set before onTabClick runs, because combineNames reads their lengths.
     */
    private String name, partnerName;

    /**
     * Every prefix of the leading name of two letters or more, joined to every ending of the other
     * name that drops at least its first letter and keeps at least two. Each result has a capital
     * first letter and the rest lower case; duplicates are dropped and the order is kept.
     */
    static ArrayList<String> combineNames(String leading, String other) {
        // LinkedHashSet drops repeats and keeps the order in which each result was first seen.
        LinkedHashSet<String> combined = new LinkedHashSet<>();
        // Example with leading "Ravi" and other "Mona": the prefixes are "Ra", "Rav", "Ravi" and
        // the endings are "ona", "na", giving Raona, Rana, Ravona, Ravna, Raviona, Ravina. A
        // leading name shorter than 2 letters, or an other name shorter than 3, gives an empty
        // list.
        for (int end = 2; end <= leading.length(); end++) {
            for (int start = 1; start <= other.length() - 2; start++) {
                // Locale.ROOT keeps the case change the same on every device locale. The joined
                // string is always at least 2 + 2 = 4 characters, so substring(0, 1) cannot fail.
                String joined = (leading.substring(0, end) + other.substring(start)).toLowerCase(Locale.ROOT);
                combined.add(joined.substring(0, 1).toUpperCase(Locale.ROOT) + joined.substring(1));
            }
        }
        return new ArrayList<>(combined);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNameCombinerListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        refreshDelegate();
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setupToolbar(toolbar, getString(R.string.name_combiner));

        name = getIntent().getStringExtra("name");
        partnerName = getIntent().getStringExtra("partnerName");
        binding.tabName.setText(name);
        binding.tabPartnerName.setText(partnerName);
        binding.rvCombineName.setLayoutManager(new LinearLayoutManager(this));
        binding.tabName.setOnClickListener(this::onTabClick);
        binding.tabPartnerName.setOnClickListener(this::onTabClick);
        onTabClick(binding.tabName);
    }

    private void onTabClick(View tab) {
        // This compares view identity; any view other than tabName makes the partner name lead.
        boolean nameLeads = tab == binding.tabName;
        markTab(binding.tabName, nameLeads);
        markTab(binding.tabPartnerName, !nameLeads);
        ArrayList<String> names = nameLeads ? combineNames(name, partnerName) : combineNames(partnerName, name);
        // A fresh adapter is built on each tap instead of updating the old one in place.
        binding.rvCombineName.setAdapter(new StringAdapter(this, names));
    }

    private void markTab(AppCompatTextView tab, boolean selected) {
        // The selected tab gets a primary background with white text, and the other tab gets the
        // reverse.
        tab.setSelected(selected);
        tab.setBackgroundColor(ContextCompat.getColor(this, selected ? R.color.colorPrimary : R.color.white));
        tab.setTextColor(ContextCompat.getColor(this, selected ? R.color.white : R.color.colorPrimary));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        applyBackTransition();
    }
}
