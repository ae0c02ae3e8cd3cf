/*
 * Holds the views of the navigation screen (a menu button image, the content and drawer frames,
 * and a Material NavigationView) as public final fields, plus a protected NavigationHandler that a
 * subclass stores; the constructor passes the root and the local field count on to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.navigation.NavigationView;

import app.navigation.NavigationHandler;

public abstract class NavigationBaseBinding extends ViewDataBinding {
    // UI components
    public final ImageView menuButton;
    public final FrameLayout contentFrame;
    public final FrameLayout drawerFrame;
    public final NavigationView navigationView;
    protected NavigationHandler handler;

    protected NavigationBaseBinding(Object bindingComponent, View root,
                                    int localFieldCount, ImageView menuButton, FrameLayout contentFrame, FrameLayout drawerFrame, NavigationView navigationView) {
        super(bindingComponent, root, localFieldCount);
        this.menuButton = menuButton;
        this.contentFrame = contentFrame;
        this.drawerFrame = drawerFrame;
        this.navigationView = navigationView;
    }
}
