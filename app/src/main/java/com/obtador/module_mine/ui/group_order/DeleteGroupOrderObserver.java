package com.obtador.module_mine.ui.group_order;

import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.toast.T;
import com.chad.library.adapter.base.BaseViewHolder;

class DeleteGroupOrderObserver extends CommonObserver<Object> {
    final GroupOrderAdapter adapter;
    final BaseViewHolder holder;
    final Object item;

    DeleteGroupOrderObserver(GroupOrderAdapter groupOrderAdapter, BaseViewHolder baseViewHolder) {
        this.adapter = groupOrderAdapter;
        this.holder = baseViewHolder;
        int position = baseViewHolder.getAdapterPosition();
        this.item = position >= 0 && position < groupOrderAdapter.getData().size()
                ? groupOrderAdapter.getData().get(position) : null;
    }

    @Override
    public void onNext(Object object) {
        T.show("删除成功");
        // The order is captured when the request is made and looked up again when the response
        // arrives, so earlier removals and rebinding of the holder are already reflected.
        int index = this.item == null ? -1 : this.adapter.getData().indexOf(this.item);
        if (index >= 0) {
            this.adapter.remove(index);
        }
    }
}
