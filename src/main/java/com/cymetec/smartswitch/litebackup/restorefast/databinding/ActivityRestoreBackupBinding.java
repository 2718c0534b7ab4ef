/*
 * Binds the activity_restore_backup layout to a RestoreBackupActivity listener, exposing its views
 * as fields and routing clicks on ten of them to listener methods. The constructor maps the view
 * tree into 44 slots, creates ten click wrappers each holding a source id, and invalidates; the
 * first executeBindings then attaches the wrappers to their views. A click returns through
 * _internalCallbackOnClick, which switches on the source id and reads mListener at that moment, so
 * replacing the listener needs no reattachment. mDirtyFlags, guarded by the object's lock, uses
 * bit 1 for a listener change and bit 2 for full invalidation.
 */
package com.cymetec.smartswitch.litebackup.restorefast.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.cymetec.smartswitch.litebackup.restorefast.R;
import com.cymetec.smartswitch.litebackup.restorefast.views.activities.RestoreBackupActivity;

public class ActivityRestoreBackupBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @NonNull
    public final AdView adView;
    @NonNull
    public final AppCompatButton cancel;
    @NonNull
    public final CardView cardContacts;
    @NonNull
    public final CardView cardDictionary;
    @NonNull
    public final CardView cardDirect;
    @NonNull
    public final CardView cardLogs;
    @NonNull
    public final CardView cardRestored;
    @NonNull
    public final CardView cardSms;
    @NonNull
    public final CardView cardStorage;
    /**
     * Each mCallbackN wraps source id N minus 4; for example mCallback10 carries id 6, which
     * dispatches to onLogsClicked.
     */
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback14;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback9;
    /**
     * Bit 1 means the listener was replaced and bit 2 means everything was invalidated. The
     * constructor's -1 lasts only until its invalidateAll sets the value to 2.
     */
    private long mDirtyFlags;
    /**
     * Read on each click, not at bind time; while it is null every click is ignored.
     */
    @Nullable
    private RestoreBackupActivity mListener;
    @NonNull
    public final AppCompatButton done;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivContacts;
    @NonNull
    public final AppCompatImageView ivContactsChecked;
    @NonNull
    public final AppCompatImageView ivDictionary;
    @NonNull
    public final AppCompatImageView ivDictionaryChecked;
    @NonNull
    public final AppCompatImageView ivDirectNewPhone;
    @NonNull
    public final AppCompatImageView ivDirectOldPhone;
    @NonNull
    public final AppCompatImageView ivDirectSource;
    @NonNull
    public final AppCompatImageView ivLogs;
    @NonNull
    public final AppCompatImageView ivLogsChecked;
    @NonNull
    public final AppCompatImageView ivSms;
    @NonNull
    public final AppCompatImageView ivSmsChecked;
    @NonNull
    public final AppCompatImageView ivStorageNewPhone;
    @NonNull
    public final AppCompatImageView ivStorageOldPhone;
    @NonNull
    public final AppCompatImageView ivStorageSource;
    @NonNull
    public final AppCompatImageView ivSuccess;
    /**
     * Root view at slot 0; held privately and used only to clear its binding tag.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final AppCompatTextView message;
    @NonNull
    public final FrameLayout nativeContainerRestored;
    @NonNull
    public final FrameLayout nativeContainerShare;
    @NonNull
    public final AppCompatTextView noContactsFound;
    @NonNull
    public final AppCompatTextView noDictionaryFound;
    @NonNull
    public final AppCompatTextView noLogsFound;
    @NonNull
    public final AppCompatTextView noSmsFound;
    @NonNull
    public final AppCompatButton restoreBackup;
    @NonNull
    public final ConstraintLayout restoreBackupScreen;
    @NonNull
    public final ConstraintLayout restoredScreen;
    @NonNull
    public final ConstraintLayout shareScreen;
    @NonNull
    public final View sideBar;
    @NonNull
    public final AppCompatTextView tvContacts;
    @NonNull
    public final AppCompatTextView tvDictionary;
    @NonNull
    public final AppCompatTextView tvLogs;
    @NonNull
    public final AppCompatTextView tvSms;
    @NonNull
    public final AppCompatTextView tvSuccess;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings works from the id table alone.
        sIncludes = null;
        // Views looked up by id get slots 11 to 43; slots 0 to 10 are the root and the ten
        // clickable views, which the layout marks with binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.side_bar, 11);
        sViewsWithIds.put(R.id.message, 12);
        sViewsWithIds.put(R.id.share_screen, 13);
        sViewsWithIds.put(R.id.iv_storage_old_phone, 14);
        sViewsWithIds.put(R.id.iv_storage_source, 15);
        sViewsWithIds.put(R.id.iv_storage_new_phone, 16);
        sViewsWithIds.put(R.id.iv_direct_old_phone, 17);
        sViewsWithIds.put(R.id.iv_direct_source, 18);
        sViewsWithIds.put(R.id.iv_direct_new_phone, 19);
        sViewsWithIds.put(R.id.native_container_share, 20);
        sViewsWithIds.put(R.id.restore_backup_screen, 21);
        sViewsWithIds.put(R.id.adView, 22);
        sViewsWithIds.put(R.id.iv_sms, 23);
        sViewsWithIds.put(R.id.tv_sms, 24);
        sViewsWithIds.put(R.id.no_sms_found, 25);
        sViewsWithIds.put(R.id.iv_sms_checked, 26);
        sViewsWithIds.put(R.id.iv_contacts, 27);
        sViewsWithIds.put(R.id.tv_contacts, 28);
        sViewsWithIds.put(R.id.no_contacts_found, 29);
        sViewsWithIds.put(R.id.iv_contacts_checked, 30);
        sViewsWithIds.put(R.id.iv_logs, 31);
        sViewsWithIds.put(R.id.tv_logs, 32);
        sViewsWithIds.put(R.id.no_logs_found, 33);
        sViewsWithIds.put(R.id.iv_logs_checked, 34);
        sViewsWithIds.put(R.id.iv_dictionary, 35);
        sViewsWithIds.put(R.id.tv_dictionary, 36);
        sViewsWithIds.put(R.id.no_dictionary_found, 37);
        sViewsWithIds.put(R.id.iv_dictionary_checked, 38);
        sViewsWithIds.put(R.id.restored_screen, 39);
        sViewsWithIds.put(R.id.card_restored, 40);
        sViewsWithIds.put(R.id.iv_success, 41);
        sViewsWithIds.put(R.id.tv_success, 42);
        sViewsWithIds.put(R.id.native_container_restored, 43);
    }

    public ActivityRestoreBackupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 44 slots cover indexes 0 to 43; each assignment below casts a slot to its field's type,
        // so a view moved to another slot in the layout must be matched here or the cast fails.
        Object[] bindings = mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds);
        // Views found by id keep their tags; only the tagged slots 0 to 10 get setTag(null).
        this.adView = (AdView) bindings[22];
        this.cancel = (AppCompatButton) bindings[9];
        this.cancel.setTag(null);
        this.cardContacts = (CardView) bindings[5];
        this.cardContacts.setTag(null);
        this.cardDictionary = (CardView) bindings[7];
        this.cardDictionary.setTag(null);
        this.cardDirect = (CardView) bindings[3];
        this.cardDirect.setTag(null);
        this.cardLogs = (CardView) bindings[6];
        this.cardLogs.setTag(null);
        this.cardRestored = (CardView) bindings[40];
        this.cardSms = (CardView) bindings[4];
        this.cardSms.setTag(null);
        this.cardStorage = (CardView) bindings[2];
        this.cardStorage.setTag(null);
        this.done = (AppCompatButton) bindings[8];
        this.done.setTag(null);
        this.ivBack = (AppCompatImageView) bindings[1];
        this.ivBack.setTag(null);
        this.ivContacts = (AppCompatImageView) bindings[27];
        this.ivContactsChecked = (AppCompatImageView) bindings[30];
        this.ivDictionary = (AppCompatImageView) bindings[35];
        this.ivDictionaryChecked = (AppCompatImageView) bindings[38];
        this.ivDirectNewPhone = (AppCompatImageView) bindings[19];
        this.ivDirectOldPhone = (AppCompatImageView) bindings[17];
        this.ivDirectSource = (AppCompatImageView) bindings[18];
        this.ivLogs = (AppCompatImageView) bindings[31];
        this.ivLogsChecked = (AppCompatImageView) bindings[34];
        this.ivSms = (AppCompatImageView) bindings[23];
        this.ivSmsChecked = (AppCompatImageView) bindings[26];
        this.ivStorageNewPhone = (AppCompatImageView) bindings[16];
        this.ivStorageOldPhone = (AppCompatImageView) bindings[14];
        this.ivStorageSource = (AppCompatImageView) bindings[15];
        this.ivSuccess = (AppCompatImageView) bindings[41];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message = (AppCompatTextView) bindings[12];
        this.nativeContainerRestored = (FrameLayout) bindings[43];
        this.nativeContainerShare = (FrameLayout) bindings[20];
        this.noContactsFound = (AppCompatTextView) bindings[29];
        this.noDictionaryFound = (AppCompatTextView) bindings[37];
        this.noLogsFound = (AppCompatTextView) bindings[33];
        this.noSmsFound = (AppCompatTextView) bindings[25];
        this.restoreBackup = (AppCompatButton) bindings[10];
        this.restoreBackup.setTag(null);
        this.restoreBackupScreen = (ConstraintLayout) bindings[21];
        this.restoredScreen = (ConstraintLayout) bindings[39];
        this.shareScreen = (ConstraintLayout) bindings[13];
        this.sideBar = (View) bindings[11];
        this.tvContacts = (AppCompatTextView) bindings[28];
        this.tvDictionary = (AppCompatTextView) bindings[36];
        this.tvLogs = (AppCompatTextView) bindings[32];
        this.tvSms = (AppCompatTextView) bindings[24];
        this.tvSuccess = (AppCompatTextView) bindings[42];
        setRootTag(root);
        // The wrappers are built after mapping and before invalidateAll, so they exist when the
        // first executeBindings attaches them; the second argument is the source id switched on in
        // _internalCallbackOnClick.
        this.mCallback9 = new OnClickListener(this, 5);
        this.mCallback13 = new OnClickListener(this, 9);
        this.mCallback8 = new OnClickListener(this, 4);
        this.mCallback14 = new OnClickListener(this, 10);
        this.mCallback7 = new OnClickListener(this, 3);
        this.mCallback11 = new OnClickListener(this, 7);
        this.mCallback6 = new OnClickListener(this, 2);
        this.mCallback12 = new OnClickListener(this, 8);
        this.mCallback5 = new OnClickListener(this, 1);
        this.mCallback10 = new OnClickListener(this, 6);
        // Overwrites the -1 flags with bit 2, so the first bind attaches every click listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; a pending bit 1 is dropped, and executeBindings has no work
            // keyed to bit 1 alone.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags count; there are no child bindings to ask.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 == variableId) {
            // Id 1 is the listener; a value of another type throws ClassCastException from the
            // cast.
            setListener((RestoreBackupActivity) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setListener(@Nullable RestoreBackupActivity listener) {
        // The field is written before the lock is taken; the rebind this triggers sees only bit 1
        // and reattaches nothing, since the wrappers read the field when clicked.
        this.mListener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of property id 1, the same id setVariable accepts for the listener.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public RestoreBackupActivity getListener() {
        return this.mListener;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here (the constructor passed 0), so every change report is declined.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock; flags set while the bind runs survive to the next
            // pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Listeners are attached only on full invalidation. Example: after construction the flags
        // are 2, so all ten are set; a later setListener makes them 1, 1 & 2 is 0, and the
        // existing wrappers stay, which still works because they look up mListener at click time.
        if ((2 & dirtyFlags) != 0) {
            // Pairings by source id: cancel 9, cardContacts 5, cardDictionary 7, cardDirect 3,
            // cardLogs 6, cardSms 4, cardStorage 2, done 8, ivBack 1, restoreBackup 10; each id
            // selects the matching case in _internalCallbackOnClick.
            this.cancel.setOnClickListener(this.mCallback13);
            this.cardContacts.setOnClickListener(this.mCallback9);
            this.cardDictionary.setOnClickListener(this.mCallback11);
            this.cardDirect.setOnClickListener(this.mCallback7);
            this.cardLogs.setOnClickListener(this.mCallback10);
            this.cardSms.setOnClickListener(this.mCallback8);
            this.cardStorage.setOnClickListener(this.mCallback6);
            this.done.setOnClickListener(this.mCallback12);
            this.ivBack.setOnClickListener(this.mCallback5);
            this.restoreBackup.setOnClickListener(this.mCallback14);
        }
    }

    /**
     * Entry point for the wrappers built in the constructor: each passes its source id and the
     * clicked view, which is unused here. Example: tapping cardSms runs the wrapper built with id
     * 4, landing in case 4 and calling onSmsClicked.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // The listener is read into a local once, so a concurrent setListener cannot
                // change it between the null check and the call; a null listener turns the click
                // into a no-op.
                RestoreBackupActivity listener = this.mListener;
                if (listener != null) {
                    listener.onBackPressed();
                }
                return;
            }
            case 2: {
                RestoreBackupActivity listener = this.mListener;
                if (listener != null) {
                    listener.onStorageClicked();
                }
                return;
            }
            case 3: {
                RestoreBackupActivity listener = this.mListener;
                if (listener != null) {
                    listener.onDirectShareClicked();
                }
                return;
            }
            case 4: {
                RestoreBackupActivity listener = this.mListener;
                if (listener != null) {
                    listener.onSmsClicked();
                }
                return;
            }
            case 5: {
                RestoreBackupActivity listener = this.mListener;
                if (listener != null) {
                    listener.onContactsClicked();
                }
                return;
            }
            case 6: {
                RestoreBackupActivity listener = this.mListener;
                if (listener != null) {
                    listener.onLogsClicked();
                }
                return;
            }
            case 7: {
                RestoreBackupActivity listener = this.mListener;
                if (listener != null) {
                    listener.onDictionaryClicked();
                }
                return;
            }
            case 8: {
                RestoreBackupActivity listener = this.mListener;
                if (listener != null) {
                    listener.onDoneClicked();
                }
                return;
            }
            case 9: {
                RestoreBackupActivity listener = this.mListener;
                if (listener != null) {
                    listener.onCancelClicked();
                }
                return;
            }
            case 10: {
                RestoreBackupActivity listener = this.mListener;
                if (listener != null) {
                    listener.onRestoreBackupClicked();
                }
                return;
            }
            // Ids outside 1 to 10 are ignored.
            default:
                return;
        }
    }

    /**
     * Convenience overloads fill in the default DataBindingComponent; this one and the next go
     * through DataBindingUtil, which can attach the result to the given parent.
     */
    @NonNull
    public static ActivityRestoreBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRestoreBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRestoreBackupBinding) DataBindingUtil.inflate(inflater, R.layout.activity_restore_backup, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRestoreBackupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRestoreBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag check applies.
        return bind(inflater.inflate(R.layout.activity_restore_backup, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRestoreBackupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRestoreBackupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only the root view of this layout, identified by its layout tag; any other view,
        // or one with no tag, throws a RuntimeException naming the tag found.
        if ("layout/activity_restore_backup_0".equals(view.getTag())) {
            return new ActivityRestoreBackupBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
