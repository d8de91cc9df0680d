/*
 * Ties the phone-login screen's phone input, code input and send-code button to a
 * LoginWithPhoneVM. setVm and the observers on vm.msgCode, vm.phone and vm.resendCode each set
 * their own bit in mDirtyFlags and schedule a rebind. executeBindings copies only the values
 * behind set bits into the views. The two inverse listeners carry user edits back into the vm's
 * LiveData. The text watchers that drive those listeners are attached only when the invalidate-all
 * bit is set, which the constructor's invalidateAll does.
 */
package com.obtador.module_register_login.databinding;
import com.obtador.module_register_login.R;
import com.obtador.module_register_login.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivityLoginWithPhoneBindingImpl extends ActivityLoginWithPhoneBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 9 are plain id lookups. Slots 1 to 3 are the views with bound text, located
        // by their layout tags. Slot 0 is the root, giving 10 slots.
        sViewsWithIds.put(R.id.btn_clear, 4);
        sViewsWithIds.put(R.id.btn_login, 5);
        sViewsWithIds.put(R.id.tv_login_local, 6);
        sViewsWithIds.put(R.id.btn_weixin_auth, 7);
        sViewsWithIds.put(R.id.user_agreement, 8);
        sViewsWithIds.put(R.id.privacy_agreement, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etMsgCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires on each change to etMsgCode's text. It reads mVm at call time, so a vm set later
        // is used without reattaching. Nothing is written while vm or vm.msgCode is null.
        @Override
        public void onChange() {
            // Inverse of vm.msgCode.getValue()
            //         is vm.msgCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMsgCode);
            // localize variables for thread safety
            // vm
            com.obtador.module_register_login.ui.login_phone.LoginWithPhoneVM vm = mVm;
            // vm.msgCode
            androidx.lifecycle.MutableLiveData<java.lang.String> vmMsgCode = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.msgCode != null
            boolean vmMsgCodeJavaLangObjectNull = false;
            // vm.msgCode.getValue()
            java.lang.String vmMsgCodeGetValue = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmMsgCode = vm.msgCode;

                vmMsgCodeJavaLangObjectNull = (vmMsgCode) != (null);
                if (vmMsgCodeJavaLangObjectNull) {




                    // The LiveData notifies this binding in turn. Because the next setText finds
                    // the same text already in etMsgCode, it leaves the view as is and the echo
                    // ends.
                    vmMsgCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirrors the code-field listener, copying etPhone's text into vm.phone.
        @Override
        public void onChange() {
            // Inverse of vm.phone.getValue()
            //         is vm.phone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // vm
            com.obtador.module_register_login.ui.login_phone.LoginWithPhoneVM vm = mVm;
            // vm.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> vmPhone = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.phone != null
            boolean vmPhoneJavaLangObjectNull = false;
            // vm.phone.getValue()
            java.lang.String vmPhoneGetValue = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPhone = vm.phone;

                vmPhoneJavaLangObjectNull = (vmPhone) != (null);
                if (vmPhoneJavaLangObjectNull) {




                    vmPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityLoginWithPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single tree walk fills 10 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginWithPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields, local ids 0 to 2, are the ones onFieldChange switches on. The
        // view arguments follow the base constructor's parameter order rather than slot order.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Tags used for lookup are cleared on the bound views.
        this.btnSendMsg.setTag(null);
        this.etMsgCode.setTag(null);
        this.etPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 belongs to every mask in executeBindings, so a full invalidation rereads
                // all values and also attaches the text watchers.
                mDirtyFlags = 0x10L;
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
        // Unknown variable ids return false.
        if (BR.vm == variableId) {
            setVm((com.obtador.module_register_login.ui.login_phone.LoginWithPhoneVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.obtador.module_register_login.ui.login_phone.LoginWithPhoneVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is set in each of 0x19, 0x1a and 0x1c. Replacing vm therefore rereads all three
            // fields and re-registers their observers against the new vm.
            mDirtyFlags |= 0x8L;
        }
        // Observers of this binding's vm property hear of the change before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Case numbers are the slots used by updateLiveDataRegistration and updateRegistration
            // below.
            case 0 :
                return onChangeVmMsgCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmResendCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMsgCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmMsgCode, int fieldId) {
        // Only BR._all, a change of the whole value, marks bit 0x1 and asks for a rebind by
        // returning true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhone(androidx.lifecycle.MutableLiveData<java.lang.String> VmPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmResendCode(androidx.databinding.ObservableField<java.lang.String> VmResendCode, int fieldId) {
        // Bit 0x4 makes the next pass reread resendCode and reset btnSendMsg's text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMsgCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPhone = null;
        androidx.databinding.ObservableField<java.lang.String> vmResendCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMsgCode = null;
        java.lang.String vmPhoneGetValue = null;
        java.lang.String vmResendCodeGet = null;
        com.obtador.module_register_login.ui.login_phone.LoginWithPhoneVM vm = mVm;

        // The block is skipped only when no bit is set. For example, resendCode changing sets 0x4,
        // and only 0x1c shares that bit, so only btnSendMsg gets new text.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.msgCode
                        vmMsgCode = vm.msgCode;
                    }
                    // A null argument removes any earlier observer for slot 0. Observing LiveData
                    // needs a lifecycle owner on this binding.
                    updateLiveDataRegistration(0, vmMsgCode);


                    if (vmMsgCode != null) {
                        // read vm.msgCode.getValue()
                        vmMsgCodeGetValue = vmMsgCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.phone
                        vmPhone = vm.phone;
                    }
                    updateLiveDataRegistration(1, vmPhone);


                    if (vmPhone != null) {
                        // read vm.phone.getValue()
                        vmPhoneGetValue = vmPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.resendCode
                        vmResendCode = vm.resendCode;
                    }
                    // The ObservableField is tracked with property callbacks, which need no
                    // lifecycle owner.
                    updateRegistration(2, vmResendCode);


                    if (vmResendCode != null) {
                        // read vm.resendCode.get()
                        vmResendCodeGet = vmResendCode.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSendMsg, vmResendCodeGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMsgCode, vmMsgCodeGetValue);
        }
        // Runs only on full invalidation, so ordinary field changes do not add watchers again.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMsgCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMsgCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
        }
        // This runs when phone, vm or the invalidate-all bit is set, the same bits that triggered
        // the phone read above.
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, vmPhoneGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.msgCode
        flag 1 (0x2L): vm.phone
        flag 2 (0x3L): vm.resendCode
        flag 3 (0x4L): vm
        flag 4 (0x5L): null
    flag mapping end*/
    //end
}
