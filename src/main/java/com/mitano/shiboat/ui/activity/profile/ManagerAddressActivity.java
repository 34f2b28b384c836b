/*
 * Lists the signed-in user's saved addresses and lets them add, edit, delete or set a default one.
 * It runs either as a plain manager or, with the "need" extra, as a picker that returns a result
 * to its caller. onCreate reads the need and have flags, builds the view, then presenterStart
 * either opens the add screen at once (need) or loads the list through getAddress. getAddress
 * shows a shared loading dialog, copies the default entry into the address field and fills the
 * adapter. Row actions come back through onDelete, onEdit and onSetDefault; each calls the address
 * service, then reloads the list, finishes or opens the editor.
 */
package com.mitano.shiboat.ui.activity.profile;

import okhttp3.Call;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.Address;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.databinding.ActivityManagerAddressBinding;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.request.AddressService;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.adapter.profile.AddressesAdapter;
import com.mitano.shiboat.widget.AlertDialogUtils;
import com.mitano.shiboat.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class ManagerAddressActivity extends DefaultActivity implements AddressesRecyclerViewListener {

    /**
     * Both request codes are handled the same way in onActivityResult: a successful add or edit
     * either ends this activity (picker mode) or reloads the list.
     */
    private static final int ADD_ADDRESS_REQUEST_CODE = 100;
    private static final int EDIT_ADDRESS_REQUEST_CODE = 101;

    private ActivityManagerAddressBinding binding;
    private AddressesAdapter adapter;
    /**
     * need comes from the "need" extra and turns on picker mode: the add screen gets flag 1, back
     * returns the current default address, and a successful add finishes with RESULT_OK. have
     * comes from the "have" extra; when it is set, a successful set-default finishes with
     * RESULT_OK instead of reloading.
     */
    private boolean need, have;

    private AlertDialog loadingDialog;

    /**
     * Holds the last listed address whose isDefault is 1; it starts as an empty Address built in
     * onCreate and keeps its old value when a reload finds no default.
     */
    Address address;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // In picker mode success goes straight back to the caller, with no result Intent;
        // otherwise the list is fetched again to show the change. Results other than RESULT_OK are
        // ignored.
        if (requestCode == ADD_ADDRESS_REQUEST_CODE || requestCode == EDIT_ADDRESS_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (need) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    getAddress();
                }
            }
        }

        // This class never starts request code 1001 itself; an OK result reloads the list and a
        // cancel closes the screen.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                getAddress();
            } else if (resultCode == RESULT_CANCELED) {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manager_address);

        setSupportActionBar(binding.toolbar);

        // Both flags default to false, so a launch without extras runs in plain manager mode.
        need = getIntent().getBooleanExtra("need", false);
        have = getIntent().getBooleanExtra("have", false);

        // Created before setupView so the back handler has a value to return before the first load
        // finishes.
        address = new Address();

        setupView();
        // Must run after setupView, because the response in getAddress writes into the adapter
        // created there.
        presenterStart();
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Runs the list request behind the loading dialog, which is dismissed in onAfter; errors go to
     * handleHttpRequestError with the exception message.
     */
    private void getAddress() {
        int userId = SessionManager.getInstance().getUserId();
        showLoadingDialog();
        ModelServiceFactory.get(getApplicationContext()).getAddressService().getAddress(userId, new AddressService.ListAddressCallback() {
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                dismissLoadingDialog();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("ManagerAddressActivity", "", e);
                handleHttpRequestError(e.getMessage());
            }

            @Override
            public void onResponse(List<Address> addresses, int id) {
                // A null or empty list leaves the adapter as it was.
                if (addresses != null && addresses.size() != 0) {
                    // If several entries have isDefault 1, the last one wins; if none does,
                    // address keeps its previous value.
                    for (Address item : addresses) {
                        if (item.getIsDefault() == 1) {
                            address = item;
                        }
                    }
                    adapter.setAddresses(addresses);
                }
            }
        });
    }

    private void presenterStart() {
        // When checkLogin returns false, neither the add screen nor the list request is started
        // here.
        if (SessionManager.getInstance().checkLogin(this)) {
            // In picker mode the add screen opens straight away with flag 1, the same flag the add
            // button passes in that mode.
            if (need) {
                AddNewAddressActivity.newInstance(this,1, ADD_ADDRESS_REQUEST_CODE);
            } else {
                getAddress();
            }
        }
    }

    private void setupView() {
        binding.buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only picker mode returns data; the "address" extra holds the default found by
                // the last load, or the empty Address from onCreate.
                if (need && address!= null) {
                    Intent data = new Intent();
                    data.putExtra("address", address);
                    setResult(RESULT_OK, data);
                }
                finish();
            }
        });
        binding.buttonAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument is 1 in picker mode and 0 otherwise; both paths use
                // ADD_ADDRESS_REQUEST_CODE.
                if (need) {
                    AddNewAddressActivity.newInstance(ManagerAddressActivity.this,1, ADD_ADDRESS_REQUEST_CODE);
                } else
                    AddNewAddressActivity.newInstance(ManagerAddressActivity.this,0, ADD_ADDRESS_REQUEST_CODE);
            }
        });
        // The activity itself is the listener, so row actions arrive in onDelete, onEdit and
        // onSetDefault.
        adapter = new AddressesAdapter(this, this);
        binding.rvAddresses.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAddresses.setAdapter(adapter);
        binding.rvAddresses.setScrollContainer(true);
    }

    /**
     * The dialog is built once and reused by later loads; cancelling it closes the whole activity,
     * not just the request.
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = AlertDialogUtils.createCancelableProgressDialog(
                    this,
                    R.string.label_progress_loading);
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });
        }
        AlertDialogUtils.showProgressDialog(loadingDialog);
    }

    @Override
    public void onDelete(Address address) {
        // Each call replaces the dialog field, and the button handlers read that field, so they
        // act on the dialog currently shown.
        dialog = new ConfirmDialog(this);
        dialog.setMsgText("确定要删除地址？");
        dialog.setBtnCount(2);
        dialog.setNegativeBtn("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setPositiveBtn("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int userId = SessionManager.getInstance().getUserId();
                // The id comes from the row's address parameter, which shadows the default-address
                // field.
                ModelServiceFactory.get(getApplicationContext()).getAddressService().delAddress(userId,address.getId(),new BaseCallback.BooleanCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                        handleHttpRequestError(e.getMessage());
                    }

                    @Override
                    public void onResponse(Boolean response, int id) {
                        String msg;
                        if (response) {
                            msg="删除成功";
                            dialog.dismiss();
                            // The list is emptied before reloading because getAddress leaves the
                            // adapter untouched when the server returns no addresses; without
                            // this, deleting the last address would leave its row on screen.
                            adapter.setAddresses(new ArrayList<Address>());
                            adapter.notifyDataSetChanged();
                            getAddress();
                        } else {
                            dialog.dismiss();
                            msg="删除失败";
                        }
                        Toast.makeText(ManagerAddressActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        dialog.show();
    }

    ConfirmDialog  dialog;

    @Override
    public void onEdit(Address address) {
        Log.e(getClass().getSimpleName(),"跳转编辑地址");
        // The edit result takes the same path in onActivityResult as an add.
        AddNewAddressActivity.newInstance(this, address,  EDIT_ADDRESS_REQUEST_CODE);
    }

    @Override
    public void onSetDefault(Address address) {
        int userId = SessionManager.getInstance().getUserId();
        ModelServiceFactory.get(getApplicationContext()).getAddressService().setDefault(userId, address.getId(), new BaseCallback.BooleanCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                handleHttpRequestError(e.getMessage());
            }

            @Override
            public void onResponse(Boolean response, int id) {
                String mesage;
                if (response) {
                    mesage = "设置成功";
                    // With have set, success is passed back with RESULT_OK and no data; otherwise
                    // the list reloads so the address field picks up the new default.
                    if (have) {
                        setResult(RESULT_OK);
                        finish();
                    } else
                        getAddress();
                } else {
                    mesage = "设置失败";
                }
                Toast.makeText(ManagerAddressActivity.this, mesage, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
