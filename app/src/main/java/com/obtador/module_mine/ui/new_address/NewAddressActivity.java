/*
 * Lets the user add a new shipping address or edit or delete an existing one, shown as a five-row
 * list. Intent extras prefill the rows in observeData, and an empty name extra selects add mode,
 * which also sets the title, the button text and whether the delete action appears. handleView
 * binds the rows through the inner adapter, and tapping the third row opens a province, city and
 * district picker that writes back to that row and stores the district id. On save, checkParams
 * reads the live row views by position, validates them and builds the request, which goes to
 * MineRepo for add or modify. A successful add, modify or delete sets RESULT_OK and finishes.
 */
package com.obtador.module_mine.ui.new_address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.obtador.lib_common.App;
import com.obtador.lib_common.http.RxUtils;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.toast.T;
import com.obtador.lib_common.utils.KeyboardUtils;
import com.obtador.lib_common.utils.ScreenUtils;
import com.obtador.lib_common.widget.SafeLinearLayoutManager;
import com.obtador.lib_common.widget.decoration.LinearItemDecoration;
import com.obtador.lib_common.widget.dialog.TwoButtonDialog;
import com.obtador.lib_common.widget.switchbutton.SwitchButton;
import com.obtador.module_mine.R;
import com.obtador.module_mine.data.MineRepo;
import com.obtador.module_mine.data.model.AddressMenuIModel;
import com.obtador.module_mine.data.model.MenuInputModel;
import com.obtador.module_mine.data.request.NewAddressReq;
import com.obtador.module_mine.databinding.ActivityNewAddressBinding;
import com.lorbenor.module_common.base.BaseActivity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class NewAddressActivity extends BaseActivity<ActivityNewAddressBinding> {

    /**
     * Row models in a fixed order: name, phone, area, detail address, default switch. The click
     * handler, updateItem and checkParams all address rows by these indices, so any reordering
     * must update them together.
     */
    private List<AddressMenuIModel> items = new ArrayList<>();

    private AddNewAddressAdapter adapter;

    /**
     * District id from the picker's last selection; it stays null unless onSelected runs on this
     * screen, and is sent as-is in the request.
     */
    private String areaCode;

    /**
     * True when the name extra is empty; on save it selects addNewAddress over modifyAddress.
     */
    private boolean isFirstAddAddress;

    private String name;
    private String phone;
    private String area;
    private String address;
    /**
     * Comes only from the intent extra; it is used for deletion and sent as the request id.
     */
    private String addressId;
    private boolean isDefaultAddress;

    @Override
    public int layoutId() {
        return R.layout.activity_new_address;
    }

    @Override
    public void observeData(Bundle savedInstanceState) {

        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        phone = intent.getStringExtra("phone");
        area = intent.getStringExtra("area");
        address = intent.getStringExtra("address");
        addressId = intent.getStringExtra("addressId");
        isDefaultAddress = intent.getBooleanExtra("isDefault", false);

        buildDefaultData();
    }

    /**
     * Each input row keeps its extra as content when present, otherwise empty content so the
     * adapter shows the hint instead.
     */
    private void buildDefaultData() {

        if (TextUtils.isEmpty(name)) {
            isFirstAddAddress = true;
            items.add(new AddressMenuIModel(1, new MenuInputModel("收货人", "请输入姓名", "", 1, 10, 1, true)));
        } else {
            isFirstAddAddress = false;
            items.add(new AddressMenuIModel(1, new MenuInputModel("收货人", "请输入姓名", name, 1, 10, 1, true)));
        }

        if (TextUtils.isEmpty(phone)) {
            items.add(new AddressMenuIModel(1, new MenuInputModel("手机号码", "请输入手机号",
                    "", 3, 11, 1, true)));
        } else {
            items.add(new AddressMenuIModel(1, new MenuInputModel("手机号码", "请输入手机号",
                    phone, 3, 11, 1, true)));
        }

        // The area row is built non-editable, so its text changes only through the picker.
        if (TextUtils.isEmpty(area)) {
            items.add(new AddressMenuIModel(1, new MenuInputModel("收货地址", "省份、城市、区县",
                    "", 0, 0, 2, false)));
        } else {
            items.add(new AddressMenuIModel(1, new MenuInputModel("收货地址", "省份、城市、区县",
                    area, 0, 0, 2, false)));
        }

        if (TextUtils.isEmpty(address)) {
            items.add(new AddressMenuIModel(1, new MenuInputModel("详细地址", "街道、小区、楼牌号等",
                    "", 0, 0, 2, true)));
        } else {
            items.add(new AddressMenuIModel(1, new MenuInputModel("详细地址", "街道、小区、楼牌号等",
                    address, 0, 0, 2, true)));
        }

        // Type 2 selects the switch layout; its starting state comes from the isDefault extra.
        items.add(new AddressMenuIModel(2, isDefaultAddress));
    }

    /**
     * Builds the adapter from items and reads name, so it relies on observeData having filled both
     * first.
     */
    @Override
    public void handleView(Bundle savedInstanceState) {

        if (TextUtils.isEmpty(name)) {
            setActivityTitle("添加收货地址");
            binding.btnSave.setText("保存并使用");
        } else {
            setActivityTitle("编辑收货地址");
            binding.btnSave.setText("修改并保存");

            // Delete is offered only in edit mode; clickRightText handles the tap.
            getRightText().setVisibility(View.VISIBLE);
            getRightText().setText("删除");
            getRightText().setTextColor(App.getSafeColor(R.color.textColorGrey2));

        }

        binding.rvAddress.setLayoutManager(new SafeLinearLayoutManager(this));
        adapter = new AddNewAddressAdapter(items);
        adapter.bindToRecyclerView(binding.rvAddress);

        binding.rvAddress.addItemDecoration(new LinearItemDecoration(1,
                ScreenUtils.dip2px(16.0F), ScreenUtils.dip2px(16.0F), App.getSafeColor(R.color.split)));

        binding.rvAddress.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Index 2 is the area row from buildDefaultData; its current text is passed so the
                // picker can preselect it.
                if (position == 2) // 选择城市
                {
                    //如果输入法在窗口上已经显示，则隐藏
                    if (KeyboardUtils.isSoftInputVisible(NewAddressActivity.this)) {
                        KeyboardUtils.hideSoftInput(NewAddressActivity.this);
                    }

                    showCityDialog(items.get(position).getInputItem().getContentText());
                }
            }
        });

        binding.btnSave.setOnClickListener(v -> {

            if (isFirstAddAddress) {
                addNewAddress();
            } else {
                modifyAddress();
            }

        });

    }

    @Override
    protected void clickRightText() {
        // The delete request runs only after the user confirms, and on success the activity closes
        // with RESULT_OK.
        TwoButtonDialog dialog = (TwoButtonDialog) new XPopup.Builder(this)
                .asCustom(new TwoButtonDialog(NewAddressActivity.this));

        dialog.setTitle("确定删除此地址吗？")
                .setConfirmListener((dia, which) -> MineRepo.instance().deleteAddress(addressId).to(RxUtils.autoDisposeConverter(NewAddressActivity.this))
                        .subscribe(new CommonObserver<Object>() {
                            @Override
                            public void onNext(Object result) {
                                T.show("删除成功");
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        })).show();
    }

    /**
     * Shared by both save paths and replaced on every attempt; it is null after a failed
     * validation.
     */
    private NewAddressReq params;

    private void modifyAddress() {
        params = checkParams();

        if (params != null) {

            MineRepo.instance().modifyAddress(params).to(RxUtils.autoDisposeConverter(this))
                    .subscribe(new CommonObserver<Object>() {
                        @Override
                        public void onNext(Object result) {
                            T.show("修改成功");
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    });
        }
    }

    private void addNewAddress() {

        params = checkParams();

        if (params != null) {

            MineRepo.instance().addNewAddress(params).to(RxUtils.autoDisposeConverter(this))
                    .subscribe(new CommonObserver<Object>() {
                        @Override
                        public void onNext(Object result) {
                            T.show("保存成功");
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    });
        }
    }

    /**
     * Reads the on-screen views rather than items, because typed name, phone and address text
     * lives only in the EditTexts, and items are updated only for the area row. The checks run in
     * the order area or address, then name, then phone, and stop at the first failure with a toast
     * and a null return.
     */
    private NewAddressReq checkParams() {

        NewAddressReq request = new NewAddressReq();

        EditText etName = (EditText) adapter.getViewByPosition(0, R.id.et_content);

        EditText etPhone = (EditText) adapter.getViewByPosition(1, R.id.et_content);

        EditText etArea = (EditText) adapter.getViewByPosition(2, R.id.et_content);

        EditText etAddress = (EditText) adapter.getViewByPosition(3, R.id.et_content);

        SwitchButton sbDefault = (SwitchButton) adapter.getViewByPosition(4, R.id.sb_default_address);
        boolean isDefault = sbDefault.isChecked();
        // 默认地址 type 为 0，非默认为 1
        request.setType(isDefault ? 0 : 1);

        final String area = etArea.getText().toString().trim();

        final String detailAddress = etAddress.getText().toString().trim();

        final String realName = etName.getText().toString().trim();

        final String tel = etPhone.getText().toString().trim();


        if (TextUtils.isEmpty(area) || TextUtils.isEmpty(detailAddress)) {
            T.show("请填写收获地址");
            return null;
        }

        if (TextUtils.isEmpty(realName)) {
            T.show("请填写姓名");
            return null;
        }

        if (TextUtils.isEmpty(tel)) {
            T.show("请填写电话号码");
            return null;
        }
        // A number must be exactly 11 characters and begin with 1; for example, a 10-character
        // entry, or an 11-character one starting with 2, is rejected.
        if (!tel.startsWith("1") || tel.length() != 11) {
            T.show("请填写正确的电话号码");
            return null;
        }

        request.setArea(area);
        request.setAddress(detailAddress);
        request.setAreacode(areaCode);
        request.setName(realName);
        request.setTel(tel);
        // addressId is set in both modes, so an add request carries whatever the intent supplied,
        // possibly null.
        request.setId(addressId);

        return request;
    }


    private void showCityDialog(String areaStr) {

        String pro = null;
        String city = null;
        String country = null;

        // Expects the format written by onSelected: three names joined by single spaces. "A B C"
        // preselects province A, city B and district C. An empty or differently spaced string
        // gives a length other than 3 and leaves all three null, so the picker opens without
        // preselection.
        String[] proCountryCity = areaStr.split(" ");

        if (proCountryCity.length == 3) {
            pro = proCountryCity[0];
            city = proCountryCity[1];
            country = proCountryCity[2];
        }

        JDCityPicker cityPicker = new JDCityPicker();

        JDCityConfig jdCityConfig = new JDCityConfig
                .Builder()
                .setJDCityShowType(JDCityConfig.ShowType.PRO_CITY_DIS).setProvince(pro)
                .setCity(city).setDistrict(country)
                .build();

        cityPicker.init(this);
        cityPicker.setConfig(jdCityConfig);

        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean county) {
                // Stores the district id for the request and writes the names back in the same
                // space-joined format that showCityDialog parses.
                areaCode = county.getId();
                updateItem(2, province.getName() + " " + city.getName() + " " + county.getName());
            }

            @Override
            public void onCancel() {

            }
        });

        cityPicker.showCityPicker();

    }

    /**
     * Updates the model and rebinds that row, so convert puts the new text into the EditText;
     * positions past the end of the list are ignored.
     */
    private void updateItem(int position, String content) {

        if (position < items.size()) {
            items.get(position).getInputItem().setContentText(content);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void bindViewModel() {

    }

    /**
     * Maps item type 1 to the input row layout and type 2 to the switch row, matching the types
     * passed in buildDefaultData.
     */
    public class AddNewAddressAdapter extends BaseMultiItemQuickAdapter<AddressMenuIModel, BaseViewHolder> {

        public static final int TYPE_INPUT = 1;

        public static final int TYPE_SWITCH = 2;


        public AddNewAddressAdapter(List<AddressMenuIModel> data) {

            super(data);

            addItemType(TYPE_INPUT, R.layout.item_input);

            addItemType(TYPE_SWITCH, R.layout.item_address_switch);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressMenuIModel item) {

            switch (item.getItemType()) {
                case TYPE_INPUT:
                    MenuInputModel inputItem = item.getInputItem();

                    helper.setText(R.id.tv_title, inputItem.getTitle());

                    EditText editText = helper.getView(R.id.et_content);

                    // A zero input type or zero max length means the field keeps the defaults from
                    // its layout.
                    if (inputItem.getInputType() != 0) {
                        editText.setInputType(inputItem.getInputType());
                    }

                    editText.setMaxLines(inputItem.getMaxLines());

                    // Non-editable rows are disabled, so their text changes only through
                    // updateItem.
                    if (!inputItem.isEdit()) {
                        editText.setEnabled(false);
                    }

                    if (inputItem.getMaxInputLength() != 0) {
                        InputFilter[] filters = {new InputFilter.LengthFilter(inputItem.getMaxInputLength())};
                        editText.setFilters(filters);
                    }

                    // Empty content shows the hint; otherwise the text is filled in, which is how
                    // prefilled and picker values appear.
                    if (TextUtils.isEmpty(inputItem.getContentText())) {

                        editText.setHint(inputItem.getHintText());
                    } else {
                        editText.setText(inputItem.getContentText());
                    }

                    break;
                case TYPE_SWITCH:
                    SwitchButton switchButton = helper.getView(R.id.sb_default_address);
                    // Sets only the displayed starting state; checkParams reads the switch itself
                    // at save time.
                    switchButton.setChecked(item.isDefaultAddress());
                    break;
            }
        }
    }
}
