/*
 * Supplies the six view fields of ActivityCodeOrderConfirmBinding from an inflated
 * activity_code_order_confirm layout and tracks pending rebinds with a single dirty flag.
 * mapBindings fills a seven-slot array according to the ids in sViewsWithIds, and the private
 * constructor casts each slot to its field. Since nothing is bound, executeBindings only clears
 * the flag.
 */
package com.obtador.module_course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.module_course.R;

public class ActivityCodeOrderConfirmBindingImpl extends ActivityCodeOrderConfirmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 holds the root ConstraintLayout. For example,
        // R.id.btn_buy goes to slot 6, which the private constructor casts to TextView for btnBuy.
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.ll_bottom, 2);
        sViewsWithIds.put(R.id.tv_sf, 3);
        sViewsWithIds.put(R.id.tv_price_unit, 4);
        sViewsWithIds.put(R.id.tv_yf, 5);
        sViewsWithIds.put(R.id.btn_buy, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityCodeOrderConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots hold the root in slot 0 plus ids 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCodeOrderConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of zero local fields means onFieldChange below never has an observable to
        // react to.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (RecyclerView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so that a later lookup on that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Accepts any variable id without storing the value, because this class holds no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
