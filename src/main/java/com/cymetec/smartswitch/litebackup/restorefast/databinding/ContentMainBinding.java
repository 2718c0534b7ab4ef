/*
 * Connects the two cards in content_main to a MainActivity listener: create backup goes to
 * onCreateBackupClicked and restore backup to onRestoreBackupClicked. The constructor maps the
 * three tagged views, makes the two click callbacks once and marks everything dirty; the first
 * binding pass then attaches them. Clicks arrive in _internalCallbackOnClick, which reads whatever
 * listener is set at that moment. When the layout is included through app_bar_main, the parent
 * runs this binding's pass and its invalidateAll resets it. The listener still has to be set here,
 * because the parent accepts no variables.
 */
package com.cymetec.smartswitch.litebackup.restorefast.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cymetec.smartswitch.litebackup.restorefast.R;
import com.cymetec.smartswitch.litebackup.restorefast.views.activities.MainActivity;

/**
 * Binds content_main and sends clicks on its two cards to a MainActivity listener, using
 * callback ids 1 and 2.
 */
public class ContentMainBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final CardView createBackup;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final CardView restoreBackup;
    @Nullable
    private MainActivity mListener;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Bit 0x1 records a new listener and 0x2 a full invalidation. The initial -1 is replaced by
     * 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ContentMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, 1 the create backup card and 2 the restore backup card.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.createBackup = (CardView) bindings[1];
        this.createBackup.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.restoreBackup = (CardView) bindings[2];
        this.restoreBackup.setTag(null);
        setRootTag(root);
        // Both callbacks target this binding and carry ids 1 and 2, which _internalCallbackOnClick
        // maps back to the two cards.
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
            // Anything other than a MainActivity or null fails this cast.
            setListener((MainActivity) variable);
            return true;
        }
        return false;
    }

    public void setListener(@Nullable MainActivity listener) {
        this.mListener = listener;
        synchronized (this) {
            // The click listeners are already attached and look up mListener at click time, so the
            // pass this triggers changes no view. The bit only keeps hasPendingBindings true until
            // that pass runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public MainActivity getListener() {
        return mListener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags together under the lock keeps a change that lands
            // mid-pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches the listeners; for example, flags of 0x1 alone, as
        // after setListener, skip this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.createBackup.setOnClickListener(mCallback1);
            this.restoreBackup.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        MainActivity listener = mListener;
        // Clicks before setListener, or after it is given null, do nothing.
        if (listener == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                listener.onCreateBackupClicked();
                break;
            case 2:
                listener.onRestoreBackupClicked();
                break;
        }
    }

    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ContentMainBinding) DataBindingUtil.inflate(inflater, R.layout.content_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.content_main, null, false), bindingComponent);
    }

    @NonNull
    public static ContentMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check rejects any view that is not this layout's root before the constructor
        // would cast its children.
        if (!"layout/content_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentMainBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so every field change is refused.
        return false;
    }
}
