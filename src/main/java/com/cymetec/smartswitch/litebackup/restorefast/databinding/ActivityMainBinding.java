/*
 * Binds the activity_main layout: a DrawerLayout root holding a NavigationView, with the
 * app_bar_main and layout_navigation_drawer layouts included as child bindings. The constructor
 * maps the view tree into a four-slot array, keeps the two child bindings and registers them as
 * contained, then invalidates everything. Invalidation, pending-binding checks, lifecycle owner
 * changes and executeBindings all cascade to both children, so the three bindings stay in step.
 * Dirty state lives in mDirtyFlags under the object's lock; a MainActivity listener can be set,
 * but nothing in executeBindings reads it.
 */
package com.cymetec.smartswitch.litebackup.restorefast.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cymetec.smartswitch.litebackup.restorefast.R;
import com.cymetec.smartswitch.litebackup.restorefast.views.activities.MainActivity;

public class ActivityMainBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final AppBarMainBinding appBarMain;
    @NonNull
    public final DrawerLayout drawerLayout;
    private long mDirtyFlags;
    @Nullable
    private MainActivity mListener;
    @Nullable
    public final LayoutNavigationDrawerBinding layoutNavigationDrawer;
    @NonNull
    public final NavigationView navView;

    static {
        // Four slots: 0 is the DrawerLayout, 1 the NavigationView, 2 and 3 the included app bar
        // and navigation drawer bindings. Each setIncludes call names the parent slot (1 or 0),
        // the include's tag, the slot its binding lands in, and the layout inflated for it.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"layout_navigation_drawer"}, new int[]{3}, new int[]{R.layout.layout_navigation_drawer});
        sIncludes.setIncludes(0, new String[]{"app_bar_main"}, new int[]{2}, new int[]{R.layout.app_bar_main});
        // Null because every view this class exposes is reached through a binding tag or an
        // include, so none is looked up by id alone.
        sViewsWithIds = null;
    }

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of locally observed objects, matching the two child bindings that
        // onFieldChange dispatches as ids 0 and 1.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.appBarMain = (AppBarMainBinding) bindings[2];
        setContainedBinding(this.appBarMain);
        this.drawerLayout = (DrawerLayout) bindings[0];
        // Clears the binding tag the layout put on the view once it has been mapped to its field.
        this.drawerLayout.setTag(null);
        this.layoutNavigationDrawer = (LayoutNavigationDrawerBinding) bindings[3];
        setContainedBinding(this.layoutNavigationDrawer);
        this.navView = (NavigationView) bindings[1];
        this.navView.setTag(null);
        setRootTag(root);
        // Replaces the -1 set above with the real initial flag and schedules the first bind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 8 is the invalidate-all bit; bits 1 and 2 come from the child change handlers, and
            // executeBindings clears all of them.
            this.mDirtyFlags = 8;
        }
        this.appBarMain.invalidateAll();
        this.layoutNavigationDrawer.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock first; the child checks run outside it.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.appBarMain.hasPendingBindings()) {
            return true;
        } else if (this.layoutNavigationDrawer.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 == variableId) {
            // Variable id 1 is the listener; the cast throws ClassCastException if another type is
            // passed. Any other id returns false so the caller knows it was not handled.
            setListener((MainActivity) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setListener(@Nullable MainActivity listener) {
        // Stores only: no dirty bit is set and no rebind is requested.
        this.mListener = listener;
    }

    @Nullable
    public MainActivity getListener() {
        return this.mListener;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed to both children so the included layouts observe with the same owner as this
        // binding.
        this.appBarMain.setLifecycleOwner(lifecycleOwner);
        this.layoutNavigationDrawer.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field id 0 means the whole child object changed; any other field id is declined
                // with false.
                return onChangeLayoutNavigationDrawer((LayoutNavigationDrawerBinding) object, fieldId);
            case 1:
                return onChangeAppBarMain((AppBarMainBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutNavigationDrawer(LayoutNavigationDrawerBinding layoutNavigationDrawerBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 marks the navigation drawer include as changed; the app bar uses bit 2.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeAppBarMain(AppBarMainBinding appBarMainBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock so changes arriving during the bind are
            // kept for the next pass; this layout has no expressions of its own, so only the
            // children are executed.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.appBarMain);
        executeBindingsOn(this.layoutNavigationDrawer);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag check applies.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag matches this layout's root tag is accepted; any other view, or one
        // with no tag, throws a RuntimeException naming the tag found.
        if ("layout/activity_main_0".equals(view.getTag())) {
            return new ActivityMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
