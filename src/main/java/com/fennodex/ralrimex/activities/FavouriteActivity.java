/*
 * Shows the names stored as favourites, or an empty view when there are none, and opens the
 * details screen for a tapped name. The list is reloaded from DatabaseManager in onResume, so it
 * is rebuilt each time the screen comes back to the front. The click listener reads the favourites
 * field that onResume last filled.
 */
package com.fennodex.ralrimex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.babyname.support.DatabaseManager;
import app.babyname.support.RecyclerItemClickListener;
import app.binding.FavouriteBinding;
import ralrimex.adapter.NameListAdapter;

import com.fennodex.ralrimex.R;
import com.fennodex.ralrimex.model.NameModel;

import java.io.Serializable;
import java.util.ArrayList;

public class FavouriteActivity extends BaseActivity {
    /**
     * onResume replaces this list, and the click listener indexes it by adapter position. Both use
     * the list the adapter was built from, so the positions match.
     */
    private ArrayList<NameModel> favourites;
    private DatabaseManager favouriteStore;
    private FavouriteBinding binding;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        applyBackTransition();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FavouriteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        refreshDelegate();
        Toolbar myToolbar = findViewById(R.id.my_toolbar);
        setupToolbar(myToolbar, getResources().getString(R.string.favourite));
        favouriteStore = new DatabaseManager(this);
        binding.favouriteList.setLayoutManager(new LinearLayoutManager(this));
        binding.favouriteList.setHasFixedSize(true);

        binding.favouriteList.addOnItemTouchListener(new RecyclerItemClickListener(this, binding.favouriteList, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(FavouriteActivity.this, NameDetailsActivity.class);
                // The stored gender is mapped to the same display strings that
                // GenderSelectionActivity sends. A value other than boy or girl, compared ignoring
                // case, adds no Gender extra at all.
                if (favourites.get(position).getGender().equalsIgnoreCase("boy")) {
                    intent.putExtra("Gender", getString(R.string.gender_boys));
                } else if (favourites.get(position).getGender().equalsIgnoreCase("girl")) {
                    intent.putExtra("Gender", getString(R.string.gender_girls));
                }
                // The Letter extra is the first character of the English name, so a name beginning
                // with K gives K. An empty name would make substring throw.
                intent.putExtra("Letter", favourites.get(position).getEnglishName().substring(0, 1));
                // The cast needs NameModel to implement Serializable, otherwise it fails with a
                // ClassCastException.
                intent.putExtra("Name", (Serializable) favourites.get(position));
                startActivity(intent);
                applyForwardTransition();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        favourites = favouriteStore.getFavourites();
        RecyclerView.Adapter<NameListAdapter.NameViewHolder> adapter = new NameListAdapter(this, favourites);
        binding.favouriteList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // A count of zero hides the list and shows the empty view, and any other count does the
        // reverse.
        if (favourites.size() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.favouriteList.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.favouriteList.setVisibility(View.VISIBLE);
        }
    }
}
