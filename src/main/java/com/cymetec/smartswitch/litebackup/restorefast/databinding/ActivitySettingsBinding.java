/*
 * Connects the activity_settings layout's back image and app permissions item to a
 * SettingsActivity listener. The constructor finds the three tagged views, creates both click
 * callbacks once and marks everything dirty. executeBindings then attaches the callbacks. Each
 * click comes back through _internalCallbackOnClick, which reads whatever listener is set at that
 * moment. mDirtyFlags, guarded by the binding's own lock, records what changed between passes: bit
 * 0x1 for a new listener and 0x2 for a full invalidation.
 */
package com.cymetec.smartswitch.litebackup.restorefast.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cymetec.smartswitch.litebackup.restorefast.R;
import com.cymetec.smartswitch.litebackup.restorefast.views.activities.SettingsActivity;

/**
 * Binds activity_settings: callback 1 takes the back image to listener.onBackPressed() and
 * callback 2 the app permissions item to listener.onAppPermissionsClicked().
 */
public class ActivitySettingsBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final AppCompatTextView appPermissions;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private SettingsActivity mListener;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2 before the
     * first binding pass.
     */
    private long mDirtyFlags = -1L;

    public ActivitySettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots hold the tagged views: 0 is the root, 1 the back image and 2 the app
        // permissions item. No includes or id-only views are needed.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.appPermissions = (AppCompatTextView) bindings[2];
        this.appPermissions.setTag(null);
        this.ivBack = (AppCompatImageView) bindings[1];
        this.ivBack.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The callbacks are made once and never replaced. They read mListener only when clicked,
        // so swapping the listener needs no rebinding.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 1 is the id of the "listener" binding variable
        if (1 == variableId) {
            // A variable of any other type fails this cast with a ClassCastException.
            setListener((SettingsActivity) variable);
            return true;
        }
        return false;
    }

    public void setListener(@Nullable SettingsActivity listener) {
        this.mListener = listener;
        synchronized (this) {
            // Only 0x1 is set here, and executeBindings acts only on 0x2, so a listener change
            // triggers a pass that attaches nothing. The existing callbacks already pick up the
            // new listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public SettingsActivity getListener() {
        return mListener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a change made while bindings run sets its
            // bit again and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Click listeners are attached only on a full invalidation, that is, at construction or
        // after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivBack.setOnClickListener(mCallback1);
            this.appPermissions.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        SettingsActivity listener = mListener;
        // With no listener set, or after setListener(null), clicks are silently dropped.
        if (listener == null) {
            return;
        }
        // sourceId is the number each OnClickListener was created with; any id other than 1 or 2
        // does nothing.
        switch (sourceId) {
            case 1:
                listener.onBackPressed();
                break;
            case 2:
                listener.onAppPermissionsClicked();
                break;
        }
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySettingsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_settings, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_settings, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other view makes binding
        // fail at once.
        if (!"layout/activity_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingsBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0), so no field change is
        // ever handled.
        return false;
    }
}
