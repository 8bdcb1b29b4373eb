/*
 * Plain data holder for one chat message. Type and status take the integer constants declared
 * here, and the boolean and date fields are boxed, so any of them may be null. The constructor
 * does not set the record id, which stays null until setRecordId is called. Four accessors at the
 * end repeat other getters under other names, and getSendSuccess derives a flag from the status.
 */
package com.melrelor.doctor.chat;

import java.util.Date;

public class MessageRecord {
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VOICE = 2;

    /**
     * Values for status; getSendSuccess treats only STATE_FAILED as failure, so a message that is
     * still sending counts as successful.
     */
    public static final int STATE_SENDING = 0;
    public static final int STATE_SENT = 1;
    public static final int STATE_FAILED = 2;

    private Long recordId;
    private Integer type;

    private Integer status;

    private String content;

    private String sender;
    private String receiver;

    private String attachmentPath;
    private String attachmentUrl;

    /**
     * These may be null, so unboxing them directly, as in if (getRead()), throws
     * NullPointerException while they are unset.
     */
    private Boolean outgoing;
    private Boolean read;

    private Date sendTime;

    /**
     * Takes every field except recordId and stores each value without checks, so a type or status
     * outside the constants is kept as given.
     */
    public MessageRecord(Integer type, Integer status, String content, String sender, String receiver, String attachmentPath, String attachmentUrl, Boolean outgoing, Boolean read, Date sendTime) {
        this.type = type;
        this.status = status;
        this.content = content;
        this.sender = sender;
        this.receiver = receiver;
        this.attachmentPath = attachmentPath;
        this.attachmentUrl = attachmentUrl;
        this.outgoing = outgoing;
        this.read = read;
        this.sendTime = sendTime;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setOutgoing(Boolean outgoing) {
        this.outgoing = outgoing;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSendTime(Date sendTime) {
        this.sendTime = sendTime;
    }

    public Integer getType() {
        return type;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public Integer getStatus() {
        return status;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getContent() {
        return content;
    }

    public void setAttachmentPath(String attachmentPath) {
        this.attachmentPath = attachmentPath;
    }

    public String getSender() {
        return sender;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getAttachmentPath() {
        return attachmentPath;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public Boolean getOutgoing() {
        return outgoing;
    }

    public Boolean getRead() {
        return read;
    }

    public Date getSendTime() {
        return sendTime;
    }

    /**
     * Same as getOutgoing.
     */
    public Boolean getIsSelf() {
        return outgoing;
    }

    /**
     * Same as getSendTime.
     */
    public Date getDate() {
        return sendTime;
    }

    /**
     * Same as getSender.
     */
    public String getName() {
        return sender;
    }

    /**
     * False once sending failed, true otherwise; null while the status is unset.
     */
    public Boolean getSendSuccess() {
        // Example: status 0 (sending) gives true and 2 gives false; the comparison unboxes status,
        // which is why the null case is handled first.
        return status == null ? null : status != STATE_FAILED;
    }

    /**
     * Same as getStatus: STATE_SENDING (0), STATE_SENT or STATE_FAILED.
     */
    public Integer getSendState() {
        return status;
    }

}
