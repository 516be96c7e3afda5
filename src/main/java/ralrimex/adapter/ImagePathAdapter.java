/*
 * Shows thumbnails of image files given as file-system paths. On each bind the path is logged at
 * error level, and Glide decodes the file scaled toward a 300×300 target and center-cropped, so
 * large photos are not decoded at full size for small cells.
 */
package ralrimex.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.binding.ItemImagePathBinding;

import java.io.File;
import java.util.ArrayList;

public class ImagePathAdapter extends RecyclerView.Adapter<ImagePathAdapter.ImagePathViewHolder> {
    private final Context context;
    private final ArrayList<String> paths;

    public ImagePathAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getItemCount() {
        // A null path list counts as empty.
        return paths == null ? 0 : paths.size();
    }

    @Override
    public void onBindViewHolder(ImagePathViewHolder holder, int position) {
        // The path is logged on every bind, including rebinds of recycled cells during scrolling.
        Log.e("Path : ", paths.get(position));
        // The override asks Glide for a 300×300 pixel result, and centerCrop fills that box by
        // trimming the longer side; e.g. a 4000×3000 photo is scaled so its height fills 300 and
        // the width overflow is cut.
        Glide.with(context).load(new File(paths.get(position))).apply(new RequestOptions().override(300, 300)).centerCrop().into(holder.binding.imageView);
    }

    @Override
    public ImagePathViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemImagePathBinding pathBinding = ItemImagePathBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ImagePathViewHolder(pathBinding);
    }

    public static class ImagePathViewHolder extends RecyclerView.ViewHolder {

        public ItemImagePathBinding binding;

        public ImagePathViewHolder(ItemImagePathBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
