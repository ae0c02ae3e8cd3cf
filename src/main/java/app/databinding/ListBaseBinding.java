/*
 * Holds the views of a list screen (an empty-state image, a content frame and a RecyclerView) as
 * public final fields for callers, and keeps the list view model in a protected field that a
 * subclass sets and reads while binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.list.ListViewModel;

public abstract class ListBaseBinding extends ViewDataBinding {
    // UI components
    public final ImageView emptyImage;
    public final FrameLayout contentFrame;
    public final RecyclerView itemList;
    protected ListViewModel viewModel;

    protected ListBaseBinding(Object bindingComponent, View root,
                              int localFieldCount, ImageView emptyImage, FrameLayout contentFrame, RecyclerView itemList) {
        super(bindingComponent, root, localFieldCount);
        this.emptyImage = emptyImage;
        this.contentFrame = contentFrame;
        this.itemList = itemList;
    }
}
