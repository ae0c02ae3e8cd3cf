package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import org.videolan.libvlc.util.VLCVideoLayout;

import app.player.PlayerViewModel;
import app.resources.ResourceIds;

/**
 * Player binding with no observed fields; it only maps views from the layout.
 */
public class PlayerBinding extends PlayerBaseBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 14 come from this map; slot 0 is the bottom bar, passed as bottomBar.
        sViewsWithIds.put(ResourceIds.videoLayout, 1);
        sViewsWithIds.put(ResourceIds.loadingProgress, 2);
        sViewsWithIds.put(ResourceIds.overlayLayout, 3);
        sViewsWithIds.put(ResourceIds.titleText, 4);
        sViewsWithIds.put(ResourceIds.controlsLayout, 5);
        sViewsWithIds.put(ResourceIds.durationText, 6);
        sViewsWithIds.put(ResourceIds.seekBar, 7);
        sViewsWithIds.put(ResourceIds.positionText, 8);
        sViewsWithIds.put(ResourceIds.audioButton, 9);
        sViewsWithIds.put(ResourceIds.playButton, 10);
        sViewsWithIds.put(ResourceIds.backwardButton, 11);
        sViewsWithIds.put(ResourceIds.nextButton, 12);
        sViewsWithIds.put(ResourceIds.subtitleButton, 13);
        sViewsWithIds.put(ResourceIds.prevButton, 14);
    }

    // dirty flag
    private long mDirtyFlags = -1;

    public PlayerBinding(DataBindingComponent bindingComponent, View root) {
        // 15 slots cover the root at 0 and the fourteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private PlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[14]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[3]
                , (TextView) bindings[8]
                , (Button) bindings[12]
                , (Button) bindings[11]
                , (Button) bindings[10]
                , (TextView) bindings[6]
                , (Button) bindings[9]
                , (ProgressBar) bindings[2]
                , (TextView) bindings[4]
                , (RelativeLayout) bindings[0]
                , (SeekBar) bindings[7]
                , (Button) bindings[13]
                , (VLCVideoLayout) bindings[1]);
        // Only the root bar had a binding tag, so only its tag is cleared.
        this.bottomBar.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        if (1 == variableId) {
            setViewModel((PlayerViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a pending pass; executeBindings clears it without touching any view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(PlayerViewModel variable) {

        // Stores the view model without marking dirty or notifying, since nothing in the layout
        // reads it.
        this.viewModel = variable;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
