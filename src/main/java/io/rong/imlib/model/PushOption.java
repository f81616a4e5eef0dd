/*
 * Carries one push option as a key/value string pair with enabled and hidden flags, and can be
 * passed as a Parcel. The parcel order is key, value, enabled, hidden, and the Parcel constructor
 * reads it back in that same order. This class offers setters only for key and value; the
 * package-private flags are set directly from the same package.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PushOption implements Parcelable {

  boolean enabled;
  boolean hidden;
  String key;
  String value;

  public static final Creator<PushOption> CREATOR =
      new Creator<PushOption>() {
        @Override
        public PushOption createFromParcel(Parcel in) {
          return new PushOption(in);
        }

        @Override
        public PushOption[] newArray(int size) {
          return new PushOption[size];
        }
      };

  public PushOption() {}

  protected PushOption(Parcel in) {
    key = in.readString();
    value = in.readString();
    enabled = in.readByte() != 0;
    hidden = in.readByte() != 0;
  }

  public String getKey() {
    return key;
  }

  public String getValue() {
    return value;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public boolean isHidden() {
    return hidden;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public void setValue(String value) {
    this.value = value;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(key);
    dest.writeString(value);
    // Each flag is one byte, 1 or 0, read back as true for any non-zero byte.
    dest.writeByte((byte) (enabled ? 1 : 0));
    dest.writeByte((byte) (hidden ? 1 : 0));
  }
}
