/*
 * Renders NameModel entries as a list with section letters. Each row shows the name in the
 * language chosen by the "languageCode" preference, plus a leading letter taken from the English
 * name. The letter is hidden when the row above has an English name with the same first character,
 * so the grouping only looks right if the caller passes models already sorted by English name.
 * Text color comes from each model's own gender: pink, blue or a neutral text color.
 */
package ralrimex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fennodex.ralrimex.R;
import com.fennodex.ralrimex.model.NameModel;

import app.binding.RowFavouriteBinding;
import app.babyname.support.PrefsManager;

import java.util.ArrayList;

public class NameListAdapter extends RecyclerView.Adapter<NameListAdapter.NameViewHolder> {

    private final Context context;
    private final ArrayList<NameModel> models;

    public NameListAdapter(Context context, ArrayList<NameModel> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public int getItemCount() {
        return models != null ? models.size() : 0;
    }

    @Override
    public void onBindViewHolder(NameViewHolder holder, int position) {
        NameModel nameModel = models.get(position);

        // The preference must not be null, because it is lowercased right after; "hi" and "gu"
        // pick Hindi and Gujarati, and anything else shows English.
        String languagePref = PrefsManager.getInstance(context).getString("languageCode");
        if (languagePref.toLowerCase().trim().equalsIgnoreCase("hi")) {
            holder.binding.tvName.setText(nameModel.getHindiName());
        } else if (languagePref.toLowerCase().trim().equalsIgnoreCase("gu")) {
            holder.binding.tvName.setText(nameModel.getGujaratiName());
        } else {
            holder.binding.tvName.setText(nameModel.getEnglishName());
        }

        // The gender is trimmed and lowercased, so "Girl " gives pink and "BOY" gives blue, while
        // any other value gives colorText. Because every branch sets a color, a recycled row never
        // keeps a stale one. getGender must not be null.
        if (nameModel.getGender().toLowerCase().trim().equalsIgnoreCase("girl")) {
            holder.binding.tvName.setTextColor(ContextCompat.getColor(context, R.color.colorPink));
        } else if (nameModel.getGender().toLowerCase().trim().equalsIgnoreCase("boy")) {
            holder.binding.tvName.setTextColor(ContextCompat.getColor(context, R.color.colorBlue));
        } else {
            holder.binding.tvName.setTextColor(ContextCompat.getColor(context, R.color.colorText));
        }
        // The letter always comes from the English name, whatever language is shown, and
        // substring(0, 1) throws on an empty English name.
        holder.binding.tvLetter.setText(nameModel.getEnglishName().substring(0, 1));
        // The first letter is shown only at the start of each letter group
        if (position > 0 && models.get(position - 1).getEnglishName().substring(0, 1).equals(models.get(position).getEnglishName().substring(0, 1))) {
            // For example "Aarav", "Aditi", "Bhavya" show "A", hide the letter, then show "B". The
            // match is case-sensitive, so "a" and "A" start separate groups.
            holder.binding.tvLetter.setVisibility(View.GONE);
        } else {
            // Visibility is set back explicitly because a recycled row may still be GONE from an
            // earlier bind; position 0 always lands here since it has no row above it.
            holder.binding.tvLetter.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public NameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowFavouriteBinding binding = RowFavouriteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NameViewHolder(binding);
    }


    public static class NameViewHolder extends RecyclerView.ViewHolder {

        RowFavouriteBinding binding;

        public NameViewHolder(RowFavouriteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
