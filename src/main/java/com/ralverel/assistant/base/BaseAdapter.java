/*
 * Generic RecyclerView adapter over an ArrayList. RecyclerView asks for a view type, then
 * onCreateViewHolder inflates the binding class the subclass names for it through BindingFactory.
 * onBindViewHolder passes that binding, the item and the whole list to onBindView. The list is
 * shared with the caller and changed through addData and removeDataAll, which also notify the
 * view. The listeners are read at tap time, so they may be set before or after binding.
 */
package com.ralverel.assistant.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;

/**
 * Base of every list adapter: the subclass names a binding class per view type and fills it; a
 * tap on a row reaches the item-click listener with the row's view, position and item.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.ViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder, so it stays null until the first row is
     * created. onBindView always runs after that point.
     */
    protected Context context;
    private final ArrayList<T> list;
    private OnItemClickListener<T> onItemClickListener;
    private OnItemLongClickListener<T> onItemLongClickListener;

    public BaseAdapter(ArrayList<T> list) {
        // A null list becomes a new empty one; otherwise the caller's list object is kept, so both
        // sides see the same items.
        this.list = list == null ? new ArrayList<>() : list;
    }

    public abstract Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType);

    public abstract void onBindView(ViewBinding binding, T data, int position, int viewType, ArrayList<T> list);

    public abstract int getItemViewType(int position, T data);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        // BindingFactory inflates without attaching to parent, because RecyclerView adds the row
        // view itself.
        return new ViewHolder(BindingFactory.inflate(onCreateView(parent, viewType), LayoutInflater.from(context), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T item = list.get(position);
        // The view type is asked again from the subclass for this item, matching the type the
        // holder was created with.
        onBindView(holder.binding, item, position, getItemViewType(position), list);
        // The item is captured at bind time, but the position is read at tap time. If rows move
        // after binding, the listener gets the current adapter position.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, holder.getAdapterPosition(), item);
            }
        });
        holder.itemView.setOnLongClickListener(view -> {
            if (onItemLongClickListener == null) {
                // Returning false leaves the long press unconsumed when no listener is set;
                // returning true below marks it handled.
                return false;
            }
            onItemLongClickListener.onItemLongClick(view, holder.getAdapterPosition(), item);
            return true;
        });
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView's per-position query is routed to the subclass with that position's
        // element. For example, with three items it asks for positions 0 to 2.
        return getItemViewType(position, list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public int getDataSize() {
        return list.size();
    }

    public void addData(T data) {
        list.add(data);
        // The new item is last, so with 3 items before the add the inserted index is 4 - 1 = 3.
        notifyItemInserted(list.size() - 1);
    }

    @SuppressWarnings("NotifyDataSetChanged")
    public void removeDataAll() {
        list.clear();
        // After clearing, no individual positions are left to report, so the whole data set is
        // marked changed.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }

    /** The item-click listener under the second name that some handlers implement. */
    public interface ItemClickHandler<T> extends OnItemClickListener<T> {
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(View view, int position, T item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ViewBinding binding;

        public ViewHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
