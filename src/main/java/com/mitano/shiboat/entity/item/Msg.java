/*
 * Holds one message: an int id, sender and receiver strings, a long date, content, sent and read
 * flags, a type string and a URL. getDisplayDate passes the stored date to CommonUtils.getMsgTime
 * on every call, so the shown text is recomputed each time rather than stored.
 */
package com.mitano.shiboat.entity.item;

import com.mitano.shiboat.util.CommonUtils;

import java.io.Serializable;

/**
 * 消息实体
 */
public class Msg implements Serializable {
    private int msgId;
    private String fromUser;
    private String toUser;
    /**
     * Defaults to 0, and whatever value is stored here is what getMsgTime formats.
     */
    private long date;
    private String content;
    /**
     * isSend and isRead both default to false. Their setters are setSend and setRead, without the
     * is prefix.
     */
    private boolean isSend;
    private boolean isRead;
    private String type;    //消息类型
    private String url;     //链接URL

    public String getContent() {
        return content;
    }

    public long getDate() {
        return date;
    }

    /**
     * Calls getDate rather than reading the field, so an override of getDate in a subclass also
     * changes the displayed text.
     */
    public String getDisplayDate() {
        return CommonUtils.getMsgTime(getDate());
    }

    public String getFromUser() {
        return fromUser;
    }

    public int getMsgId() {
        return msgId;
    }

    public String getToUser() {
        return toUser;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isRead() {
        return isRead;
    }

    public boolean isSend() {
        return isSend;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setSend(boolean send) {
        isSend = send;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
