/*
 * Shows plain name strings as outlined cards, tinting both the text and the card stroke blue or
 * pink depending on which gender string resource the adapter's gender value matches. The gender is
 * fixed at construction, so every row of one adapter shares the same color. The check runs on each
 * bind against the resource strings of the current locale.
 */
package ralrimex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fennodex.ralrimex.R;

import app.binding.ItemGenderBinding;

import java.util.ArrayList;

public class GenderListAdapter extends RecyclerView.Adapter<GenderListAdapter.GenderViewHolder> {
    private final Context context;
    private final ArrayList<String> names;
    /**
     * Compared with the gender_boys and gender_girls string resources; any other value leaves the
     * colors as the layout defines them.
     */
    private final String gender;

    public GenderListAdapter(Context context, ArrayList<String> names, String gender) {
        this.context = context;
        this.names = names;
        this.gender = gender;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items instead of an exception.
        return names != null ? names.size() : 0;
    }

    @Override
    public void onBindViewHolder(GenderViewHolder holder, int position) {
        String item = names.get(position);
        holder.binding.nameText.setText(item);
        // The stroke width is reset on each bind, so a recycled card always keeps the outline.
        holder.binding.card.setStrokeWidth(1);
        // The gender must not be null, since equals is called on it. Because one value covers the
        // whole adapter, every row takes the same branch.
        if (gender.equals(context.getString(R.string.gender_boys))) {
            holder.binding.nameText.setTextColor(ContextCompat.getColor(context, R.color.colorBlue));
            holder.binding.card.setStrokeColor(ContextCompat.getColor(context, R.color.colorBlue));
        } else if (gender.equals(context.getString(R.string.gender_girls))) {
            holder.binding.nameText.setTextColor(ContextCompat.getColor(context, R.color.colorPink));
            holder.binding.card.setStrokeColor(ContextCompat.getColor(context, R.color.colorPink));
        }
    }

    @Override
    public GenderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemGenderBinding binding = ItemGenderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new GenderViewHolder(binding);
    }

    public static class GenderViewHolder extends RecyclerView.ViewHolder {
        ItemGenderBinding binding;

        public GenderViewHolder(ItemGenderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
