/*
 * Requests product comments filtered by a numeric type code and delivers them as a CommentsResult.
 * getAllComments, getGoodComments, getMediumComments and getBadComments all funnel into
 * getComments with types 0, 1, 2 and 3 respectively. getHasPicComments instead sends type 0 and
 * narrows the list on the client through CommentHasPicResultCallback, which keeps only comments
 * that carry pictures.
 */
package com.mitano.shiboat.request;

import com.google.gson.JsonObject;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.bean.CommentsResult;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.common.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentsService {

    private String baseUrl = ModelServiceFactory.BASE_URL
            + "/index.php/api?method=";

    public CommentsService() {
    }

    public static abstract class CommentResultCallback extends
            BaseCallback<CommentsResult> {

        @Override
        public CommentsResult parseResult(JsonObject result, int errno) {
            return JsonUtils.parseBeanFromJson(result, CommentsResult.class);
        }
    }

    public static abstract class CommentHasPicResultCallback extends
            BaseCallback<CommentsResult> {

        @Override
        public CommentsResult parseResult(JsonObject result, int errno) {
            CommentsResult commentsResult = JsonUtils.parseBeanFromJson(result, CommentsResult.class);

            // A new list is built instead of removing entries from the parsed one while iterating
            // it, and it then replaces the original.
            List<CommentsResult.Comment> comments = new ArrayList<CommentsResult.Comment>();
            // A null comment list leaves the new list empty, so the handler receives an empty list
            // rather than null.
            if(commentsResult.getComments()!=null){
                for (CommentsResult.Comment comment : commentsResult.getComments()) {
                    // A comment is dropped when its picture list is null or empty; for example, of
                    // three comments with 2, 0 and null pictures, only the first survives.
                    if(comment.getRatePic()==null || comment.getRatePic().size() == 0){
                        continue;
                    }
                    comments.add(comment);
                }
            }
            commentsResult.setComments(comments);
            return commentsResult;
        }
    }

    /**
     * 所有 评论
     *
     * @param gid
     *            货号
     * @param callback
     */
    public void getAllComments(int gid, CommentResultCallback callback) {
        getComments(0, gid, callback);
    }

    /**
     * 好评
     *
     * @param gid
     *            货号
     * @param callback
     */
    public void getGoodComments(int gid, CommentResultCallback callback) {
        getComments(1, gid, callback);
    }

    /**
     * 中评
     *
     * @param gid
     *            货号
     * @param callback
     */
    public void getMediumComments(int gid, CommentResultCallback callback) {
        getComments(2, gid, callback);
    }

    /**
     * 有图 评价
     *
     * @param gid
     *            货号
     * @param callback
     */
    public void getHasPicComments(int gid, CommentHasPicResultCallback callback) {
        String url = baseUrl + "get.goods.comment";
        // Sends the same type as getAllComments; the narrowing to comments with pictures happens
        // in CommentHasPicResultCallback, not in the request.
        OkHttpUtils.post().url(url).addParams("type", 0 + "").addParams("item_id", gid + "").build().execute(callback);
    }

    /**
     * 差评
     *
     * @param gid
     *            货号
     * @param callback
     */
    public void getBadComments(int gid, CommentResultCallback callback) {
        getComments(3, gid, callback);
    }

    /**
     * Shared by the four typed lookups; gid goes as item_id and type as its decimal code.
     */
    private void getComments(int type, int gid, CommentResultCallback callback) {
        String url = baseUrl + "get.goods.comment";
        OkHttpUtils.post().url(url).addParams("type", type + "").addParams("item_id", gid + "").build().execute(callback);
    }

}
