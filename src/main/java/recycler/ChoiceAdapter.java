/*
 * Extends RecyclerAdapter with a fixed one-type delegate that binds each option's label and marks
 * the chosen index through the option view's selected state. The chosen index lives on the
 * adapter. The delegate is built before the adapter exists, so it reaches the index by casting
 * holder.getBindingAdapter(). Construction goes only through show, which also sets a horizontal
 * layout manager.
 */
package recycler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorio.namechild.R;

import java.util.List;
import java.util.function.Function;
import java.util.function.IntConsumer;

/**
 * A row of options of which one is chosen (the first at the start); a tap chooses another.
 */
public class ChoiceAdapter<T> extends RecyclerAdapter<T> {
    /**
     * Index of the chosen option; it starts at 0.
     */
    private int chosen;

    private ChoiceAdapter(List<T> items, Function<T, CharSequence> label, IntConsumer onChoose) {
        super(items, new ItemDelegate<T>() {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_option;
            }

            @Override
            public int getItemViewType(int position) {
                return 0;
            }

            @Override
            public void onBindView(T item, ViewHolder holder, int position, int viewType) {
                holder.setText(R.id.tv_option, label.apply(item));
                // Read on each bind, so a rebind is what moves the highlight.
                holder.getView(R.id.tv_option).setSelected(position == ((ChoiceAdapter<?>) holder.getBindingAdapter()).chosen);
                holder.getItemView().setOnClickListener(view -> {
                    ChoiceAdapter<?> adapter = (ChoiceAdapter<?>) holder.getBindingAdapter();
                    // The position is read at tap time, not captured at bind, so it stays right if
                    // rows moved after binding.
                    adapter.chosen = holder.getBindingAdapterPosition();
                    // Rebinding every row clears the old highlight and sets the new one before the
                    // caller gets the index; tapping the chosen option again rebinds and reports
                    // it again.
                    adapter.notifyDataSetChanged();
                    onChoose.accept(adapter.chosen);
                });
            }
        });
    }

    /**
     * Shows the options in a horizontal list; onChoose gets the index of each option chosen.
     */
    public static <T> void show(RecyclerView list, List<T> items, Function<T, CharSequence> label, IntConsumer onChoose) {
        list.setLayoutManager(new LinearLayoutManager(list.getContext(), LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new ChoiceAdapter<>(items, label, onChoose));
    }
}
