/*
 * Records version strings for several SDK components. Gson's SerializedName maps each field to a
 * short lowercase JSON key, so imLibVer is written as "imlib" and flutterRTCVer as
 * "flutterrtclib". Each field is set individually and stays null until set; Gson by default omits
 * null fields from its output. The class exposes no getters, so its values are read through Gson
 * or toString.
 */
package io.rong.imlib.model;

import com.google.gson.annotations.SerializedName;

public class RCSdkInfo {

  @SerializedName("imlib")
  private String imLibVer;

  @SerializedName("imkit")
  private String imKitVer;

  @SerializedName("rtclib")
  private String rtcLibVer;

  @SerializedName("calllib")
  private String callLibVer;

  @SerializedName("callkit")
  private String callKitVer;

  @SerializedName("flutterimlib")
  private String flutterIMVer;

  @SerializedName("flutterrtclib")
  private String flutterRTCVer;

  public void setCallKitVer(String callKitVer) {
    this.callKitVer = callKitVer;
  }

  public void setCallLibVer(String callLibVer) {
    this.callLibVer = callLibVer;
  }

  public void setFlutterIMVer(String flutterIMVer) {
    this.flutterIMVer = flutterIMVer;
  }

  public void setFlutterRTCVer(String flutterRTCVer) {
    this.flutterRTCVer = flutterRTCVer;
  }

  public void setImKitVer(String imKitVer) {
    this.imKitVer = imKitVer;
  }

  public void setImLibVer(String imLibVer) {
    this.imLibVer = imLibVer;
  }

  public void setRtcLibVer(String rtcLibVer) {
    this.rtcLibVer = rtcLibVer;
  }

  /**
   * Uses the Java field names rather than the JSON keys, and capitalizes the two Flutter labels.
   */
  @Override
  public String toString() {
    return "RCSdkInfo{"
        + "imLibVer='"
        + imLibVer
        + '\''
        + ", imKitVer='"
        + imKitVer
        + '\''
        + ", rtcLibVer='"
        + rtcLibVer
        + '\''
        + ", callLibVer='"
        + callLibVer
        + '\''
        + ", callKitVer='"
        + callKitVer
        + '\''
        + ", FlutterIMVer='"
        + flutterIMVer
        + '\''
        + ", FlutterRTCVer='"
        + flutterRTCVer
        + '\''
        + '}';
  }
}
