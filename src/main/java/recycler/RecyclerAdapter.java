/*
 * Generic RecyclerView adapter that keeps a list and hands each row decision to an ItemDelegate.
 * getItemViewType asks the delegate for a type, and onCreateViewHolder inflates the layout the
 * delegate maps that type to. onBindViewHolder then passes the item, holder, position and type
 * back to the delegate for binding. Rows use the package's ViewHolder, which subclasses can
 * replace through createHolder.
 */
package recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * An adapter over a list whose delegate chooses each row's type and layout and binds it.
 */
public class RecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Each type the delegate returns needs its own layout id, since holders are recycled only
     * among rows of one type.
     */
    public interface ItemDelegate<T> {
        int getItemLayoutId(int viewType);

        int getItemViewType(int position);

        void onBindView(T item, ViewHolder holder, int position, int viewType);
    }

    private List<T> data;
    private final ItemDelegate<T> delegate;

    public RecyclerAdapter(List<T> data, ItemDelegate<T> delegate) {
        this.data = data;
        this.delegate = delegate;
    }

    /**
     * Shows the list, which may be the one already shown with new contents.
     */
    public void setData(List<T> data) {
        this.data = data;
        // A full data-set change is reported because the new list may differ at any position.
        notifyDataSetChanged();
    }

    protected ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        return delegate.getItemViewType(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(LayoutInflater.from(parent.getContext())
                .inflate(delegate.getItemLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The type comes from the holder, which is the type the row was created for.
        delegate.onBindView(data.get(position), holder, position, holder.getItemViewType());
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return data == null ? 0 : data.size();
    }
}
