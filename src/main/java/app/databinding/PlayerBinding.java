/*
 * Connects the player layout to its fields: mapBindings collects fifteen views, fourteen of them
 * by id through sViewsWithIds and one at slot 0, which becomes the bottom bar, and the constructor
 * casts each slot into the base class. No expression is bound, no observable is registered and the
 * view model is only stored, so executeBindings just clears the dirty flags. Callers drive the
 * views through the public fields.
 */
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
import com.britetro.nexatv.R;

public class PlayerBinding extends PlayerBaseBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoLayout, 1);
        sViewsWithIds.put(R.id.loadingProgress, 2);
        sViewsWithIds.put(R.id.overlayLayout, 3);
        sViewsWithIds.put(R.id.titleText, 4);
        sViewsWithIds.put(R.id.controlsLayout, 5);
        sViewsWithIds.put(R.id.durationText, 6);
        sViewsWithIds.put(R.id.seekBar, 7);
        sViewsWithIds.put(R.id.positionText, 8);
        sViewsWithIds.put(R.id.audioButton, 9);
        sViewsWithIds.put(R.id.playButton, 10);
        sViewsWithIds.put(R.id.backwardButton, 11);
        sViewsWithIds.put(R.id.nextButton, 12);
        sViewsWithIds.put(R.id.subtitleButton, 13);
        sViewsWithIds.put(R.id.prevButton, 14);
    }

    // dirty flag
    private long mDirtyFlags = -1;

    public PlayerBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: slot 0 for the bottom bar plus the fourteen id-mapped views numbered 1 to
        // 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private PlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not the slot numbers; for
        // example slot 14 comes first because prevButton is the first view parameter.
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
        // Slot 0 is not in sViewsWithIds, so it was found by its tag rather than by id, and that
        // tag is cleared here.
        this.bottomBar.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is ever registered, so there is no field change to
        // handle.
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
            // 0x2 is the lone flag; it only keeps hasPendingBindings true until the next pass.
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

        // Stores the view model without setting a flag or requesting a rebind, since no view here
        // reads it.
        this.viewModel = variable;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only zeroes the flags.
            mDirtyFlags = 0;
        }
    }

}
