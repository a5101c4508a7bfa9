/*
 * Binds the folder rows of the save-path chooser from a list of FolderItem. Each row shows the
 * folder name and a CheckBox that is ticked when the row's path equals AppConfig.selectedPath. A
 * tap on the row goes to the listener with the row's current position. updateData swaps in a new
 * list and redraws every row.
 */
package com.dormelix.audioeffect.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelix.audioeffect.R;
import com.dormelix.audioeffect.app.AppConfig;
import com.dormelix.audioeffect.data.model.FolderItem;

import java.util.List;

/**
 * The folder rows of the save-path chooser. A row's CheckBox carries its position as an Integer
 * tag and calls the host's onCheck (android:onClick); it is checked for AppConfig.selectedPath.
 */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    private final Context context;
    private List<FolderItem> items;
    private OnItemClickListener listener;

    public FolderAdapter(Context context, List<FolderItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list and rebinds every row, which also refreshes the ticks after
     * AppConfig.selectedPath changes.
     */
    public void updateData(List<FolderItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_choose_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FolderItem item = items.get(position);
        holder.name.setText(item.name);
        // The tag holds the position at bind time, so the CheckBox's click handler can look up its
        // row.
        holder.check.setTag(position);
        holder.check.setChecked(item.path.equals(AppConfig.selectedPath));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // Reads the position at tap time, not the captured one, so rows that moved since
                // binding still report their current index.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final CheckBox check;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_folder_name);
            check = view.findViewById(R.id.cb_folder);
        }
    }
}
