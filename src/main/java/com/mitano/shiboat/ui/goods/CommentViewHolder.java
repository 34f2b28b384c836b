/*
 * Shows one comment row. bind writes the user name, date, text, up to four review pictures and an
 * optional service reply into views that the constructor looks up once. It also keeps the comment
 * so that a picture tap can report it. Pictures load through Glide with the application instance,
 * and the holder itself is the click listener for every picture it shows.
 */
package com.mitano.shiboat.ui.goods;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.CommentsResult;
import com.mitano.shiboat.listener.OnImgClick;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class CommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Formats to a day-only date string, using the device's default locale and time zone.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private TextView textUserName;
    private TextView textCommentTime;
    private TextView textCommentContent;
    private LinearLayout viewContentImage;
    private LinearLayout viewCustomerServiceReply;
    private TextView textReplyContent;
    /**
     * Fixed four slots: bind fills as many as there are pictures, up to four, and hides the rest.
     */
    private ImageView[] images = new ImageView[4];
    private CommentsResult.Comment comment;
    private OnImgClick imgClick;

    public CommentViewHolder(View view, OnImgClick imgClick) {
        super(view);
        textUserName = (TextView) view.findViewById(R.id.text_user_name);
        textCommentTime = (TextView) view.findViewById(R.id.text_comment_time);
        textCommentContent = (TextView) view.findViewById(R.id.text_comment_content);
        viewContentImage = (LinearLayout) view.findViewById(R.id.view_content_image);
        images[0] = (ImageView) view.findViewById(R.id.image1);
        images[1] = (ImageView) view.findViewById(R.id.image2);
        images[2] = (ImageView) view.findViewById(R.id.image3);
        images[3] = (ImageView) view.findViewById(R.id.image4);
        viewCustomerServiceReply = (LinearLayout) view.findViewById(R.id.view_customer_service_reply);
        textReplyContent = (TextView) view.findViewById(R.id.text_reply_content);
        this.imgClick = imgClick;
    }

    public static CommentViewHolder newInstance(View view, OnImgClick imgClick) {
        return new CommentViewHolder(view, imgClick);
    }

    public void bind(CommentsResult.Comment comment) {
        this.comment = comment;
        if (!TextUtils.isEmpty(comment.getUserName())) {
            textUserName.setText(comment.getUserName());
        } else {
            textUserName.setText("");
        }
        // Bound views are reused, so name, time and content are cleared when they are empty or
        // zero rather than keeping the text from an earlier comment.
        if (comment.getCreatedTime() > 0) {
            // created time is in seconds
            String timeText = dateFormat.format(new Date(comment.getCreatedTime() * 1000));
            textCommentTime.setText(timeText);
        } else {
            textCommentTime.setText("");
        }
        if (!TextUtils.isEmpty(comment.getContent())) {
            textCommentContent.setText(comment.getContent());
        } else {
            textCommentContent.setText("");
        }
        // A null picture list and an empty one both collapse the whole picture strip.
        if (comment.getRatePic() == null || comment.getRatePic().size() == 0) {
            viewContentImage.setVisibility(View.GONE);
        } else {
            viewContentImage.setVisibility(View.VISIBLE);
            // With two pictures, slots 0 and 1 load and get this holder as click listener, while
            // slots 2 and 3 become INVISIBLE and still take up their space. A list longer than
            // four shows only its first four.
            for (int i = 0; i < 4; i++) {
                if (i < comment.getRatePic().size()) {
                    images[i].setVisibility(View.VISIBLE);
                    Glide.with(AppController.getInstance())
                            .load(comment.getRatePic().get(i))
                            .centerCrop().into(images[i]);
                    images[i].setOnClickListener(this);
                } else {
                    images[i].setVisibility(View.INVISIBLE);
                }
            }
        }
        // A null or empty reply hides the reply block; otherwise the block is shown with the reply
        // text.
        if (TextUtils.isEmpty(comment.getReplyContent())) {
            viewCustomerServiceReply.setVisibility(View.GONE);
        } else {
            viewCustomerServiceReply.setVisibility(View.VISIBLE);
            textReplyContent.setText(comment.getReplyContent());
        }
    }

    /**
     * Reports which of the four images was tapped and the comment last bound; the viewer opens at
     * that picture.
     */
    @Override
    public void onClick(View v) {
        if (imgClick != null) {
            // indexOf matches the tapped view by identity against the four slots, so the index is
            // 0 to 3.
            imgClick.onClick(Arrays.asList(images).indexOf(v), comment);
        }
    }
}
