/*
 * Process-wide singleton that watches dispatched messages for read receipt content and turns it
 * into stored receipt updates and listener callbacks. init resets the engine, stores the service
 * handle and swaps in a fresh dispatcher listener. Private receipts go to handleReadReceipt, which
 * updates receipt status through ReceiptSender. Group V2 receipts write the read and total counts
 * into the stored message's extra and report them. The callback listener is static and shared by
 * all callers.
 */
package io.rong.imlib;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import io.rong.common.log.RongLogger;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message2;
import io.rong.imlib.model.MessageExtra;

import im.core.message.GroupReadReceiptV2Message;
import im.core.message.ReadReceiptMessage;

import java.util.HashMap;

public class ReadReceiptManager {
    public abstract static class ReadReceiptListener {
        public abstract void onReceiptConfirmed(Message2 message2);

        public abstract void onReceiptUpdated(Conversation.ConversationType conversationType, String targetId, String channelId, String messageUId, int readCount, int totalCount);
    }

    private final static class SingletonHolder {
        /**
         * Holder idiom: the instance is built on the first getInstance call, and class
         * initialisation makes that creation thread-safe.
         */
        private static final ReadReceiptManager INSTANCE = new ReadReceiptManager();
    }

    public final static ReadReceiptManager getInstance() {
        return ReadReceiptManager.SingletonHolder.INSTANCE;
    }

    private static final String TAG = "io.rong.imlib.t2";

    private MessageDispatcher.DispatcherListener receiveListener;
    private IHandler imService;
    /**
     * The field is static, so one listener serves the whole process and a later setListener
     * replaces the earlier one; while it is null, callbacks are skipped.
     */
    private static ReadReceiptListener listener;

    /**
     * 群已读回执类型枚举
     */
    public enum GroupReadReceiptVersion {
        UNKNOWN(-1),
        GROUP_READ_RECEIPT_V1(0),
        GROUP_READ_RECEIPT_V2(1);
        private int value;

        private GroupReadReceiptVersion(int value) {
            this.value = value;
        }

        /**
         * Does a linear match on the numeric value; for example, 1 gives GROUP_READ_RECEIPT_V2,
         * while an unlisted value such as 5 gives UNKNOWN rather than throwing.
         */
        public static GroupReadReceiptVersion fromValue(int value) {
            for (GroupReadReceiptVersion version : values()) {
                if (value == version.getValue()) {
                    return version;
                }
            }

            return UNKNOWN;
        }

        public int getValue() {
            return this.value;
        }
    }

    public static ReadReceiptListener getListener() {
        return ReadReceiptManager.listener;
    }

    public static void setListener(ReadReceiptListener listener) {
        ReadReceiptManager.listener = listener;
    }

    private ReadReceiptManager() {
    }

    public void init(Context context, ReceivedMessageFilter filter, IHandler service) {
        ImEngine.getInstance().reset();
        imService = service;
        // Unregistering the previous listener before creating a new one keeps repeated init calls
        // from stacking handlers.
        if (receiveListener != null) {
            MessageDispatcher.unregister(receiveListener);
        }
        receiveListener = new MessageDispatcher.DispatcherListener() {
            @Override
            public boolean dispatch(Message2 msg, int offlineSurplus, boolean isHistory, int packageId) {
                if (msg.getContent() instanceof ReadReceiptMessage) {
                    return handleReadReceipt(msg);
                } else if (msg.getContent() instanceof GroupReadReceiptV2Message) {
                    // V2 receipts outside group conversations are returned as handled, with no
                    // update.
                    if (!msg.getConversationType().equals(Conversation.ConversationType.GROUP)) {
                        return true;
                    }
                    if (imService != null) {
                        try {
                            // If the service reports V1, the V2 receipt is dropped; if the version
                            // query throws, the error is logged and processing continues.
                            if (GroupReadReceiptVersion.fromValue(imService.getGroupReadReceiptVersion()) == GroupReadReceiptVersion.GROUP_READ_RECEIPT_V1) {
                                RongLogger.i(TAG, "GroupReadReceiptV2Message:errorCode=" + ErrorCode.RC_GROUP_READ_RECEIPT_VERSION_NOT_SUPPORT.value);
                                return true;
                            }
                        } catch (Exception e) {
                            RongLogger.e(TAG, "handleCmdMessages GroupReadReceiptV2Message ", e);
                        }

                        GroupReadReceiptV2Message messageObject = (GroupReadReceiptV2Message) msg.getContent();
                        String messageUId = messageObject.getMessageUId();
                        int readCount = messageObject.getReadCount();
                        int totalCount = messageObject.getTotalCount();

                        // Without a UID there is no message to look up, so the receipt is dropped.
                        if (TextUtils.isEmpty(messageUId)) {
                            return true;
                        }

                        Message2 message = null;
                        try {
                            message = imService.getMessageByUid(messageUId);
                            if (message != null) {
                                MessageExtra messageExtra = message.getMessageExtra();
                                // A stored message may have no extra yet; one is created and
                                // attached so the counts can be stored.
                                if (messageExtra == null) {
                                    messageExtra = new MessageExtra();
                                    message.setMessageExtra(messageExtra);
                                }

                                messageExtra.setReadCount(readCount);
                                messageExtra.setTotalCount(totalCount);

                                // An empty receipt map is set when none exists, before the extra's
                                // receipt JSON is built and saved through the service.
                                if (messageExtra.getReceiptMap() == null) {
                                    messageExtra.setReceiptMap(new HashMap<>());
                                }
                                imService.updateReadReceiptRequestInfo(messageUId, messageExtra.getReceiptJson().toString());
                                // The listener is told only after the service update returns; an
                                // exception there skips the callback and is only logged.
                                if (getListener() != null) {
                                    ReadReceiptManager.getListener().onReceiptUpdated(msg.getConversationType(), msg.getTargetId(), msg.getChannelId(), messageUId, readCount, totalCount);
                                }
                            }
                        } catch (Exception e) {
                            RongLogger.e(TAG, "#handleCmdMessages", e);
                        }
                    }

                    return true;
                }
                return false;
            }
        };

        RongLogger.i(TAG, "ReadReceiptV2Manager init.");
        // Registration happens after imService is assigned, so the new listener starts with the
        // service passed to this call.
        MessageDispatcher.register(receiveListener);
    }

    private boolean handleReadReceipt(Message2 msg) {
        // UNKNOWN is only a starting value: if the version query throws a RemoteException, the
        // method returns false before this value is used.
        GroupReadReceiptVersion readVer = GroupReadReceiptVersion.UNKNOWN;
        try {
            readVer = GroupReadReceiptVersion.fromValue(imService.getGroupReadReceiptVersion());
        } catch (RemoteException e) {
            RongLogger.e(TAG, "handleReadReceiptMessage", e);
            return false;
        }

        // Under V1, and for receipts this client sent itself, the method returns false and does
        // nothing; only received receipts under other versions are processed.
        if (readVer == GroupReadReceiptVersion.GROUP_READ_RECEIPT_V1) {
            return false;
        }

        if (msg.getMessageDirection().equals(Message2.MessageDirection.SEND)) {
            return false;
        }

        // The outcome comes back through the handler: on success, onReceiptConfirmed fires with
        // the original receipt message, and on failure a warning is only logged; this method
        // returns true either way.
        ReceiptSender.getInstance().updateMessageReceiptStatus(msg.getConversationType(), msg.getTargetId(), msg.getChannelId(), ((ReadReceiptMessage) msg.getContent()).getMessageUId(), new BaseSendHandler() {
            // 发送成功
            @Override
            public void onSuccess() {
                if (ReadReceiptManager.getListener() != null) {
                    ReadReceiptManager.getListener().onReceiptConfirmed(msg);
                }
            }

            // 发送失败
            @Override
            public void onError(ErrorCode errorCode) {
                RongLogger.w(TAG, "ReadReceiptV2Manager : updateMessageReceiptStatus fail");
            }
        });

        return true;
    }


}
