/*
 * Lets the user review the first order passed in the "orders" extra. The review has free text, a
 * good, neutral or bad verdict, four star ratings, an anonymity box and up to four photos. Photos
 * come from the camera or gallery through EasyImage and are kept in `list`, newest first, which
 * ends with a null add-photo slot while there is room. Submit runs upImg, which uploads any photos
 * with FileUploaderTask and then calls assess. assess validates the form through check and posts
 * the scores plus the JSON built by getRateData. check and the upload callback fill the shared
 * fields (content, anony, ratings, url1) before getRateData reads them.
 */
package com.mitano.shiboat.ui.activity.profile;

import okhttp3.Call;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import pl.aprilapps.easyphotopicker.EasyImage;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.cache.FileUploaderTask;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.databinding.ActivityOrderAssessBinding;
import com.mitano.shiboat.entity.item.MyOrderEntity;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.adapter.order.ImgAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderAssessActivity extends DefaultActivity implements View.OnClickListener{
    private ActivityOrderAssessBinding binding;
    MyOrderEntity entity;
    /**
     * Holds the picked files and, while fewer than four are held, a trailing null that ImgAdapter
     * shows as the add-photo slot.
     */
    private List<File> list = new ArrayList<>();
    private ImgAdapter adapter;
    File[] files;
    private boolean complete;
    private int id;
    /**
     * Receives the URLs returned by the upload; getRateData joins them into the rate_pic value.
     */
    private List<String> url1 = new ArrayList<>();
    /**
     * Turned false once four photos fill the grid, so taps no longer open the picker.
     */
    boolean can_add = true;
    private static final int MY_PERMISSIONS_REQUEST_CALL_CAMERA = 32;
    private String tid = "";
    private String content = "";
    private String urls = "";
    /**
     * The verdict and the four ratings default to "good" and 5 and are sent that way unless the
     * user changes them.
     */
    private String result = "good";
    private int tally = 5;
    private int attitude = 5;
    private int delivery = 5;
    private int logistics = 5;
    /**
     * Sent as 1 unless the anonymity box is ticked at submit time, when check sets it to 0.
     */
    private int anony = 1;
    /**
     * Tells upImg whether photos must be uploaded; cleared when there are no photos or after a
     * successful upload.
     */
    private boolean needUp =true;
    ArrayList<MyOrderEntity> os = new ArrayList<>();
    /**
     * True while the fourth photo has replaced the placeholder, so deletePhoto knows to put the
     * null slot back.
     */
    private boolean needAdd = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_assess);
        iniData();
        initview();
    }
    public void iniData(){
        entity = new MyOrderEntity();
        os = (ArrayList<MyOrderEntity>) getIntent().getSerializableExtra("orders");
        // Only the first order of the list is shown and reviewed; its tid is kept for the request.
        entity = os.get(0);
        Log.e("entity",entity.toString());
        tid = entity.getTid();
    }
    public void initview(){
        binding.orderAssessRl.setHasFixedSize(true);
        binding.orderAssessRl.setLayoutManager(new GridLayoutManager(this,4));
        // Starts the grid with just the add-photo slot.
        list.add(null);
        adapter = new ImgAdapter(this,list);
        adapter.setOnRecyclerViewListener(new ImgAdapter.OnImgClickListener() {
            @Override
            public void onItemClick(int index) {
                // Every item tap goes through here, and the picker opens only while room remains.
                if (can_add) {
                    uploadPhoto();
                }
            }

            @Override
            public void onDeleClick(int i) {
                    deletePhoto(i);
                }
        });
        binding.orderAssessRl.setAdapter(adapter);
        binding.submit.setOnClickListener(this);
        binding.buttonBack.setOnClickListener(this);
        binding.assessGood.setOnClickListener(this);
        binding.assessMid.setOnClickListener(this);
        binding.assessBad.setOnClickListener(this);
        binding.orderPrice.setText(AppController.getInstance().getString(R.string.label_rmb,entity.getPrice()));
        binding.orderNum.setText(AppController.getInstance().getString(R.string.label_num,entity.getCount()));
        binding.assessGoodName.setText(entity.getName());
        Glide.with(AppController.getInstance()).load(entity.getResId())
                .placeholder(R.mipmap.cart_item_default1)
                .error(R.mipmap.cart_item_error)
                .into(binding.imageViewGoods);
        if (entity == null){
            finish();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new EasyImage.Callbacks() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {

            }

            @Override
            public void onImagesPicked(@NonNull List<File> v, EasyImage.ImageSource source, int type) {
                try {
                    if (v != null) {

                        // at four entries the trailing add-photo placeholder is dropped and no more photos can be added
                        if (adapter.getSize() == 4) {
                            list.remove(3);
                            // Only the first picked file is used; for example [a,b,c,null] becomes
                            // [d,a,b,c] after removing index 3 and inserting d at the front.
                            list.add(0, v.get(0));
                            can_add = false;
                            needAdd = true;
                        } else {
                            list.add(0, v.get(0));
                        }
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {

            }
        });
    }

    private void deletePhoto(int i) {
        // With a full list the placeholder must return; deleting index 1 from [d,a,b,c] gives
        // [d,b,c,null].
        if (needAdd){
            list.remove(i);
            list.add(null);
            needAdd=false;
        }else {
            list.remove(i);
        }

        // Any deletion frees a slot, so adding is allowed again.
        can_add = true;
        adapter.notifyDataSetChanged();
    }

    private void uploadPhoto() {
        AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(this);
        mAlertDialog.setTitle(R.string.label_choose_photo);
        mAlertDialog.setItems(getResources()
                .getStringArray(R.array.choose_photo), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Item 0 of choose_photo opens the camera and item 1 the gallery, and `which` is
                // also passed on as the EasyImage type. Without camera permission, the camera is
                // opened later from onRequestPermissionsResult.
                if (which == 0) {
                    if (ContextCompat.checkSelfPermission(OrderAssessActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(OrderAssessActivity.this,
                                new String[]{Manifest.permission.CAMERA},
                                MY_PERMISSIONS_REQUEST_CALL_CAMERA);
                    } else {
                        EasyImage.openCamera(OrderAssessActivity.this, which);
                    }
                } else if (which == 1) {
                    EasyImage.openGallery(OrderAssessActivity.this, which);
                }
            }
        });
        mAlertDialog.setNegativeButton(R.string.label_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        mAlertDialog.show();
    }
    /**
     * Called only after upImg has shown the progress dialog and set id. Both outcomes dismiss that
     * dialog, and success also returns RESULT_OK to the caller and closes the screen.
     */
    public void assess(){
        if (check()){
            ModelServiceFactory.get(this)
                    .getOrderService()
                    .assessOrder(id,entity.getTid(),tally,attitude,delivery,logistics,getRateData(), new BaseCallback() {
                        @Override
                        public void onError(Call request, Exception e, int id) {
                            Log.e("评论","失败");
                            Toast.makeText(OrderAssessActivity.this,"评论失败",Toast.LENGTH_SHORT).show();
                            dismissProgressDialog();
                        }

                        @Override
                        public void onResponse(Object response, int id) {
                            Log.e("评论","成功");
                            Toast.makeText(OrderAssessActivity.this,"评论成功",Toast.LENGTH_SHORT).show();
                            setResult(RESULT_OK);
                            dismissProgressDialog();
                            finish();
                        }

                    });
        }else {
            // A failed check still has to close the dialog that upImg opened.
            dismissProgressDialog();
        }


    }
    /**
     * Empty text blocks the request; otherwise the text, the anonymity flag and the ratings are
     * copied into fields. A rating of 0 keeps the previous value (5 by default), and fractional
     * stars are truncated, so 3.5 becomes 3.
     */
    public boolean check(){
        boolean result = true;
        if(TextUtils.isEmpty(binding.assessEt.getText().toString())){
            Toast.makeText(this , "请对商品进行评价",Toast.LENGTH_SHORT).show();
            result = false;
        }else {
            content = binding.assessEt.getText().toString();
            if (binding.orderAnony.isChecked()){
                anony = 0;
            }
            if (binding.tally.getRating() > 0){
                tally = (int) binding.tally.getRating();
            }
            if (binding.attitude.getRating() > 0){
                attitude = (int) binding.attitude.getRating();
            }
            if (binding.delivery.getRating() > 0){
                delivery = (int) binding.delivery.getRating();
            }
            if (binding.logisitics.getRating() > 0){
                logistics = (int) binding.logisitics.getRating();
            }
            result = true;
        }

        return result;
    }
    public String getRateData(){
        // Joins the URLs with commas and strips the last one, so ["u1","u2"] becomes "u1,u2"; with
        // no URLs rate_pic is sent as an empty string.
        if (url1 != null && url1.size() > 0){
            urls = "";
            for (String ss : url1){
                urls += ss+",";
            }
            urls=urls.substring(0,urls.length()-1);
        }else {
            urls = "";
        }

        JSONObject jsonO = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            jsonO.put("oid",entity.getOid());
            jsonO.put("result",result);
            jsonO.put("content",this.content);
            jsonO.put("rate_pic",urls);
            jsonO.put("anony",anony);
            // The outer object is keyed by the order's oid, giving {oid: {oid, result, content,
            // rate_pic, anony}}.
            json.put(entity.getOid(),jsonO);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
    @Override
    public void onClick(View v) {
        if (v == binding.submit){
            // The text is checked here as well, so an empty review never starts a photo upload.
            if(TextUtils.isEmpty(binding.assessEt.getText().toString())){
                Toast.makeText(this , "请对商品进行评价",Toast.LENGTH_SHORT).show();
            }else {
                upImg();
            }

        }
        else if (v == binding.buttonBack) {
            finish();
        }else if (v == binding.assessGood){
            // Each verdict button highlights itself, resets the other two backgrounds and icons,
            // and sets only `result`.
            binding.assessGood.setBackgroundResource(R.drawable.order_assess_select_shape);
            binding.assessMid.setBackgroundResource(R.drawable.order_assess_shape);
            binding.assessBad.setBackgroundResource(R.drawable.order_assess_shape);
            binding.assessGoodImg.setImageResource(R.mipmap.ic_assess_white);
            binding.assessMidImg.setImageResource(R.mipmap.zp);
            binding.assessBadImg.setImageResource(R.mipmap.cp);
            result = "good";
        }else if (v == binding.assessMid){
            binding.assessMid.setBackgroundResource(R.drawable.order_assess_select_shape);
            binding.assessGood.setBackgroundResource(R.drawable.order_assess_shape);
            binding.assessBad.setBackgroundResource(R.drawable.order_assess_shape);
            binding.assessGoodImg.setImageResource(R.mipmap.hp);
            binding.assessMidImg.setImageResource(R.mipmap.ic_assess_white);
            binding.assessBadImg.setImageResource(R.mipmap.cp);
            result = "neutral";
        }else if (v == binding.assessBad){
            binding.assessBad.setBackgroundResource(R.drawable.order_assess_select_shape);
            binding.assessMid.setBackgroundResource(R.drawable.order_assess_shape);
            binding.assessGood.setBackgroundResource(R.drawable.order_assess_shape);
            binding.assessGoodImg.setImageResource(R.mipmap.hp);
            binding.assessMidImg.setImageResource(R.mipmap.zp);
            binding.assessBadImg.setImageResource(R.mipmap.ic_assess_white);
            result = "bad";
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Type 0 matches the camera choice in the photo dialog.
                EasyImage.openCamera(this, 0);
            } else {
                Toast.makeText(OrderAssessActivity.this, "没有授权", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    public void upImg(){
        showProgressDialog();
        // Counts the real photos: the list size minus the trailing placeholder when present.
        // [a,b,null] gives 2, [null] gives 0 and skips the upload, and four photos give 4.
        int index = list.size();
        Log.e(getClass().getSimpleName()+"初始化","index"+index+"size"+list.size());
        // a trailing null is the add-photo placeholder, not a picture
        if (list.get(list.size()-1) == null){
            index=list.size()-1;
            Log.e(getClass().getSimpleName()+"没有图片","index"+index+"size"+list.size());
        }
        if (index == 0){
            needUp =false;
        }
        if (needUp){
            Log.e(getClass().getSimpleName()+"有图片","index"+index+"size"+list.size());
            // The array holds exactly the photo entries, which all sit before the placeholder.
            files = new File[index];
            for (int i = 0; i < index; i++){
                if (list.get(i)!=null){
                    files[i] = list.get(i);
                }
            }
            Log.e(getClass().getSimpleName()+"请求数量","index"+files.length+"size"+list.size());
            // Uploads only for a logged-in user, whose id is also sent with the review.
            if (SessionManager.getInstance().checkLogin(OrderAssessActivity.this)){
                id = SessionManager.getInstance().getUserId();
                new FileUploaderTask(OrderAssessActivity.this,id){
                    @Override
                    protected void onPostExecute(List<String> urls) {
                        super.onPostExecute(urls);
                        // A failed upload still posts the review, with url1 left as it was (empty
                        // unless an earlier upload succeeded), so photos are dropped.
                        if (urls != null && urls.size() >0){
                            Log.e("上传","成功");
                            url1 = urls;
                            // A later submit in this screen skips the upload and reuses the URLs
                            // already held in url1.
                            needUp=false;
                            assess();
                        }else {
                            Log.e("上传","失败");
                            assess();
                        }

                    }
                }.execute(files);
            }else {
                showProgressDialog();
            }

        }else {
            // Without photos the review is posted directly.
            if (SessionManager.getInstance().checkLogin(OrderAssessActivity.this)){
                id = SessionManager.getInstance().getUserId();
                assess();
            }else {
                showProgressDialog();
            }

        }


    }
}
