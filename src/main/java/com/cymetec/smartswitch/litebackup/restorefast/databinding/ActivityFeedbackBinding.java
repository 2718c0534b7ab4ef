/*
 * Binds the feedback screen's view tree to typed fields and routes taps on the submit button to a
 * FeedbackActivity's onSubmitClicked. The constructor fills seven slots: the root and submit are
 * found by layout tag, and slots 2–6 by id through sViewsWithIds. It then creates one click
 * callback and schedules a full rebind that attaches it. The listener is read at tap time, so it
 * may be set before or after binding, and with none set, taps are ignored. Static inflate and bind
 * overloads create instances, and bind checks the root tag.
 */
package com.cymetec.smartswitch.litebackup.restorefast.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cymetec.smartswitch.litebackup.restorefast.R;

public class ActivityFeedbackBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @NonNull
    public final android.support.v7.widget.AppCompatCheckBox design;
    @NonNull
    public final android.support.design.widget.TextInputEditText feedback;
    @NonNull
    public final android.support.design.widget.TextInputLayout feedbackLayout;
    @NonNull
    public final android.support.v7.widget.AppCompatCheckBox functionality;
    // variables
    @Nullable
    private com.cymetec.smartswitch.litebackup.restorefast.views.activities.FeedbackActivity mListener;
    /**
     * Bit 0x1 marks a listener change and 0x2 a full invalidate. Only 0x2 causes work in
     * executeBindings, and all access is under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.AppCompatCheckBox performance;
    @NonNull
    public final android.support.v7.widget.AppCompatButton submit;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.design, 2);
        sViewsWithIds.put(R.id.functionality, 3);
        sViewsWithIds.put(R.id.performance, 4);
        sViewsWithIds.put(R.id.feedbackLayout, 5);
        sViewsWithIds.put(R.id.feedback, 6);
    }
    
    public ActivityFeedbackBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // The highest slot is 6, so seven entries are needed.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.design = (android.support.v7.widget.AppCompatCheckBox)bindings[2];
        this.feedback = (android.support.design.widget.TextInputEditText)bindings[6];
        this.feedbackLayout = (android.support.design.widget.TextInputLayout)bindings[5];
        this.functionality = (android.support.v7.widget.AppCompatCheckBox)bindings[3];
        (this.mboundView0 = (android.widget.RelativeLayout)bindings[0]).setTag(null);
        this.performance = (android.support.v7.widget.AppCompatCheckBox)bindings[4];
        this.submit = (android.support.v7.widget.AppCompatButton)bindings[1];
        // Submit and the root were found through their layout tags, which are cleared here after
        // the lookup.
        this.submit.setTag(null);
        this.setRootTag(root);
        // Built with id 1. Since this is the only callback, _internalCallbackOnClick does not
        // check the id.
        this.mCallback29 = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.invalidateAll();
    }
    
    /**
     * Overwrites any pending 0x1 with 2 and schedules executeBindings rather than running it now.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    /**
     * Returns false for any id but 1. A non-null value of another type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 1 is the id of the "listener" binding variable
        if (1 == variableId) {
            this.setListener((com.cymetec.smartswitch.litebackup.restorefast.views.activities.FeedbackActivity)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * Takes effect on the next tap, because the callback reads mListener at that moment, and no
     * reattachment is needed.
     */
    public void setListener(@Nullable final com.cymetec.smartswitch.litebackup.restorefast.views.activities.FeedbackActivity listener) {
        this.mListener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    @Nullable
    public com.cymetec.smartswitch.litebackup.restorefast.views.activities.FeedbackActivity getListener() {
        return this.mListener;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Runs after construction or invalidateAll, and attaches the one submit callback.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.submit.setOnClickListener(this.mCallback29);
        }
    }
    
    /**
     * Every id routes to onSubmitClicked. The listener is copied to a local before the null check,
     * and a null listener drops the tap.
     */
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        final com.cymetec.smartswitch.litebackup.restorefast.views.activities.FeedbackActivity listener = this.mListener;
        if (listener != null) {
            listener.onSubmitClicked();
        }
    }
    
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityFeedbackBinding)DataBindingUtil.inflate(inflater, R.layout.activity_feedback, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind so the root-tag check applies.
        return bind(inflater.inflate(R.layout.activity_feedback, null, false), bindingComponent);
    }
    
    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Any root tag other than this layout's, including null, throws RuntimeException naming
        // the tag.
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedbackBinding(bindingComponent, view);
    }
    
    /**
     * Always false because the constructor declared zero observable fields.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
