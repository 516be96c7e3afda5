/*
 * Binds FrameModel entries to RecyclerView cells, each showing the item's preview frame loaded by
 * Glide into an image view. Cells are inflated once through view binding and then reused, and each
 * bind only swaps the image, so what appears depends solely on getPreviewFrame at that position.
 */
package ralrimex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fennodex.ralrimex.model.FrameModel;

import app.binding.ItemFrameBinding;

import java.util.ArrayList;

public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {

    private final Context context;
    private final ArrayList<FrameModel> frames;

    public FrameAdapter(Context context, ArrayList<FrameModel> frames) {
        this.context = context;
        this.frames = frames;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows nothing rather than failing.
        return frames == null ? 0 : frames.size();
    }

    @Override
    public void onBindViewHolder(FrameViewHolder holder, int position) {
        // Glide drops any earlier request on the same image view, so a recycled cell never ends up
        // with the previous item's frame.
        Glide.with(context).load(frames.get(position).getPreviewFrame()).into(holder.binding.imageView);
    }

    @Override
    public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself while the parent's
        // layout params still apply.
        ItemFrameBinding frameBinding = ItemFrameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FrameViewHolder(frameBinding);
    }

    public static class FrameViewHolder extends RecyclerView.ViewHolder {
        public ItemFrameBinding binding;

        public FrameViewHolder(ItemFrameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
