/*
 * Lists NameModel entries and chooses which translation to show from the "languageCode"
 * preference. "hi" picks the Hindi name, "gu" the Gujarati name, and anything else the English
 * name. Text color follows the adapter-wide gender string: blue for the boys resource and pink for
 * the girls resource. The preference is read again for every row, so a language change appears as
 * rows are rebound.
 */
package ralrimex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fennodex.ralrimex.R;
import com.fennodex.ralrimex.model.NameModel;

import app.binding.ItemGenderNameBinding;
import app.babyname.support.PrefsManager;

import java.util.ArrayList;

public class GenderNameAdapter extends RecyclerView.Adapter<GenderNameAdapter.GenderNameViewHolder> {
    private final Context context;
    private final ArrayList<NameModel> models;
    private final String gender;

    public GenderNameAdapter(Context context, ArrayList<NameModel> models, String gender) {
        this.context = context;
        this.models = models;
        this.gender = gender;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items instead of an exception.
        return models != null ? models.size() : 0;
    }

    @Override
    public void onBindViewHolder(GenderNameViewHolder holder, int position) {
        NameModel nameModel = models.get(position);
        // The stored value must not be null, because it is lowercased and trimmed right after.
        String languagePref = PrefsManager.getInstance(context).getString("languageCode");

        // Trimming first lets padded values match, e.g. " HI " shows Hindi and "Gu" shows
        // Gujarati, while "" or "en" falls through to English.
        if (languagePref.toLowerCase().trim().equalsIgnoreCase("hi")) {
            holder.binding.nameText.setText(nameModel.getHindiName());
        } else if (languagePref.toLowerCase().trim().equalsIgnoreCase("gu")) {
            holder.binding.nameText.setText(nameModel.getGujaratiName());
        } else {
            holder.binding.nameText.setText(nameModel.getEnglishName());
        }

        // If the gender matches neither resource, the text color is left untouched and keeps
        // whatever the layout or an earlier bind set.
        if (gender.equals(context.getString(R.string.gender_boys))) {
            holder.binding.nameText.setTextColor(ContextCompat.getColor(context, R.color.colorBlue));
        } else if (gender.equals(context.getString(R.string.gender_girls))) {
            holder.binding.nameText.setTextColor(ContextCompat.getColor(context, R.color.colorPink));
        }
    }

    @Override
    public GenderNameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemGenderNameBinding binding = ItemGenderNameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new GenderNameViewHolder(binding);
    }

    public static class GenderNameViewHolder extends RecyclerView.ViewHolder {
        ItemGenderNameBinding binding;

        public GenderNameViewHolder(ItemGenderNameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
