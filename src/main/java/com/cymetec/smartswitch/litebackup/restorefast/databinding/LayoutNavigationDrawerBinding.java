/*
 * Binds the navigation drawer layout to a MainActivity so that taps on four text entries
 * (settings, feedback, more apps, privacy policy) reach that activity. The constructor finds the
 * views through mapBindings, creates one click callback per entry with ids 1 to 4, and calls
 * invalidateAll, which sets a dirty flag and schedules executeBindings to attach those callbacks.
 * A tap comes back through _internalCallbackOnClick, which reads the current listener and forwards
 * the tap by id. The mDirtyFlags bits are shared between the setters and executeBindings, and
 * every method reads or changes them under the instance lock.
 */
package com.cymetec.smartswitch.litebackup.restorefast.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.cymetec.smartswitch.litebackup.restorefast.R;
import com.cymetec.smartswitch.litebackup.restorefast.views.activities.MainActivity;

public class LayoutNavigationDrawerBinding extends ViewDataBinding implements
        OnClickListener.Listener {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the array that mapBindings fills; slots 0 to 4 are not
     * listed here because the root and the four clickable text views are located another way.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.iv_settings, 7);
        sViewsWithIds.put(R.id.iv_feedback, 8);
        sViewsWithIds.put(R.id.about_us, 9);
        sViewsWithIds.put(R.id.iv_more_apps, 10);
        sViewsWithIds.put(R.id.iv_privacy_policy, 11);
        sViewsWithIds.put(R.id.house_ad, 12);
    }
    // views
    @NonNull
    public final android.widget.TextView aboutUs;
    @NonNull
    public final View divider;
    @NonNull
    public final android.widget.TextView feedback;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView houseAd;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView icon;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivFeedback;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivMoreApps;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivPrivacyPolicy;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivSettings;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView moreApps;
    @NonNull
    public final android.widget.TextView privacyPolicy;
    @NonNull
    public final android.widget.TextView settings;
    // variables
    @Nullable
    private MainActivity mListener;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // StateFields
    private long mDirtyFlags = -1L;
    
    public LayoutNavigationDrawerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots cover indices 0 to 12: the root at 0, the four clickable text views at 1
        // to 4, and the eight views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.aboutUs = (android.widget.TextView) bindings[9];
        this.divider = (View) bindings[6];
        this.feedback = (android.widget.TextView) bindings[2];
        // Only the root and the four clickable text views have their tags reset to null after
        // mapping; these are the views this binding writes to.
        this.feedback.setTag(null);
        this.houseAd = (android.support.v7.widget.AppCompatImageView) bindings[12];
        this.icon = (android.support.v7.widget.AppCompatImageView) bindings[5];
        this.ivFeedback = (android.support.v7.widget.AppCompatImageView) bindings[8];
        this.ivMoreApps = (android.support.v7.widget.AppCompatImageView) bindings[10];
        this.ivPrivacyPolicy = (android.support.v7.widget.AppCompatImageView) bindings[11];
        this.ivSettings = (android.support.v7.widget.AppCompatImageView) bindings[7];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreApps = (android.widget.TextView) bindings[3];
        this.moreApps.setTag(null);
        this.privacyPolicy = (android.widget.TextView) bindings[4];
        this.privacyPolicy.setTag(null);
        this.settings = (android.widget.TextView) bindings[1];
        this.settings.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Sets the 0x2 flag so that the first executeBindings pass attaches the click callbacks.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending listener flag 0x1 is dropped; nothing is
                // lost because executeBindings only tests 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it is the listener flag or the full-rebind
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the listener variable. The cast throws ClassCastException when the object is not
        // a MainActivity, and any other id returns false without changing state.
        if (1 == variableId) {
            setListener((MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    public void setListener(@Nullable MainActivity listener) {
        this.mListener = listener;
        synchronized(this) {
            // executeBindings never tests flag 0x1. A new listener still takes effect because each
            // tap reads mListener at the moment it happens.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the variable id accepted by setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public MainActivity getListener() {
        return mListener;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step, so changes made while the bindings
            // run stay set for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so the callbacks are attached on the first pass after
        // construction and not again when the listener changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.feedback.setOnClickListener(mCallback2);
            this.moreApps.setOnClickListener(mCallback3);
            this.privacyPolicy.setOnClickListener(mCallback4);
            this.settings.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.cymetec.smartswitch.litebackup.restorefast.views.activities.MainActivity listener = mListener;
        // The listener is copied to a local first, so a concurrent setListener(null) cannot land
        // between the null check and the call. With no listener a tap does nothing, and an id
        // outside 1 to 4 matches no case.
        switch(sourceId) {
            case 1: {
                if (listener != null) {
                    listener.onSettingsClicked();
                }
                break;
            }
            case 4: {
                if (listener != null) {
                    listener.onPrivacyPolicyClicked();
                }
                break;
            }
            case 2: {
                if (listener != null) {
                    listener.onFeedbackClicked();
                }
                break;
            }
            case 3: {
                if (listener != null) {
                    listener.onMoreAppsClicked();
                }
                break;
            }
        }
    }

    /**
     * Uses the default DataBindingComponent; attachToRoot decides whether the inflated drawer is
     * added to root.
     */
    @NonNull
    public static LayoutNavigationDrawerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutNavigationDrawerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutNavigationDrawerBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.cymetec.smartswitch.litebackup.restorefast.R.layout.layout_navigation_drawer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutNavigationDrawerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then passes the view through bind and its tag
     * check.
     */
    @NonNull
    public static LayoutNavigationDrawerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.cymetec.smartswitch.litebackup.restorefast.R.layout.layout_navigation_drawer, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutNavigationDrawerBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutNavigationDrawerBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. A view from another layout, or one with a
        // null tag, fails here with a RuntimeException instead of having the wrong views mapped.
        if (!"layout/layout_navigation_drawer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutNavigationDrawerBinding(bindingComponent, view);
    }

    /**
     * Returns false for every field because this binding observes no fields; the super constructor
     * was given a count of zero.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
