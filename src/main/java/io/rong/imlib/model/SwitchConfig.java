/*
 * Wraps a single enabled flag that can be passed as a Parcel, where it travels as one byte: 1 for
 * true, 0 for false. SwitchConfigBuilder is the only setter shown, and a fresh instance defaults
 * to false.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SwitchConfig implements Parcelable {

  private boolean enabled;

  public static final Creator<SwitchConfig> CREATOR =
      new Creator<SwitchConfig>() {
        @Override
        public SwitchConfig createFromParcel(Parcel in) {
          return new SwitchConfig(in);
        }

        @Override
        public SwitchConfig[] newArray(int size) {
          return new SwitchConfig[size];
        }
      };

  protected SwitchConfig(Parcel in) {
    enabled = in.readByte() != 0;
  }

  public SwitchConfig() {}

  public boolean isEnabled() {
    return enabled;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByte((byte) (enabled ? 1 : 0));
  }

  public static class SwitchConfigBuilder {

    private boolean enabled;

    public SwitchConfigBuilder() {}

    public SwitchConfigBuilder setEnabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    public SwitchConfig build() {
      SwitchConfig switchConfig = new SwitchConfig();
      // The nested builder can assign the private field directly because it is declared inside
      // SwitchConfig. Each build returns a new instance, so later builder changes do not affect
      // earlier results.
      switchConfig.enabled = enabled;
      return switchConfig;
    }
  }
}
