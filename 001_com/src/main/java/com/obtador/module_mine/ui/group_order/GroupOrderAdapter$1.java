package com.obtador.module_mine.ui.group_order;

import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.toast.T;
import com.chad.library.adapter.base.BaseViewHolder;

class GroupOrderAdapter$1 extends CommonObserver<Object> {
    final GroupOrderAdapter adapter;
    final BaseViewHolder holder;

    GroupOrderAdapter$1(GroupOrderAdapter groupOrderAdapter, BaseViewHolder baseViewHolder) {
        this.adapter = groupOrderAdapter;
        this.holder = baseViewHolder;
    }

    @Override
    public void onNext(Object object) {
        T.show("删除成功");
        // The position is read when the response arrives, so earlier removals are already
        // reflected. RecyclerView returns NO_POSITION (-1) if the holder is no longer bound.
        this.adapter.remove(this.holder.getAdapterPosition());
    }
}
