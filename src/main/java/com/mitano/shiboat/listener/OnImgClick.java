/*
 * Callback for an image click, given a position and its comment.
 */
package com.mitano.shiboat.listener;

import com.mitano.shiboat.bean.CommentsResult;

public interface OnImgClick {
    void onClick(int position, CommentsResult.Comment item);
}
