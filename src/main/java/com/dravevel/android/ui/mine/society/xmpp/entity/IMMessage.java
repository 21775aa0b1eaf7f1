/*
 * Carries a chat message between screens as a Parcelable and orders messages by time. The Parcel
 * constructor reads msgType, content, time and fromSubJid in the order writeToParcel writes them,
 * so a field added to one must go into the other at the same place. Android uses CREATOR to
 * rebuild messages and message arrays from a parcel.
 */
package com.dravevel.android.ui.mine.society.xmpp.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A chat message. msgType is 0 for a received message and 1 for a sent one; time is
 * "yyyy-MM-dd HH:mm:ss SSS", so messages sort by time as text.
 */
public class IMMessage implements Parcelable, Comparable<IMMessage> {

    private int msgType;
    private String content;
    private String time;
    private String fromSubJid;

    public IMMessage() {
    }

    protected IMMessage(Parcel in) {
        msgType = in.readInt();
        content = in.readString();
        time = in.readString();
        fromSubJid = in.readString();
    }

    public static final Creator<IMMessage> CREATOR = new Creator<IMMessage>() {
        @Override
        public IMMessage createFromParcel(Parcel in) {
            return new IMMessage(in);
        }

        @Override
        public IMMessage[] newArray(int size) {
            return new IMMessage[size];
        }
    };

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFromSubJid() {
        return fromSubJid;
    }

    public void setFromSubJid(String fromSubJid) {
        this.fromSubJid = fromSubJid;
    }

    /**
     * Orders messages from the oldest to the newest.
     */
    @Override
    public int compareTo(IMMessage other) {
        // Compares the time strings character by character; the fixed-width format makes this
        // match time order, so "09:59:59 999" sorts before "10:00:00 000". time must be non-null
        // on both sides.
        return time.compareTo(other.time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order.
        dest.writeInt(msgType);
        dest.writeString(content);
        dest.writeString(time);
        dest.writeString(fromSubJid);
    }

    @Override
    public String toString() {
        return "IMMessage{msgType=" + msgType + ", fromSubJid=" + fromSubJid + ", time=" + time + ", content=" + content + "}";
    }
}
