/*
 * Message content with no payload, registered under the "RC:UnknownMsg" type. The byte-array
 * constructor ignores its input, encode returns an empty array, and the Parcel form is a single
 * int of 0.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageHandler;

/**
 * <p>未知消息。</p>
 */
@MessageHandler(value = "RC:UnknownMsg", flag = 0)
public class UnknownMessage extends MessageContent {

    public UnknownMessage() {
    }

    /**
     * <p>未知消息类的构造函数，不解析传入的数据。</p>
     *
     * @param data 消息数据。
     */
    public UnknownMessage(byte[] data) {

    }

    @Override
    public byte[] encode() {
        // Encodes to zero bytes, matching the byte[] constructor, which reads nothing.
        return new byte[0];
    }

    private UnknownMessage(Parcel in) {
        // 读取 writeToParcel 写入的占位整数
        ParcelUtils.readInt(in);
    }

    public static final Parcelable.Creator<UnknownMessage>  CREATOR = new Parcelable.Creator<UnknownMessage>() {
        public UnknownMessage createFromParcel(Parcel source) {
            return new UnknownMessage(source);
        }

        public UnknownMessage[] newArray(int size) {
            return new UnknownMessage[size];
        }
    };

    /**
     * <p>描述消息中对象序列化的类型。</p>
     *
     * @return 0。
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 向 Parcel 中写入该消息类中的消息内容对象的数据。
     *
     * @param dest  目标 Parcel 对象。
     * @param flags 写入标志。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The 0 written here is read back by the single readInt in the private constructor;
        // removing either side misaligns any data that follows in the same Parcel.
        ParcelUtils.writeInt(dest, 0);
    }
}
