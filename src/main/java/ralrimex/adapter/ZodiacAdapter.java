/*
 * Shows ZodiacModel entries as an image and a name, with an extra letter line for Hindi and
 * Gujarati. The "languageCode" preference, read on each bind, decides which name and letter
 * getters are used. For any other code the English name is shown and the letter view is removed
 * from the layout. Images are set from resource ids supplied by the model.
 */
package ralrimex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fennodex.ralrimex.model.ZodiacModel;

import app.binding.ItemZodiacBinding;
import app.babyname.support.PrefsManager;

import java.util.ArrayList;

public class ZodiacAdapter extends RecyclerView.Adapter<ZodiacAdapter.ZodiacViewHolder> {

    private final Context context;
    private final ArrayList<ZodiacModel> models;

    public ZodiacAdapter(Context context, ArrayList<ZodiacModel> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items instead of an exception.
        return models != null ? models.size() : 0;
    }

    @Override
    public void onBindViewHolder(ZodiacViewHolder holder, int position) {
        ZodiacModel zodiacModel = models.get(position);
        // getZodiacImage must return a drawable resource id, since setImageResource takes an id.
        holder.binding.zodiacImage.setImageResource(zodiacModel.getZodiacImage());
        String languagePref = PrefsManager.getInstance(context).getString("languageCode");

        // Unlike the name adapters there is no trim here: "HI" still picks Hindi, but " hi" falls
        // through to English. A null preference value would throw on this call.
        if (languagePref.equalsIgnoreCase("hi")) {
            holder.binding.zodiacName.setText(zodiacModel.getZodiacNameHindi());
            holder.binding.zodiacLetter.setText(zodiacModel.getZodiacLetterHindi());
            // Visibility is restored explicitly because a recycled row may come from the English
            // branch, where the letter was set to GONE.
            holder.binding.zodiacLetter.setVisibility(View.VISIBLE);
        } else if (languagePref.equalsIgnoreCase("gu")) {
            holder.binding.zodiacName.setText(zodiacModel.getZodiacNameGujarati());
            holder.binding.zodiacLetter.setText(zodiacModel.getZodiacLetterGujarati());
            holder.binding.zodiacLetter.setVisibility(View.VISIBLE);
        } else {
            holder.binding.zodiacName.setText(zodiacModel.getZodiacName());
            // GONE hides the letter and also frees its space, so English rows are shorter.
            holder.binding.zodiacLetter.setVisibility(View.GONE);
        }
    }

    @Override
    public ZodiacViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemZodiacBinding binding = ItemZodiacBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ZodiacViewHolder(binding);
    }

    public static class ZodiacViewHolder extends RecyclerView.ViewHolder {

        ItemZodiacBinding binding;

        public ZodiacViewHolder(ItemZodiacBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
