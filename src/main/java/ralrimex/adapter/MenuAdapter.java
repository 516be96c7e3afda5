/*
 * Binds MenuModel entries to rows that hold a label and an icon. The label comes from getMenuName
 * and the icon from getMenuIcon, which is passed to setImageResource and so must be a drawable
 * resource id.
 */
package ralrimex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fennodex.ralrimex.model.MenuModel;

import app.binding.ItemMenuBinding;

import java.util.ArrayList;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
    private final Context context;
    private final ArrayList<MenuModel> menus;

    public MenuAdapter(Context context, ArrayList<MenuModel> menus) {
        this.context = context;
        this.menus = menus;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items instead of an exception.
        return menus != null ? menus.size() : 0;
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        MenuModel menuModel = menus.get(position);
        holder.binding.menuName.setText(menuModel.getMenuName());
        // setImageResource treats the value as a resource id, not a bitmap or path.
        holder.binding.menuIcon.setImageResource(menus.get(position).getMenuIcon());
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMenuBinding binding = ItemMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MenuViewHolder(binding);
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder {

        ItemMenuBinding binding;

        public MenuViewHolder(ItemMenuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
