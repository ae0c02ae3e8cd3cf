/*
 * Connects the live TV layout to its view model. Views are resolved from the inflated root into
 * fixed array slots, four buttons are wired to view model actions, and the category panel is shown
 * or hidden from the view model's loading flag. setViewModel, invalidateAll and changes to the
 * observed ObservableBoolean each set a bit in dirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the lock and applies only the updates they select.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.britetro.nexatv.ui.live.LiveViewModel;

import org.videolan.libvlc.util.VLCVideoLayout;

import callback.ClickHandler;
import com.britetro.nexatv.R;

public class LiveTvBindingImpl extends LiveTvBinding implements ClickHandler.ClickListener {

    /**
     * Maps layout ids to bindings slots for views found by id; slots 0 to 5 are absent because
     * those views are located through their binding tags instead.
     */
    private static final SparseIntArray viewIdMap;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener4;
    /**
     * Bit 1 marks a loading-flag change, bit 2 a new view model and bit 4 a full refresh; outside
     * the constructor it is only read or written inside synchronized (this).
     */
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    public LiveTvBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, viewIdMap));
    }

    private LiveTvBindingImpl(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The count of 1 covers the single observable, the loading flag, which executeBindings
        // registers as local field 0.
        super(bindingComponent, root, 1
                , (Button) bindings[4]
                , (Button) bindings[2]
                , (Button) bindings[1]
                , (ConstraintLayout) bindings[12]
                , (TextView) bindings[17]
                , (TextView) bindings[16]
                , (TextView) bindings[14]
                , (TextView) bindings[18]
                , (SearchView) bindings[9]
                , (TextView) bindings[23]
                , (TextView) bindings[21]
                , (TextView) bindings[22]
                , (TextView) bindings[20]
                , (TextView) bindings[25]
                , (ImageView) bindings[13]
                , (ConstraintLayout) bindings[8]
                , (PlayerView) bindings[6]
                , (ConstraintLayout) bindings[5]
                , (ListView) bindings[11]
                , (ListView) bindings[10]
                , (TextClock) bindings[19]
                , (ConstraintLayout) bindings[24]
                , (Button) bindings[3]
                , (VLCVideoLayout) bindings[7]
                , (View) bindings[15]
        );
        // Every bit starts set, but invalidateAll at the end overwrites this with 4, so the first
        // rebind takes the full-refresh path.
        this.dirtyFlags = -1L;
        this.centerButton.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.categoryLayout.setTag(null);
        this.favoriteButton.setTag(null);
        setRootTag(root);
        // Listener fields and ids are not in the same order: listener1 carries id 1, listener2 id
        // 3, listener3 id 4 and listener4 id 2, each matching one case of handleClick.
        this.clickListener1 = new ClickHandler(this, 1);
        this.clickListener2 = new ClickHandler(this, 3);
        this.clickListener3 = new ClickHandler(this, 4);
        this.clickListener4 = new ClickHandler(this, 2);
        invalidateAll();
    }

    /**
     * An ObservableBoolean reports a value change with field id 0; any other id returns false, and
     * the base class then requests no rebind.
     */
    private boolean onChangeStatus(ObservableBoolean status, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeStatus((ObservableBoolean) observable, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 1 is accepted; a non-null value of another type fails the cast with
        // ClassCastException.
        if (1 != variableId) {
            return false;
        }
        setViewModel((LiveViewModel) value);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: bit 4 alone lies inside both masks that executeBindings
            // tests, so any pending bits would add nothing.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    public void setViewModel(LiveViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override // callback.ClickHandler.ClickListener
    public final void handleClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
                LiveViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.onResizeClick();
                    return;
                }
                return;
            case 2:
                LiveViewModel viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    viewModel3.onSearchClick();
                    return;
                }
                return;
            case 3:
                LiveViewModel viewModel4 = this.viewModel;
                if (viewModel4 != null) {
                    viewModel4.onTracksClick();
                    return;
                }
                return;
            case 4:
                LiveViewModel viewModel5 = this.viewModel;
                if (viewModel5 != null) {
                    viewModel5.resetCacheAndRefresh();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        int categoryLayoutVisibility;
        long dirtyFlags;
        ObservableBoolean status;
        // Taking and zeroing the flags under the lock means a change that arrives mid-pass sets
        // new bits for another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LiveViewModel viewModel = this.viewModel;
        long dirtyFlags2 = dirtyFlags & 7;
        if (dirtyFlags2 != 0) {
            if (viewModel != null) {
                status = viewModel.getLoadingState();
            } else {
                status = null;
            }
            // Registering as local field 0 routes later set calls on this flag to onFieldChange,
            // which marks bit 1.
            updateRegistration(0, status);
            boolean statusAndroidXDatabindingObservableFieldsBooleanValue = false;
            if (status != null) {
                statusAndroidXDatabindingObservableFieldsBooleanValue = status.get();
            }
            if (dirtyFlags2 != 0) {
                if (statusAndroidXDatabindingObservableFieldsBooleanValue) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // A true flag shows the category panel (0 is VISIBLE); false hides it (8 is GONE).
            categoryLayoutVisibility = statusAndroidXDatabindingObservableFieldsBooleanValue ? 0 : 8;
        } else {
            categoryLayoutVisibility = 0;
        }
        // Listeners are attached only on a full refresh, because the listener objects never change
        // after construction.
        if ((dirtyFlags & 4) != 0) {
            this.leftButton.setOnClickListener(this.clickListener4);
            this.centerButton.setOnClickListener(this.clickListener3);
            this.rightButton.setOnClickListener(this.clickListener1);
            this.favoriteButton.setOnClickListener(this.clickListener2);
        }
        if ((dirtyFlags & 7) != 0) {
            this.categoryLayout.setVisibility(categoryLayoutVisibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        // Slots 6 to 25 hold views found by id; each index must match the cast at the same slot in
        // the private constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.playerView, 6);
        viewIdMap.put(R.id.vlcLayout, 7);
        viewIdMap.put(R.id.channelListLayout, 8);
        viewIdMap.put(R.id.searchView, 9);
        viewIdMap.put(R.id.channelList, 10);
        viewIdMap.put(R.id.categoryList, 11);
        viewIdMap.put(R.id.controlsLayout, 12);
        viewIdMap.put(R.id.logoImage, 13);
        viewIdMap.put(R.id.timeText, 14);
        viewIdMap.put(R.id.overlayView, 15);
        viewIdMap.put(R.id.subtitleText, 16);
        viewIdMap.put(R.id.titleText, 17);
        viewIdMap.put(R.id.durationText, 18);
        viewIdMap.put(R.id.clockView, 19);
        viewIdMap.put(R.id.epgText, 20);
        viewIdMap.put(R.id.channelNumberText, 21);
        viewIdMap.put(R.id.programText, 22);
        viewIdMap.put(R.id.channelNameText, 23);
        viewIdMap.put(R.id.infoLayout, 24);
        viewIdMap.put(R.id.statusText, 25);
    }
}
