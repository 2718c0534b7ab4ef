/*
 * Binds the create-backup screen's view tree to typed fields and routes taps on twelve views to a
 * CreateBackupActivity listener. The constructor has mapBindings fill a 52-slot array, where slots
 * 0–12 are views found by their layout tag and slots 13–51 are found by id through sViewsWithIds.
 * It then builds one click callback per tappable view, each carrying a number, and schedules a
 * full rebind whose executeBindings attaches them. On a tap, _internalCallbackOnClick switches on
 * that number and calls the matching listener method, reading mListener at that moment, so the
 * listener may be set before or after binding. Static inflate and bind overloads create instances,
 * and bind rejects a root whose tag does not name this layout.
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

/**
 * Implementing the callback Listener interface lets each click callback object call back into
 * _internalCallbackOnClick with the number it was built with.
 */
public class ActivityCreateBackupBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Null tells mapBindings there are no included layouts to bind separately.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array. Only views without a layout tag
     * need an entry here, which is why slots 0–12 never appear.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each callback is final and created once in the constructor. The number in the field name is
     * not the id the callback carries (mCallback27 carries 11), so trace a view's handler through
     * the constructor, not through the name.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    /**
     * Each public view field is assigned once in the constructor from its slot in the bindings
     * array and never reassigned. Views in slots 13 and above get no listener or other binding
     * work from this class.
     */
    @NonNull
    public final android.widget.LinearLayout actionLayout;
    @NonNull
    public final com.google.android.gms.ads.AdView adView;
    @NonNull
    public final android.support.v7.widget.AppCompatButton cancel;
    @NonNull
    public final android.support.v7.widget.CardView cardBackupCreated;
    @NonNull
    public final android.support.v7.widget.CardView cardBluetooth;
    @NonNull
    public final android.support.v7.widget.CardView cardContacts;
    @NonNull
    public final android.support.v7.widget.CardView cardDictionary;
    @NonNull
    public final android.support.v7.widget.CardView cardDirect;
    @NonNull
    public final android.support.v7.widget.CardView cardLogs;
    @NonNull
    public final android.support.v7.widget.CardView cardOriginalDeleted;
    @NonNull
    public final android.support.v7.widget.CardView cardRemoveOriginal;
    @NonNull
    public final android.support.v7.widget.CardView cardSms;
    @NonNull
    public final android.support.v7.widget.AppCompatButton createBackup;
    @NonNull
    public final android.support.constraint.ConstraintLayout createBackupScreen;
    @NonNull
    public final android.support.v7.widget.AppCompatButton done;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivBack;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivBluetoothNewPhone;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivBluetoothOldPhone;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivBluetoothSource;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivContacts;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivContactsChecked;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivDictionary;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivDictionaryChecked;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivDirectNewPhone;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivDirectOldPhone;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivDirectSource;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivLogs;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivLogsChecked;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivOriginalDeletedSuccess;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivSms;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivSmsChecked;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivSuccess;
    // variables
    @Nullable
    private com.cymetec.smartswitch.litebackup.restorefast.views.activities.CreateBackupActivity mListener;
    /**
     * Bit 0x1 marks a listener change and bit 0x2 marks a full invalidate. The starting value of
     * -1 is replaced by 2 when the constructor calls invalidateAll, and executeBindings resets it
     * to 0. Every read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Root layout at slot 0. It is used only in the constructor, to clear its tag.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView message;
    @NonNull
    public final android.widget.FrameLayout nativeContainerDeleted;
    @NonNull
    public final android.widget.FrameLayout nativeContainerShare;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView noContactsFound;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView noDictionaryFound;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView noLogsFound;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView noSmsFound;
    @NonNull
    public final android.support.v7.widget.AppCompatButton removeOriginal;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView removeOriginalConsent;
    @NonNull
    public final android.support.constraint.ConstraintLayout removeOriginalScreen;
    @NonNull
    public final android.support.constraint.ConstraintLayout shareScreen;
    @NonNull
    public final android.view.View sideBar;
    @NonNull
    public final android.support.v7.widget.AppCompatButton skip;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvContacts;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvDictionary;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvLogs;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvOriginalDeleted;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvSms;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvSuccess;
    
    static {
        sIncludes = null;
        // Each put pairs an id with the slot where mapBindings stores that view, and the slot must
        // match the cast in the constructor. For example, R.id.adView goes to 16 and is read back
        // as bindings[16] cast to AdView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.side_bar, 13);
        sViewsWithIds.put(R.id.message, 14);
        sViewsWithIds.put(R.id.create_backup_screen, 15);
        sViewsWithIds.put(R.id.adView, 16);
        sViewsWithIds.put(R.id.iv_sms, 17);
        sViewsWithIds.put(R.id.tv_sms, 18);
        sViewsWithIds.put(R.id.no_sms_found, 19);
        sViewsWithIds.put(R.id.iv_sms_checked, 20);
        sViewsWithIds.put(R.id.iv_contacts, 21);
        sViewsWithIds.put(R.id.tv_contacts, 22);
        sViewsWithIds.put(R.id.no_contacts_found, 23);
        sViewsWithIds.put(R.id.iv_contacts_checked, 24);
        sViewsWithIds.put(R.id.iv_logs, 25);
        sViewsWithIds.put(R.id.tv_logs, 26);
        sViewsWithIds.put(R.id.no_logs_found, 27);
        sViewsWithIds.put(R.id.iv_logs_checked, 28);
        sViewsWithIds.put(R.id.iv_dictionary, 29);
        sViewsWithIds.put(R.id.tv_dictionary, 30);
        sViewsWithIds.put(R.id.no_dictionary_found, 31);
        sViewsWithIds.put(R.id.iv_dictionary_checked, 32);
        sViewsWithIds.put(R.id.share_screen, 33);
        sViewsWithIds.put(R.id.card_backup_created, 34);
        sViewsWithIds.put(R.id.iv_success, 35);
        sViewsWithIds.put(R.id.tv_success, 36);
        sViewsWithIds.put(R.id.iv_direct_old_phone, 37);
        sViewsWithIds.put(R.id.iv_direct_source, 38);
        sViewsWithIds.put(R.id.iv_direct_new_phone, 39);
        sViewsWithIds.put(R.id.iv_bluetooth_old_phone, 40);
        sViewsWithIds.put(R.id.iv_bluetooth_source, 41);
        sViewsWithIds.put(R.id.iv_bluetooth_new_phone, 42);
        sViewsWithIds.put(R.id.native_container_share, 43);
        sViewsWithIds.put(R.id.remove_original_screen, 44);
        sViewsWithIds.put(R.id.card_remove_original, 45);
        sViewsWithIds.put(R.id.remove_original_consent, 46);
        sViewsWithIds.put(R.id.card_original_deleted, 47);
        sViewsWithIds.put(R.id.iv_original_deleted_success, 48);
        sViewsWithIds.put(R.id.tv_original_deleted, 49);
        sViewsWithIds.put(R.id.native_container_deleted, 50);
        // The highest slot is 51, which is why the constructor asks mapBindings for 52 entries.
        sViewsWithIds.put(R.id.action_layout, 51);
    }
    
    /**
     * Passing 0 to super declares no observable fields, which matches onFieldChange always
     * returning false. Every view is cast from its slot here, so a view of the wrong type in a
     * slot fails at construction with ClassCastException.
     */
    public ActivityCreateBackupBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root once, placing each view with a layout tag or a listed id into
        // its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds);
        this.actionLayout = (android.widget.LinearLayout)bindings[51];
        this.adView = (com.google.android.gms.ads.AdView)bindings[16];
        this.cancel = (android.support.v7.widget.AppCompatButton)bindings[9];
        // Views in slots 0–12 were located through a layout tag. setTag(null) clears that tag
        // after the lookup, so the tag no longer holds the marker.
        this.cancel.setTag(null);
        this.cardBackupCreated = (android.support.v7.widget.CardView)bindings[34];
        this.cardBluetooth = (android.support.v7.widget.CardView)bindings[7];
        this.cardBluetooth.setTag(null);
        this.cardContacts = (android.support.v7.widget.CardView)bindings[3];
        this.cardContacts.setTag(null);
        this.cardDictionary = (android.support.v7.widget.CardView)bindings[5];
        this.cardDictionary.setTag(null);
        this.cardDirect = (android.support.v7.widget.CardView)bindings[6];
        this.cardDirect.setTag(null);
        this.cardLogs = (android.support.v7.widget.CardView)bindings[4];
        this.cardLogs.setTag(null);
        this.cardOriginalDeleted = (android.support.v7.widget.CardView)bindings[47];
        this.cardRemoveOriginal = (android.support.v7.widget.CardView)bindings[45];
        this.cardSms = (android.support.v7.widget.CardView)bindings[2];
        this.cardSms.setTag(null);
        this.createBackup = (android.support.v7.widget.AppCompatButton)bindings[11];
        this.createBackup.setTag(null);
        this.createBackupScreen = (android.support.constraint.ConstraintLayout)bindings[15];
        this.done = (android.support.v7.widget.AppCompatButton)bindings[10];
        this.done.setTag(null);
        this.ivBack = (android.support.v7.widget.AppCompatImageView)bindings[1];
        this.ivBack.setTag(null);
        this.ivBluetoothNewPhone = (android.support.v7.widget.AppCompatImageView)bindings[42];
        this.ivBluetoothOldPhone = (android.support.v7.widget.AppCompatImageView)bindings[40];
        this.ivBluetoothSource = (android.support.v7.widget.AppCompatImageView)bindings[41];
        this.ivContacts = (android.support.v7.widget.AppCompatImageView)bindings[21];
        this.ivContactsChecked = (android.support.v7.widget.AppCompatImageView)bindings[24];
        this.ivDictionary = (android.support.v7.widget.AppCompatImageView)bindings[29];
        this.ivDictionaryChecked = (android.support.v7.widget.AppCompatImageView)bindings[32];
        this.ivDirectNewPhone = (android.support.v7.widget.AppCompatImageView)bindings[39];
        this.ivDirectOldPhone = (android.support.v7.widget.AppCompatImageView)bindings[37];
        this.ivDirectSource = (android.support.v7.widget.AppCompatImageView)bindings[38];
        this.ivLogs = (android.support.v7.widget.AppCompatImageView)bindings[25];
        this.ivLogsChecked = (android.support.v7.widget.AppCompatImageView)bindings[28];
        this.ivOriginalDeletedSuccess = (android.support.v7.widget.AppCompatImageView)bindings[48];
        this.ivSms = (android.support.v7.widget.AppCompatImageView)bindings[17];
        this.ivSmsChecked = (android.support.v7.widget.AppCompatImageView)bindings[20];
        this.ivSuccess = (android.support.v7.widget.AppCompatImageView)bindings[35];
        (this.mboundView0 = (android.support.constraint.ConstraintLayout)bindings[0]).setTag(null);
        this.message = (android.support.v7.widget.AppCompatTextView)bindings[14];
        this.nativeContainerDeleted = (android.widget.FrameLayout)bindings[50];
        this.nativeContainerShare = (android.widget.FrameLayout)bindings[43];
        this.noContactsFound = (android.support.v7.widget.AppCompatTextView)bindings[23];
        this.noDictionaryFound = (android.support.v7.widget.AppCompatTextView)bindings[31];
        this.noLogsFound = (android.support.v7.widget.AppCompatTextView)bindings[27];
        this.noSmsFound = (android.support.v7.widget.AppCompatTextView)bindings[19];
        this.removeOriginal = (android.support.v7.widget.AppCompatButton)bindings[8];
        this.removeOriginal.setTag(null);
        this.removeOriginalConsent = (android.support.v7.widget.AppCompatTextView)bindings[46];
        this.removeOriginalScreen = (android.support.constraint.ConstraintLayout)bindings[44];
        this.shareScreen = (android.support.constraint.ConstraintLayout)bindings[33];
        this.sideBar = (android.view.View)bindings[13];
        this.skip = (android.support.v7.widget.AppCompatButton)bindings[12];
        this.skip.setTag(null);
        this.tvContacts = (android.support.v7.widget.AppCompatTextView)bindings[22];
        this.tvDictionary = (android.support.v7.widget.AppCompatTextView)bindings[30];
        this.tvLogs = (android.support.v7.widget.AppCompatTextView)bindings[26];
        this.tvOriginalDeleted = (android.support.v7.widget.AppCompatTextView)bindings[49];
        this.tvSms = (android.support.v7.widget.AppCompatTextView)bindings[18];
        this.tvSuccess = (android.support.v7.widget.AppCompatTextView)bindings[36];
        // Stores this binding on the root view so the data binding library can look it up from the
        // view later.
        this.setRootTag(root);
        // Each callback gets the slot number of the view it will be attached to. That same number
        // is the case chosen in _internalCallbackOnClick. For example, id 9 goes to mCallback25,
        // which executeBindings attaches to cancel at bindings[9], so a tap on cancel runs case 9
        // and calls onCancelClicked.
        this.mCallback27 = new android.databinding.generated.callback.OnClickListener(this, 11);
        this.mCallback28 = new android.databinding.generated.callback.OnClickListener(this, 12);
        this.mCallback25 = new android.databinding.generated.callback.OnClickListener(this, 9);
        this.mCallback26 = new android.databinding.generated.callback.OnClickListener(this, 10);
        this.mCallback23 = new android.databinding.generated.callback.OnClickListener(this, 7);
        this.mCallback19 = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.mCallback24 = new android.databinding.generated.callback.OnClickListener(this, 8);
        this.mCallback17 = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.mCallback21 = new android.databinding.generated.callback.OnClickListener(this, 5);
        this.mCallback20 = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.mCallback22 = new android.databinding.generated.callback.OnClickListener(this, 6);
        this.mCallback18 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Sets only the 0x2 bit, so the first pass attaches every listener. No view has a click
        // listener until that scheduled pass runs.
        this.invalidateAll();
    }
    
    /**
     * Overwrites the flags instead of OR-ing. This drops a pending 0x1, which costs nothing
     * because 0x1 alone triggers no binding work. requestRebind schedules executeBindings rather
     * than running it at once.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    /**
     * True while any flag bit is set, including straight after construction until the first pass
     * runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    /**
     * Entry point by variable id for callers that only hold a ViewDataBinding. It returns false
     * for any other id so the caller can tell the value was ignored. A non-null value of another
     * type for id 1 fails the cast with ClassCastException, while null is accepted and clears the
     * listener.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 1 is the id of the "listener" binding variable
        if (1 == variableId) {
            this.setListener((com.cymetec.smartswitch.litebackup.restorefast.views.activities.CreateBackupActivity)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * The field is written outside the lock and the flag bit inside it. Because executeBindings
     * does nothing for 0x1 alone, the new listener takes effect through the callbacks reading
     * mListener on the next tap, not through rebinding.
     */
    public void setListener(@Nullable final com.cymetec.smartswitch.litebackup.restorefast.views.activities.CreateBackupActivity listener) {
        this.mListener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    /**
     * Returns null until setListener has been called with a value, or after it is called with
     * null.
     */
    @Nullable
    public com.cymetec.smartswitch.litebackup.restorefast.views.activities.CreateBackupActivity getListener() {
        return this.mListener;
    }
    
    /**
     * Takes and clears the dirty flags under the lock, so a change made during binding triggers
     * another pass instead of being lost. Listeners are attached only on a full invalidate (0x2).
     */
    @Override
    protected void executeBindings() {
        // The 0x1 bit is consumed here without effect. Only 0x2 leads to work, since listener
        // swaps need no reattachment.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.cancel.setOnClickListener(this.mCallback25);
            this.cardBluetooth.setOnClickListener(this.mCallback23);
            this.cardContacts.setOnClickListener(this.mCallback19);
            this.cardDictionary.setOnClickListener(this.mCallback21);
            this.cardDirect.setOnClickListener(this.mCallback22);
            this.cardLogs.setOnClickListener(this.mCallback20);
            this.cardSms.setOnClickListener(this.mCallback18);
            this.createBackup.setOnClickListener(this.mCallback27);
            this.done.setOnClickListener(this.mCallback26);
            this.ivBack.setOnClickListener(this.mCallback17);
            this.removeOriginal.setOnClickListener(this.mCallback24);
            this.skip.setOnClickListener(this.mCallback28);
        }
    }
    
    /**
     * Called by the callback objects with the id each was built with. The clicked view argument is
     * unused. Each case copies mListener to a local once, so the null check and the call use the
     * same reference. With no listener the tap is dropped, and an id outside 1–12 matches no case
     * and does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        switch (sourceId) {
            // Id 1 is ivBack at slot 1, which routes to onBackPressed.
            case 1: {
                final com.cymetec.smartswitch.litebackup.restorefast.views.activities.CreateBackupActivity listener = this.mListener;
                if (listener != null) {
                    listener.onBackPressed();
                }
                break;
            }
            // Ids 2–7 are the six cards in slot order: SMS 2, contacts 3, logs 4, dictionary 5,
            // direct 6, Bluetooth 7.
            case 2: {
                final com.cymetec.smartswitch.litebackup.restorefast.views.activities.CreateBackupActivity listener = this.mListener;
                if (listener != null) {
                    listener.onSmsClicked();
                }
                break;
            }
            case 3: {
                final com.cymetec.smartswitch.litebackup.restorefast.views.activities.CreateBackupActivity listener = this.mListener;
                if (listener != null) {
                    listener.onContactsClicked();
                }
                break;
            }
            case 4: {
                final com.cymetec.smartswitch.litebackup.restorefast.views.activities.CreateBackupActivity listener = this.mListener;
                if (listener != null) {
                    listener.onLogsClicked();
                }
                break;
            }
            case 5: {
                final com.cymetec.smartswitch.litebackup.restorefast.views.activities.CreateBackupActivity listener = this.mListener;
                if (listener != null) {
                    listener.onDictionaryClicked();
                }
                break;
            }
            case 6: {
                final com.cymetec.smartswitch.litebackup.restorefast.views.activities.CreateBackupActivity listener = this.mListener;
                if (listener != null) {
                    listener.onDirectShareClicked();
                }
                break;
            }
            case 7: {
                final com.cymetec.smartswitch.litebackup.restorefast.views.activities.CreateBackupActivity listener = this.mListener;
                if (listener != null) {
                    listener.onBluetoothShareClicked();
                }
                break;
            }
            // Ids 8–12 are the buttons removeOriginal, cancel, done, createBackup and skip, at
            // slots 8–12.
            case 8: {
                final com.cymetec.smartswitch.litebackup.restorefast.views.activities.CreateBackupActivity listener = this.mListener;
                if (listener != null) {
                    listener.onRemoveOriginalClicked();
                }
                break;
            }
            case 9: {
                final com.cymetec.smartswitch.litebackup.restorefast.views.activities.CreateBackupActivity listener = this.mListener;
                if (listener != null) {
                    listener.onCancelClicked();
                }
                break;
            }
            case 10: {
                final com.cymetec.smartswitch.litebackup.restorefast.views.activities.CreateBackupActivity listener = this.mListener;
                if (listener != null) {
                    listener.onDoneClicked();
                }
                break;
            }
            case 11: {
                final com.cymetec.smartswitch.litebackup.restorefast.views.activities.CreateBackupActivity listener = this.mListener;
                if (listener != null) {
                    listener.onCreateBackupClicked();
                }
                break;
            }
            case 12: {
                final com.cymetec.smartswitch.litebackup.restorefast.views.activities.CreateBackupActivity listener = this.mListener;
                if (listener != null) {
                    listener.onSkipClicked();
                }
                break;
            }
        }
    }
    
    /**
     * Uses the default DataBindingComponent. The parent supplies layout params, and attachToRoot
     * decides whether the inflated view is added to it.
     */
    @NonNull
    public static ActivityCreateBackupBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * DataBindingUtil inflates the layout and creates the binding. The cast assumes
     * R.layout.activity_create_backup maps to this class.
     */
    @NonNull
    public static ActivityCreateBackupBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityCreateBackupBinding)DataBindingUtil.inflate(inflater, R.layout.activity_create_backup, root, attachToRoot, bindingComponent);
    }
    
    /**
     * Inflates with no parent, using the default component.
     */
    @NonNull
    public static ActivityCreateBackupBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityCreateBackupBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // With a null parent and attach false, the view gets no parent layout params. Going
        // through bind applies the root-tag check.
        return bind(inflater.inflate(R.layout.activity_create_backup, null, false), bindingComponent);
    }
    
    /**
     * Wraps an already inflated view using the default component.
     */
    @NonNull
    public static ActivityCreateBackupBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * Guards against binding a view from another layout. Any other root tag, including null,
     * throws RuntimeException with the tag in the message. Each call builds a new binding object.
     */
    @NonNull
    public static ActivityCreateBackupBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if (!"layout/activity_create_backup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateBackupBinding(bindingComponent, view);
    }
    
    /**
     * Always false because this binding observes no fields, so no field change ever marks bindings
     * dirty.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
