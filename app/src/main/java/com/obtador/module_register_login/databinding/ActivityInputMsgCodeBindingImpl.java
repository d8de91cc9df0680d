/*
 * Concrete binding for activity_input_msg_code that keeps btnResend's text equal to vm.resendCode.
 * Both setVm and changes to that ObservableField set a bit in mDirtyFlags and request a rebind.
 * executeBindings then reads vm.resendCode, moves its listener to that field and writes the
 * field's value to the button. mDirtyFlags is touched only inside synchronized(this), so a change
 * made during a pass sets bits again for a later pass.
 */
package com.obtador.module_register_login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtador.module_register_login.BR;
import com.obtador.module_register_login.R;

public class ActivityInputMsgCodeBindingImpl extends ActivityInputMsgCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without binding expressions are mapped by id here. btnResend, in slot 1, is
        // located through its binding tag instead, which is why the constructor clears that tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_phone, 2);
        sViewsWithIds.put(R.id.msgCode, 3);
        sViewsWithIds.put(R.id.ll_service, 4);
        sViewsWithIds.put(R.id.tv_connect_service, 5);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView rootLayout;

    public ActivityInputMsgCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityInputMsgCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves listener slot 0 for vm.resendCode.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.jkb.vcedittext.VerificationCodeEditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.btnResend.setTag(null);
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the invalidate-all bit; any of bits 0 to 2 triggers the text update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is accepted; for any other id the method returns false to report
        // that it was not set.
        if (BR.vm == variableId) {
            setVm((com.obtador.module_register_login.ui.input_code.InputMsgCodeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.obtador.module_register_login.ui.input_code.InputMsgCodeVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 1 records the new model. The next pass reads resendCode from it, or sets the
            // text from null when the model is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the resendCode field registered in executeBindings.
                return onChangeVmResendCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmResendCode(androidx.databinding.ObservableField<java.lang.String> VmResendCode, int fieldId) {
        // Only a whole-object notification, which is what ObservableField.set sends, marks bit 0;
        // other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setVm call or field change that
            // arrives mid-pass sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmResendCodeGet = null;
        com.obtador.module_register_login.ui.input_code.InputMsgCodeVM vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmResendCode = null;

        // Example: right after setVm, dirtyFlags is 0x2, and 0x2 & 0x7 is nonzero, so the field is
        // read.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.resendCode
                    vmResendCode = vm.resendCode;
                }
                // Moves the slot-0 listener to the current field, or drops it when that field is
                // null, so a replaced model's field is no longer watched.
                updateRegistration(0, vmResendCode);

                if (vmResendCode != null) {
                    // read vm.resendCode.get()
                    vmResendCodeGet = vmResendCode.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // vmResendCodeGet stays null when vm or its field is null, so the button text is then
            // set from null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnResend, vmResendCodeGet);
        }
    }
    /**
     * The all-ones initial value is replaced by 0x4 once invalidateAll runs in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.resendCode
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
