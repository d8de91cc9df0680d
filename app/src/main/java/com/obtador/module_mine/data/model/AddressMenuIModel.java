/*
 * Describes one row of a multi-type address list: getItemType returns the type given at
 * construction. Depending on the constructor, the row holds either an input field model, with
 * isDefaultAddress false, or a default-address flag, with inputItem null.
 */
package com.obtador.module_mine.data.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AddressMenuIModel implements MultiItemEntity {
    private int type;
    private MenuInputModel inputItem;
    private boolean isDefaultAddress;

    public AddressMenuIModel(int type, MenuInputModel inputItem) {
        this.type = type;
        this.inputItem = inputItem;
    }

    public AddressMenuIModel(int type, boolean isDefaultAddress) {
        this.type = type;
        this.isDefaultAddress = isDefaultAddress;
    }

    public MenuInputModel getInputItem() {
        return inputItem;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public boolean isDefaultAddress() {
        return isDefaultAddress;
    }
}
