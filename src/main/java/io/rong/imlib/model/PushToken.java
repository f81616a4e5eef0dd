/*
 * Pairs a push token string with a long timestamp so both can be passed as a Parcel. Fields are
 * written token first, then timestamp, and read back in that order. Only the token has a getter.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PushToken implements Parcelable {

  private String token;

  private long timestamp;

  public PushToken(String token, long timestamp) {
    this.token = token;
    this.timestamp = timestamp;
  }

  protected PushToken(Parcel in) {
    token = in.readString();
    timestamp = in.readLong();
  }

  public static final Creator<PushToken> CREATOR =
      new Creator<PushToken>() {
        @Override
        public PushToken createFromParcel(Parcel in) {
          return new PushToken(in);
        }

        @Override
        public PushToken[] newArray(int size) {
          return new PushToken[size];
        }
      };

  public String getToken() {
    return token;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(token);
    dest.writeLong(timestamp);
  }
}
