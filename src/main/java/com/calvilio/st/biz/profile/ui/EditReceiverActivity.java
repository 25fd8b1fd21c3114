/*
 * Screen for entering or editing one receiver address. On start it asks AddressViewModel for the
 * saved address and copies its fields into the inputs and into a shared AddressParam. Text
 * watchers and the region picker then keep that param in step with every edit. On save, the param
 * is validated and sent as an add or a modify, depending on whether the load supplied an id. The
 * add and modify results re-enable the save button and show a dialog. On success, confirming the
 * dialog leaves the screen; on failure it only closes the dialog.
 */
package com.calvilio.st.biz.profile.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.calvilio.android.base.core.error.ErrorCode;
import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.calvilio.android.base.util.ImmUtils;
import com.calvilio.android.comm.ui.activity.BaseActivity;
import com.calvilio.android.comm.ui.dialog.AlertDialog;
import com.calvilio.st.biz.profile.R;
import com.calvilio.st.biz.profile.databinding.BizProfileEditReceiverActivityBinding;
import com.calvilio.st.biz.profile.viewmodel.AddressViewModel;
import com.calvilio.st.biz.profile.vo.AddressVO;
import com.calvilio.st.comm.api.Param.profile.AddressParam;

import java.util.Optional;

public class EditReceiverActivity extends BaseActivity {

    private final String TAG = EditReceiverActivity.class.getSimpleName();

    private BizProfileEditReceiverActivityBinding binding;
    private AddressViewModel viewModel;

    /**
     * Single request object shared by the load observer, the text watchers, the picker listener
     * and the save handler; it, not the input fields, is what gets validated and submitted.
     */
    private final AddressParam addressParam = new AddressParam();
    private AlertDialog dialog;
    private AddressPicker picker;

    /**
     * Expected length of a trimmed mobile number, checked by isValidPhone.
     */
    private final int VALID_PHONE_LENGTH = 11;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        binding = BizProfileEditReceiverActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightStatusBar();
        getWindow().setStatusBarColor(getColor(R.color.biz_profile_color_background));
        // Order matters: the view model must exist before observers are attached, and the picker
        // is created in initViewEventHandler before requestInitialData, so the load observer can
        // call picker.setDefaultValue.
        initViewModel();
        initViewModelObserver();
        initViewEventHandler();
        requestInitialData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown so the view model's pending work for this screen is
        // cancelled once the activity is gone.
        viewModel.cancelAll();
    }

    /**
     * 初始化ViewModel
     */
    void initViewModel(){
        viewModel = new ViewModelProvider(this).get(AddressViewModel.class);
    }

    /**
     * 初始化ViewModel交互
     */
    void initViewModelObserver(){
        // The load result is ignored unless the code is OK and the server reports an existing
        // address, so a first-time user starts with an empty form and no id.
        viewModel.getAddressRespResult().observe(EditReceiverActivity.this, addressQueryResult -> {
            if (!ErrorCode.CODE_OK.equals(addressQueryResult.getCode())){
                return;
            }

            if (!addressQueryResult.getHaveAddress()){
                return;
            }

            // This yields the VO or null; every access below goes through Optional, so a null VO
            // simply leaves the fields untouched.
            AddressVO address = Optional.ofNullable(addressQueryResult.getAddressVO())
                    .orElse(null);

            // Each present field is written both to addressParam and to its input; setting the
            // text also fires the input's watcher, which stores the trimmed value again.
            Optional.ofNullable(address).map(AddressVO::getName).ifPresent(name -> {
                addressParam.setName(name);
                binding.nameInput.setText(name);
            });
            Optional.ofNullable(address).map(AddressVO::getMobile).ifPresent(mobile -> {
                addressParam.setMobile(mobile);
                binding.phoneInput.setText(mobile);
            });
            Optional.ofNullable(address).map(AddressVO::getDetailAddress).ifPresent(detailAddress -> {
                addressParam.setDetailAddress(detailAddress);
                binding.locateDetailInput.setText(detailAddress);
            });

            // Missing region parts become "", so the branches below choose by which parts are
            // empty.
            String province = Optional.ofNullable(address).map(AddressVO::getProvince).orElse("");
            String city = Optional.ofNullable(address).map(AddressVO::getCity).orElse("");
            String district = Optional.ofNullable(address).map(AddressVO::getDistrict).orElse("");

            // Branch order decides the display: no city shows the province alone, e.g. ("A","","")
            // shows "A"; a city without a district uses the two-part format; all three present use
            // the full format. The province-empty branch is reached only when city and district
            // are both set, e.g. ("","B","C"), and then only the placeholder is shown while the
            // param's region stays unset.
            if (TextUtils.isEmpty(city)){
                addressParam.setProvince(province);
                binding.locateText.setText(province);
                // Preselects the saved region so opening the picker starts there.
                picker.setDefaultValue(province, city, district);
            } else if (TextUtils.isEmpty(district)){
                addressParam.setProvince(province);
                addressParam.setCity(city);
                picker.setDefaultValue(province, city, district);
                binding.locateText.setText(String.format(getString(R.string.biz_profile_locate_format_without_district),
                        province, city));
            } else if (TextUtils.isEmpty(province)) {
                binding.locateText.setText("省、市、区、街道");
            }else {
                addressParam.setProvince(province);
                addressParam.setCity(city);
                addressParam.setDistrict(district);
                picker.setDefaultValue(province, city, district);
                binding.locateText.setText(String.format(getString(R.string.biz_profile_locate_format),
                        province, city, district));
            }

            // The id is set only when the server returned one; the save handler uses its presence
            // to choose modify over add.
            Optional.ofNullable(address).map(AddressVO::getId).ifPresent(addressParam::setId);
        });
        // Re-enables save whatever the outcome, undoing the disable done on click. The dialog
        // cannot be dismissed by touching outside: on success its button leaves the screen, on
        // failure it only closes so the user can retry.
        viewModel.getAddAddressRespResult().observe(EditReceiverActivity.this, result -> {
            binding.saveEdition.setEnabled(true);
            if (ErrorCode.CODE_OK.equals(result.getCode())){
                dialog = new AlertDialog.Builder()
                        .setMessage("添加成功")
                        .setPositiveText("确定")
                        .setFragmentManager(getSupportFragmentManager())
                        .setCanceledOnTouchOutside(false)
                        .setPositiveButtonOnClickListener(v -> EditReceiverActivity.this.onBackPressed())
                        .build();
            }else {
                dialog = new AlertDialog.Builder()
                        .setMessage("添加失败")
                        .setPositiveText("确定")
                        .setFragmentManager(getSupportFragmentManager())
                        .setCanceledOnTouchOutside(false)
                        .setPositiveButtonOnClickListener(alert -> alert.dismiss())
                        .build();
            }
            dialog.show();
        });
        // Same flow as the add result, but for updates to an address that already has an id.
        viewModel.getModifyAddressRespResult().observe(EditReceiverActivity.this, result -> {
            binding.saveEdition.setEnabled(true);
            if (ErrorCode.CODE_OK.equals(result.getCode())){
                dialog = new AlertDialog.Builder()
                        .setMessage("修改成功")
                        .setPositiveText("确定")
                        .setCanceledOnTouchOutside(false)
                        .setFragmentManager(getSupportFragmentManager())
                        .setPositiveButtonOnClickListener(v -> EditReceiverActivity.this.onBackPressed())
                        .build();
            }else {
                dialog = new AlertDialog.Builder()
                        .setMessage("修改失败")
                        .setPositiveText("确定")
                        .setCanceledOnTouchOutside(false)
                        .setFragmentManager(getSupportFragmentManager())
                        .setPositiveButtonOnClickListener(alert -> alert.dismiss())
                        .build();
            }

            dialog.show();
        });
    }

    /**
     * 初始化视图事件
     */
    void initViewEventHandler(){
        picker = new AddressPicker(this);
        picker.setAddressMode(0);

        // Tapping the detail container forces focus onto the detail input and opens the soft
        // keyboard for it.
        binding.locateDetailInputContainer.setOnClickListener(v -> {
            binding.locateDetailInput.setFocusable(true);
            binding.locateDetailInput.setFocusableInTouchMode(true);
            binding.locateDetailInput.requestFocus();
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(binding.locateDetailInput, 0);
        });

        // Levels the picker did not supply are set to null, so a city or district left over from
        // the load or an earlier pick is not submitted with a new province. Example: picking only
        // a province clears both city and district.
        picker.setOnAddressPickedListener((province, city, area) -> {
            if (city == null || TextUtils.isEmpty(city.getName())){
                addressParam.setProvince(province.getName());
                addressParam.setCity(null);
                addressParam.setDistrict(null);
                binding.locateText.setText(province.getName());
            }else if (area == null || TextUtils.isEmpty(area.getName())){
                addressParam.setProvince(province.getName());
                addressParam.setCity(city.getName());
                addressParam.setDistrict(null);
                binding.locateText.setText(String.format(getString(R.string.biz_profile_locate_format_without_district),
                        province.getName(), city.getName()));
            }else {
                addressParam.setProvince(province.getName());
                addressParam.setCity(city.getName());
                addressParam.setDistrict(area.getName());
                binding.locateText.setText(String.format(getString(R.string.biz_profile_locate_format),
                        province.getName(), city.getName(), area.getName()));
            }
        });

        // Tapping the background closes the keyboard.
        binding.editLayout.setOnClickListener(v -> ImmUtils.hideSoftInputFromWindow(this));
        binding.back.setOnClickListener(v -> onBackPressed());

        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke stores the trimmed text, so leading or trailing spaces never
                // reach validation or the request.
                addressParam.setName(String.valueOf(s).trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                addressParam.setMobile(String.valueOf(s).trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.locateInput.setOnClickListener(v -> picker.show());
        binding.locateDetailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                addressParam.setDetailAddress(String.valueOf(s).trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Disabled first to block repeated submits; re-enabled here when validation fails,
        // otherwise by the add or modify result observer.
        binding.saveEdition.setOnClickListener(v -> {
            binding.saveEdition.setEnabled(false);
            if (isAddressParamNull(addressParam)){
                Toast.makeText(EditReceiverActivity.this, "填完参数再提交哦", Toast.LENGTH_LONG).show();
                binding.saveEdition.setEnabled(true);
                return;
            }


            // An empty id means the load found no address, so a new one is created.
            if (TextUtils.isEmpty(addressParam.getId())) {
                viewModel.addAddress(addressParam);
            }else {
                viewModel.modifyAddress(addressParam);
            }
        });
    }

    /**
     * 检查手机号是否合理
     * @param mobile 待检查的手机字符串
     * @return 合理：true，不合理：false
     */
    Boolean isValidPhone(String mobile){
        // True only when the trimmed number has exactly 11 characters and starts with "1"; for
        // example "13800000000" passes, while a 10-digit number or one starting with "2" fails.
        // The caller never passes null, because isAddressParamNull substitutes "".
        return mobile.trim().length() == VALID_PHONE_LENGTH && mobile.trim().regionMatches(0, "1", 0, 1);
    }

    /**
     * 请求初始数据
     */
    void requestInitialData(){
        viewModel.getAddress();
    }

    /**
     * Returns true when the form is not ready to submit.
     */
    Boolean isAddressParamNull(AddressParam addressParam){
        String detailAddress = Optional.ofNullable(addressParam)
                .map(AddressParam::getDetailAddress)
                .orElse("");
        String name = Optional.ofNullable(addressParam)
                .map(AddressParam::getName)
                .orElse("");
        String mobile = Optional.ofNullable(addressParam)
                .map(AddressParam::getMobile)
                .orElse("");
        String province = Optional.ofNullable(addressParam)
                .map(AddressParam::getProvince)
                .orElse("");

        // Detail address, name, mobile and province are required and the mobile must pass
        // isValidPhone; city and district may be absent. A null param counts as all-empty and
        // returns true.
        return  TextUtils.isEmpty(detailAddress) ||
                TextUtils.isEmpty(name) ||
                TextUtils.isEmpty(mobile) ||
                TextUtils.isEmpty(province) ||
                !isValidPhone(mobile);
    }
}
