/*
 * A chat-message model for the IMUI message list. Text and type are fixed when it is built;
 * sender, media path and status are set afterwards. getType returns the int it was given, so the
 * caller picks the message kind.
 */
package com.bellatix.iaudio.ui.sbs.models;

import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.commons.models.IUser;

import java.util.UUID;

/**
 * A message of the AI screens. type is the ordinal of an IMessage.MessageType; every message gets
 * its own random id.
 */
public class MyMessage implements IMessage {
    /**
     * Set once per instance when it is created, so two messages with the same text and type still
     * get different ids. No setter can change it.
     */
    private final String msgId = UUID.randomUUID().toString();
    private final String text;
    private final int type;
    /**
     * Stays null until setUserInfo is called, and getFromUser returns whatever was set.
     */
    private IUser user;
    private String mediaFilePath;
    /**
     * Null until setMessageStatus is called; no default status is given.
     */
    private MessageStatus messageStatus;

    public MyMessage(String text, int type) {
        this.text = text;
        this.type = type;
    }

    @Override
    public String getMsgId() {
        return msgId;
    }

    @Override
    public IUser getFromUser() {
        return user;
    }

    public void setUserInfo(IUser user) {
        this.user = user;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public MessageStatus getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(MessageStatus messageStatus) {
        this.messageStatus = messageStatus;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String getMediaFilePath() {
        return mediaFilePath;
    }

    public void setMediaFilePath(String mediaFilePath) {
        this.mediaFilePath = mediaFilePath;
    }
}
