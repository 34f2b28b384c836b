package com.mitano.shiboat.request;

import com.google.gson.JsonObject;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.bean.Address;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.common.JsonUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;
import java.util.List;

public class AddressService {

    /**
     * Same endpoint prefix as the other services.
     */
    private String baseUrl = ModelServiceFactory.BASE_URL
            + "/index.php/api?method=";

    public AddressService() {
    }

    /**
     * An empty list comes back when "address" is missing, so callers can iterate without checking
     * for null.
     */
    public static abstract class ListAddressCallback extends
            BaseCallback<List<Address>> {
        @Override
        public List<Address> parseResult(JsonObject result, int errno) {
            List<Address> list = new ArrayList<>();

            if (result.has("address")) {
                // Each element of the "address" array is mapped to an Address bean.
                list = JsonUtils.parseBeanFromJson(result.getAsJsonArray("address"),
                        Address.class);
            }

            return list;
        }
    }

    /**
     * Maps the whole response object onto a single Address.
     */
    public static abstract class AddressCallback extends BaseCallback<Address> {
        @Override
        public Address parseResult(JsonObject result, int errno) {
            return JsonUtils.parseBeanFromJson(result, Address.class);
        }
    }

    /**
     * 查询收货地址
     *
     * @param userId
     *            用户ID
     * @param callback
     */
    public void getAddress(int userId, ListAddressCallback callback) {
        String url = baseUrl + "user.get.address";
        // Returns every address of the user; getAddressInfo fetches just one by addr_id.
        com.zhy.http.okhttp.OkHttpUtils.post().url(url).addParams("user_id", userId + "").build().execute(callback);
    }

    /**
     * 查询单个收货信息
     *
     * @param userId
     *            用户ID
     * @param addrId
     *            地址ID
     * @param callback
     */
    public void getAddressInfo(int userId, int addrId, AddressCallback callback) {
        String url = baseUrl + "user.address.info";
        // Both the user id and the address id are sent, so the lookup is made for that user.
        com.zhy.http.okhttp.OkHttpUtils.post().url(url).addParams("user_id", userId + "").addParams("addr_id", addrId + "").build().execute(callback);
    }

    /**
     * 设置默认地址
     *
     * @param userId
     *            用户ID
     * @param addrId
     *            地址ID
     * @param callback
     */
    public void setDefault(int userId, int addrId,
                           BaseCallback.BooleanCallback callback) {
        String url = baseUrl + "user.address.setDef";
        // Only the chosen address id is sent; any change to the user's other addresses is made by
        // the server.
        com.zhy.http.okhttp.OkHttpUtils.post().url(url).addParams("user_id", userId + "").addParams("addr_id", addrId + "").build().execute(callback);
    }

    /**
     * 新增收货地址
     *
     * @param userId
     *            用户ID
     * @param area
     *            地址地区
     * @param address
     *            街道地址
     * @param name
     *            姓名
     * @param postcode
     *            邮编
     * @param phone
     *            电话
     * @param id_code
     *            身份证ID
     * @param def_addr
     *            是否默认
     * @param code_pic
     *            图片路径
     * @param callback
     */
    public void addAddress(int userId, String area, String address,
                           String name, String postcode, String phone, String id_code,
                           boolean def_addr, String code_pic, BaseCallback.BooleanCallback callback) {
        // This overload uses user.address.manage with operation "1"; editAddress sends operation
        // "3" to the same method.
        String url = baseUrl + "user.address.manage";
        // The builder is kept in a variable so the def_addr parameter can be added after the
        // branch below.
        PostFormBuilder builder = com.zhy.http.okhttp.OkHttpUtils.post().url(url).addParams("operation", 1 + "").addParams("user_id", userId + "").addParams( "area", area).addParams("address", address).addParams("name", name).addParams("postcode", postcode).addParams("id_code", id_code).addParams("code_pic", code_pic).addParams("phone", phone);

        // The boolean becomes "1" or "0", because all parameters are sent as strings.
        if (def_addr) {
            builder.addParams("def_addr", 1 + "");
        } else {
            builder.addParams("def_addr", 0 + "");
        }

        // The request is built and sent only after def_addr has been set.
        builder.build().execute(callback);
    }

    /**
     * 编辑收货地址
     *
     * @param userId
     *            用户ID
     * @param addrId
     *            地址ID
     * @param area
     *            地址地区
     * @param address
     *            街道地址
     * @param name
     *            姓名
     * @param postcode
     *            邮编
     * @param phone
     *            电话
     * @param id_code
     *            身份证ID
     * @param def_addr
     *            是否默认
     * @param code_pic
     *            图片路径
     * @param callback
     */
    public void editAddress(int userId, int addrId, String area,
                            String address, String name, String postcode, String phone,
                            String id_code, boolean def_addr, String code_pic, BaseCallback.BooleanCallback callback) {
        // Same method as this class's addAddress with id_code; operation "3" and addr_id select an
        // edit.
        String url = baseUrl + "user.address.manage";
        // Unlike the add request, this one also carries addr_id.
        PostFormBuilder builder = com.zhy.http.okhttp.OkHttpUtils.post().url(url).addParams("operation", 3 + "").addParams("user_id", userId + "").addParams("addr_id", addrId + "").addParams("area", area).addParams("address", address).addParams("name", name).addParams("postcode", postcode).addParams("id_code", id_code).addParams("code_pic", code_pic).addParams("phone", phone);

        // def_addr is always sent, as "1" or "0", whether or not the default changes.
        if (def_addr) {
            builder.addParams("def_addr", 1 + "");
        } else {
            builder.addParams("def_addr", 0 + "");
        }

        builder.build().execute(callback);
    }

    /**
     * 删除地址
     *
     * @param userId
     *            用户ID
     * @param addrId
     *            地址ID
     * @param callback
     */
    public void delAddress(int userId, int addrId, BaseCallback.BooleanCallback callback) {
        String url = baseUrl + "user.address.del";
        // Both ids are required; nothing is checked on the client before the request.
        com.zhy.http.okhttp.OkHttpUtils.post().url(url).addParams("user_id", userId + "").addParams("addr_id", addrId + "").build().execute(callback);
    }

    /**
     * 新增收货地址
     *
     * @param userId
     *            用户ID
     * @param area
     *            地址地区
     * @param addr
     *            街道地址
     * @param name
     *            姓名
     * @param mobile
     *            电话
     * @param person_id
     *            个人证件号
     * @param def_addr
     *            是否默认
     * @param callback
     */
    public void addAddress(int userId, String area, String addr, String name,
                           String mobile, String person_id, boolean def_addr,
                           BaseCallback.BooleanCallback callback) {
        // This overload calls user.address.add and uses the key names addr, mobile and person_id,
        // not the ones the manage method uses.
        String url = baseUrl + "user.address.add";
        // No postcode or image path is sent in this overload.
        PostFormBuilder builder = com.zhy.http.okhttp.OkHttpUtils.post().url(url).addParams("user_id", userId + "").addParams("area", area).addParams("addr", addr).addParams("name", name).addParams("mobile", mobile).addParams("person_id", person_id);

        if (def_addr) {
            builder.addParams("def_addr", 1 + "");
        } else {
            builder.addParams("def_addr", 0 + "");
        }

        builder.build().execute(callback);
    }

    /**
     * 编辑收货地址
     *
     * @param userId
     *            用户ID
     * @param addrId
     *            地址ID
     * @param area
     *            地址地区
     * @param addr
     *            街道地址
     * @param name
     *            姓名
     * @param mobile
     *            电话
     * @param person_id
     *            个人证件号
     * @param def_addr
     *            是否默认
     * @param callback
     */
    public void editAddress(int userId, int addrId, String area, String addr,
                            String name, String mobile, String person_id, boolean def_addr,
                            BaseCallback.BooleanCallback callback) {
        // This request goes to user.address.add; only the extra addr_id sets it apart from the
        // matching add overload.
        String url = baseUrl + "user.address.add";
        PostFormBuilder builder = com.zhy.http.okhttp.OkHttpUtils.post().url(url).addParams("user_id", userId + "").addParams("addr_id", addrId + "").addParams("area", area).addParams("addr", addr).addParams("name", name).addParams("mobile", mobile).addParams("person_id", person_id);

        // def_addr is sent as "1" or "0", like the other address requests.
        if (def_addr) {
            builder.addParams("def_addr", 1 + "");
        } else {
            builder.addParams("def_addr", 0 + "");
        }

        builder.build().execute(callback);
    }
}
