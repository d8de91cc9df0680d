/*
 * A RecyclerView holder that finds child views by id once and caches them in a SparseArray. It
 * offers chainable setters, each of which looks up its view through get and returns this.
 * getBinding returns the data binding attached to the item view, if that view was inflated through
 * data binding.
 */
package com.obtador.lib_common.widget.stick_header;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> mViews;
    public BaseViewHolder(View itemView) {
        super(itemView);
        mViews = new SparseArray<>();
    }

    public <T extends ViewDataBinding> T getBinding(){
        return DataBindingUtil.getBinding(itemView);
    }

    /**
     * The return type is inferred from the caller's assignment through an unchecked cast, so a
     * wrong type fails with ClassCastException at the call site; an id that is not found caches
     * null, which reads as a miss and is searched again next time.
     */
    public <T extends View> T get(int viewId){
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId,view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, String s){
        TextView view = get(viewId);
        view.setText(s);
        return this;
    }

    public BaseViewHolder setText(int viewId, int id){
        TextView view = get(viewId);
        view.setText(id);
        return this;
    }

    /**
     * The int is a color value, not a resource id, as is the one passed to setBackgroundColor
     * below.
     */
    public BaseViewHolder setTextColor(int viewId, int colorId){
        TextView view = get(viewId);
        view.setTextColor(colorId);
        return this;
    }

    /**
     * The size goes to TextView.setTextSize, which treats it as sp units.
     */
    public BaseViewHolder setTextSize(int viewId, int size){
        TextView view = get(viewId);
        view.setTextSize(size);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int resId){
        ImageView view = get(viewId);
        view.setImageResource(resId);
        return this;
    }

    public BaseViewHolder setImageBitmap(int viewId, Bitmap bitmap){
        ImageView view = get(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public BaseViewHolder setImageDrawable(int viewId, Drawable drawable){
        ImageView view = get(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public BaseViewHolder setBackgroundColor(int viewId, int id){
        View view = get(viewId);
        view.setBackgroundColor(id);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int id){
        View view = get(viewId);
        view.setBackgroundResource(id);
        return this;
    }

    /**
     * false gives GONE, so the hidden view takes no layout space; use the int overload for
     * INVISIBLE.
     */
    public BaseViewHolder setVisible(int viewId, boolean visder){
        View view = get(viewId);
        view.setVisibility(visder ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setVisible(int viewId, int status){
        View view = get(viewId);
        view.setVisibility(status);
        return this;
    }
}
