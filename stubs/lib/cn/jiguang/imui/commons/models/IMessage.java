// Stands in for Aurora IMUI's IMessage (cn.jiguang.imui.commons.models): a message of the message
// list. getType() is the ordinal of a MessageType.
package cn.jiguang.imui.commons.models;

public interface IMessage {

    enum MessageType {
        SEND_TEXT,
        RECEIVE_TEXT,
        SEND_IMAGE,
        RECEIVE_IMAGE,
        SEND_VIDEO,
        RECEIVE_VIDEO
    }

    enum MessageStatus {
        SEND_SUCCEED,
        RECEIVE_GOING,
        RECEIVE_SUCCEED
    }

    String getMsgId();

    IUser getFromUser();

    int getType();

    MessageStatus getMessageStatus();

    String getText();

    String getMediaFilePath();
}
