/*
 * Binds plain strings, one per row, into the single text view of a row layout inflated through
 * view binding; nothing else is set per row.
 */
package ralrimex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RowCombineNameBinding;

import java.util.ArrayList;

public class StringAdapter extends RecyclerView.Adapter<StringAdapter.StringViewHolder> {
    private final Context context;
    private final ArrayList<String> items;

    public StringAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items instead of an exception.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(StringViewHolder holder, int position) {
        // setText replaces whatever a recycled row showed before, so no extra reset is needed.
        holder.binding.textView.setText(items.get(position));
    }

    @Override
    public StringViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowCombineNameBinding binding = RowCombineNameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StringViewHolder(binding);
    }

    public static class StringViewHolder extends RecyclerView.ViewHolder {

        RowCombineNameBinding binding;

        public StringViewHolder(RowCombineNameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
