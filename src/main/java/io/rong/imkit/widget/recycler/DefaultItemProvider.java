/*
 * Fallback item provider that accepts any data, shows a TextView with a fixed default message and
 * binds nothing per item.
 */
package io.rong.imkit.widget.recycler;

import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.resources.UploadCallback;

import java.util.List;

public class DefaultItemProvider implements ItemProvider {
    @Override
    public boolean isForType(Object o) {
        // Accepting every object lets it serve as the catch-all when no other provider matches.
        return true;
    }

    @Override
    public ItemViewHolder createViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setText(UploadCallback.rc_default_message);
        return new ItemViewHolder(parent.getContext(), textView);
    }

    @Override
    public void convert(
            ItemViewHolder holder, Object data, int pos, List items, ItemEventListener clickLis) {}
}
