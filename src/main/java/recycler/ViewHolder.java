/*
 * Row holder that caches child views by id in a SparseArray, so findViewById runs once per found
 * id and later getView calls return the kept view. The typed helpers build on getView.
 */
package recycler;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A row that finds its views by id once and keeps them.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public View getItemView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            // When nothing has that id, null is stored, which reads back as absent, so the lookup
            // runs again on the next call.
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked; asking for the wrong view type throws a ClassCastException where
        // the result is used.
        return (V) view;
    }

    public void setText(int id, CharSequence text) {
        this.<TextView>getView(id).setText(text);
    }

    public void setBackgroundRes(int id, int drawableId) {
        getView(id).setBackgroundResource(drawableId);
    }

    public void setImageUrl(int id, String url, float aspectRatio) {
        SimpleDraweeView view = getView(id);
        // The aspect ratio is set before the image URI.
        view.setAspectRatio(aspectRatio);
        view.setImageURI(url);
    }
}
