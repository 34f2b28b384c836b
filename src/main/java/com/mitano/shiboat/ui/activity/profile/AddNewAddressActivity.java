/*
 * Lets the user add a new address or edit an existing one, with optional front and back photos of
 * an ID card. The caller picks the mode: an Address extra means edit, and otherwise the "def" flag
 * is read for a new address. The area picker, the photo chooser and the text fields fill the
 * fields area, front and back. The save button runs uploadInfo, which validates the form and, if
 * both photos are set, uploads them first. It then calls the address service and hands the Boolean
 * outcome back to the caller under RESULT_OK.
 */
package com.mitano.shiboat.ui.activity.profile;

import okhttp3.Call;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import pl.aprilapps.easyphotopicker.EasyImage;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.Phonenumber;
import com.bumptech.glide.Glide;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.Address;
import com.mitano.shiboat.cache.FileUploaderTask;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.databinding.ActivityAddNewAddressMyConstraintBinding;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.util.EditTextUtils;
import com.mitano.shiboat.util.PhoneNumberUtils;
import com.mitano.shiboat.widget.AddressInitTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddNewAddressActivity extends DefaultActivity implements TextWatcher, View.OnClickListener {

    /**
     * Intent extra key that newInstance writes and onCreate reads for the Address being edited.
     */
    private static final String ADDRESS_OBJECT = "address";
    /**
     * Request code passed to requestPermissions for the camera and matched again in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSIONS_REQUEST_CALL_CAMERA = 33;
    private ActivityAddNewAddressMyConstraintBinding binding;
    /**
     * Area chosen in the picker or taken from the edited address; null means nothing is chosen
     * yet, and saving is then refused.
     */
    private Address.Area area = null;

    /**
     * Which ID photo slot the next picked image fills. The two pick buttons set it just before the
     * chooser opens, because the image picker callback is not told the slot.
     */
    private boolean isFront = true;
    /**
     * Picked photo files. The upload path in uploadInfo runs only when both are set; one photo
     * alone is not sent.
     */
    private File front;
    private File back;

    /**
     * Address being edited, or null when adding.
     */
    private Address address;
    /**
     * Value of the "def" extra; any non-zero value saves the address as default whatever the
     * checkbox says. It stays 0 in edit mode, because the Address overload of newInstance does not
     * put it.
     */
    private int def = 0;

    private void endProgress() {
        dismissProgressDialog();
    }

    /**
     * Opens the screen in add mode with flag as "def"; the outcome arrives in the caller's
     * onActivityResult under requestCode.
     */
    public static void newInstance(Activity activity, int flag, int requestCode) {
        Intent intent = new Intent(activity, AddNewAddressActivity.class);
        intent.putExtra("def", flag);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the screen in edit mode; the address travels as a serializable extra and onCreate
     * reads it back.
     */
    public static void newInstance(Activity activity, Address address, int requestCode) {
        Intent intent = new Intent(activity, AddNewAddressActivity.class);
        intent.putExtra(ADDRESS_OBJECT, address);
        activity.startActivityForResult(intent, requestCode);
    }

    private void presenterStart() {
        SessionManager.getInstance().checkLogin(this);
    }

    private void refreshAreaView() {
        // Shows a prompt text until an area is chosen, and the area's own text after that.
        if (area == null) {
            binding.tvArea.setText("请选择");
        } else {
            binding.tvArea.setText(area.getArea());
        }
    }

    private void setupView() {
        binding.buttonBack.setOnClickListener(this);
        binding.buttonSelectArea.setOnClickListener(this);
        binding.buttonPickFrontage.setOnClickListener(this);
        binding.buttonPickBack.setOnClickListener(this);
        binding.buttonSave.setOnClickListener(this);
        binding.etDetailAddress.addTextChangedListener(this);
        binding.etName.addTextChangedListener(this);
        binding.etIdCard.addTextChangedListener(this);
        binding.etPhone.addTextChangedListener(this);

        // Shows the area restored in onCreate, or the prompt when adding.
        refreshAreaView();

        if (address != null) {
            // The stored full address starts with the area text, so cutting off that many
            // characters leaves only the detail part. For example, area "AB" and address "AB12"
            // put "12" in the field.
            binding.etDetailAddress.setText(address.getAddress().substring(address.getArea().length()));
            binding.etIdCard.setText(address.getIdCode());
            binding.etName.setText(address.getName());
            binding.etPhone.setText(address.getPhone());
            binding.cbDefault.setChecked(address.getIsDefault() == 1);
        }
    }

    private void startProgress() {
        showProgressDialog();
    }

    /**
     * Checks run in the order area, detail address, name, phone, and the first failure shows a
     * snackbar and returns; the ID number may be left empty. Every failed check returns before
     * startProgress, so invalid input never opens the progress dialog.
     */
    private void uploadInfo() {
        if (area == null) {
            Snackbar.make(binding.getRoot(), "请选择所在地址", Snackbar.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(EditTextUtils.getText(binding.etDetailAddress))) {
            Snackbar.make(binding.getRoot(), "请输入详细地址", Snackbar.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(EditTextUtils.getText(binding.etName))) {
            Snackbar.make(binding.getRoot(), "请输入收货人姓名", Snackbar.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(EditTextUtils.getText(binding.etPhone))) {
            Snackbar.make(binding.getRoot(), "请输入手机号码", Snackbar.LENGTH_SHORT).show();
            return;
        }
        // From here on this local shadows the field and holds the formatted area string sent to
        // the service.
        final String area = this.area.getFormatArea();
        String phone = EditTextUtils.getText(binding.etPhone).trim();


        final String addressDetail = EditTextUtils.getText(binding.etDetailAddress);
        final String name = EditTextUtils.getText(binding.etName).trim();
        final String idCard = EditTextUtils.getText(binding.etIdCard).trim();
        final boolean defaultAddr = binding.cbDefault.isChecked();
        String formattedPhone;
        try {
            // The phone must parse and then pass isValidCNPhoneNumber; a parse exception and an
            // invalid number end with the same message. The saved value is the national number
            // without the country code, e.g. "+86 13800000000" becomes "13800000000".
            Phonenumber.PhoneNumber number = PhoneNumberUtils.parseCNPhoneNumber(phone);
            if (!PhoneNumberUtils.isValidCNPhoneNumber(number)) {
                Snackbar.make(binding.getRoot(), R.string.incorrectly_formatted_phone_number, Snackbar.LENGTH_SHORT)
                        .show();
                return;
            } else {
                formattedPhone = String.valueOf(number.getNationalNumber());
            }
        } catch (NumberParseException e) {
            Snackbar.make(binding.getRoot(), R.string.incorrectly_formatted_phone_number, Snackbar.LENGTH_SHORT)
                    .show();
            return;
        }

        // Copied into a final local so the anonymous upload tasks below can capture it.
        final String finalPhone = formattedPhone;
        final int userId = SessionManager.getInstance().getUserId();
        // Every service call below uses this callback. onAfter closes the progress dialog. On
        // success the service's Boolean goes back to the caller under "result" and the screen
        // closes, while errors go to handleHttpRequestError and the screen stays open.
        final BaseCallback.BooleanCallback callback = new BaseCallback.BooleanCallback() {
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                endProgress();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                handleHttpRequestError(e.getMessage());
            }

            @Override
            public void onResponse(Boolean response, int id) {
                Intent intent = new Intent();
                intent.putExtra("result", response);
                setResult(RESULT_OK, intent);
                finish();
            }
        };

        // Dismissed by the callback's onAfter once the service call completes.
        startProgress();
        // address.getId() picks the record to update; when both photos are set they are uploaded
        // before the service is called.
        if (address != null) {//编辑地址
            if (front != null && back != null) {
                // The task receives front then back, and the service call runs in onPostExecute
                // after the upload. Exactly two URLs are joined as "front,back"; any other count
                // sends an empty string, so one returned URL gives "".
                new FileUploaderTask(this, userId) {
                    @Override
                    protected void onPostExecute(List<String> strings) {
                        String finalIdUrls = "";
                        if (strings.size() == 2) {
                            finalIdUrls = strings.get(0) + "," + strings.get(1);
                        }
                        // A non-zero def passes true as the default flag in place of the checkbox
                        // value.
                        if (def == 0) {

                            ModelServiceFactory.get(getApplicationContext()).getAddressService()
                                    .editAddress(userId, address.getId(), area,
                                            addressDetail, name, null, finalPhone, idCard,
                                            defaultAddr, finalIdUrls, callback);
                        } else {
                            ModelServiceFactory.get(getApplicationContext()).getAddressService()
                                    .editAddress(userId, address.getId(), area,
                                            addressDetail, name, null, finalPhone, idCard,
                                            true, finalIdUrls, callback);
                        }
                    }
                }.execute(front, back);
            } else {
                // Without both photos, the overload that takes no image URLs is used.
                if (def == 0) {
                    ModelServiceFactory.get(getApplicationContext()).getAddressService()
                            .editAddress(userId, address.getId(), area,
                                    addressDetail, name, finalPhone, idCard,
                                    defaultAddr, callback);
                } else {
                    ModelServiceFactory.get(getApplicationContext()).getAddressService()
                            .editAddress(userId, address.getId(), area,
                                    addressDetail, name, finalPhone, idCard,
                                    true, callback);
                }

            }
        } else {//添加地址
            // Same upload-first flow as editing, but it creates a record instead of updating one.
            if (front != null && back != null) {
                new FileUploaderTask(this, userId) {
                    @Override
                    protected void onPostExecute(List<String> strings) {
                        String finalIdUrls = "";
                        if (strings.size() == 2) {
                            finalIdUrls = strings.get(0) + "," + strings.get(1);
                        }

                        if (def == 0) {
                            ModelServiceFactory.get(getApplicationContext()).getAddressService()
                                    .addAddress(userId, area, addressDetail, name, null, finalPhone
                                            , idCard, defaultAddr, finalIdUrls, callback);
                        } else {
                            ModelServiceFactory.get(getApplicationContext()).getAddressService()
                                    .addAddress(userId, area, addressDetail, name, null, finalPhone
                                            , idCard, true, finalIdUrls, callback);
                        }
                    }
                }.execute(front, back);
            } else {
                if (def == 0) {
                    ModelServiceFactory.get(getApplicationContext()).getAddressService()
                            .addAddress(userId, area, addressDetail, name, finalPhone, idCard, defaultAddr, callback);
                } else {
                    ModelServiceFactory.get(getApplicationContext()).getAddressService()
                            .addAddress(userId, area, addressDetail, name, finalPhone, idCard, true, callback);
                }

            }
        }
    }

    /**
     * Offers the camera at index 0 and the gallery at index 1. The index is passed to EasyImage as
     * the type, but onImagesPicked ignores it and goes by isFront.
     */
    private void uploadPhoto() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.label_choose_photo);
        builder.setItems(getResources().getStringArray(R.array.choose_photo), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (i == 0) {
                    //拍照
                    if (ContextCompat.checkSelfPermission(AddNewAddressActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(AddNewAddressActivity.this,
                                new String[]{Manifest.permission.CAMERA},
                                PERMISSIONS_REQUEST_CALL_CAMERA);
                    } else {
                        EasyImage.openCamera(AddNewAddressActivity.this, i);
                    }
                } else if (i == 1) {
                    //从相册中选取
                    EasyImage.openGallery(AddNewAddressActivity.this, i);
                }
            }
        });
        builder.setNegativeButton(R.string.label_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to EasyImage. Errors and cancels leave the current photos unchanged.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new EasyImage.Callbacks() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
            }

            @Override
            public void onImagesPicked(@NonNull List<File> imageFiles, EasyImage.ImageSource source, int type) {
                // Only the first file is kept. A new pick replaces the earlier file for that slot
                // and swaps the placeholder for the preview.
                if (isFront) {
                    front = imageFiles.get(0);
                    Glide.with(AddNewAddressActivity.this).load(front).centerCrop().into(binding.imageFrontageIdCard);
                    binding.imageFrontageIdCard.setVisibility(View.VISIBLE);
                    binding.rlFrontagePlaceholder.setVisibility(View.GONE);
                } else {
                    back = imageFiles.get(0);
                    Glide.with(AddNewAddressActivity.this).load(back).centerCrop().into(binding.imageBackIdCard);
                    binding.imageBackIdCard.setVisibility(View.VISIBLE);
                    binding.rlBackPlaceholder.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (binding.buttonBack == v) {
            finish();
        } else if (v == binding.buttonSelectArea) {
            // The callback turns the chosen province, city and county into an ordered list of
            // id/name pairs. A level is dropped when its id equals the level above it, e.g.
            // province id "1", city id "1" and county id "2" give just the province and the
            // county.
            new AddressInitTask(this, false, new cn.qqtheme.framework.picker.AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(cn.qqtheme.framework.entity.Province province,
                        cn.qqtheme.framework.entity.City city, cn.qqtheme.framework.entity.County county) {

                    String provinceName = province.getAreaName();
                    String provinceId = province.getAreaId();

                    String cityName = city.getAreaName();
                    String cityId = city.getAreaId();

                    String countyName = county.getAreaName();
                    String countyId = county.getAreaId();

                    List<Address.IdNamePair> list = new ArrayList<>();

                    list.add(new Address.IdNamePair(provinceId, provinceName));
                    if (!cityId.equals(provinceId)) {
                        list.add(new Address.IdNamePair(cityId, cityName));
                    }

                    if (!countyId.equals(cityId)) {
                        list.add(new Address.IdNamePair(countyId, countyName));
                    }

                    // Replaces any earlier choice; uploadInfo reads it through getFormatArea.
                    area = new Address.Area(list);

                    refreshAreaView();
                }
            }).execute();
        } else if (v == binding.buttonPickFrontage) {
            // Set before the chooser opens so the picked image lands in the right slot.
            isFront = true;
            uploadPhoto();
        } else if (v == binding.buttonPickBack) {
            isFront = false;
            uploadPhoto();
        } else if (v == binding.buttonSave) {
            uploadInfo();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Null when the add overload of newInstance started the screen, which puts it in add mode.
        address = (Address) intent.getSerializableExtra(ADDRESS_OBJECT);

        def = intent.getIntExtra("def", 0);

        if (address != null) {
            // Restores the area so an edited address can be saved without picking it again.
            area = address.getAreaEntity();
        }

        presenterStart();

        // binding must exist before setupView, which fills the form from address.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_new_address_my_constraint);
        setSupportActionBar(binding.toolbar);

        setupView();
        // Taken and picked images are stored under the "shiboat" folder name and copied to the
        // public gallery.
        EasyImage.configuration(this)
                .setImagesFolderName("shiboat")
                .setCopyTakenPhotosToPublicGalleryAppFolder(true)
                .setCopyPickedImagesToPublicGalleryAppFolder(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_CALL_CAMERA) {
            // An empty grantResults counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Type 0 matches the camera index used in uploadPhoto.
                EasyImage.openCamera(this, 0);
            } else {
                Toast.makeText(this, "没有授权", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }
}
