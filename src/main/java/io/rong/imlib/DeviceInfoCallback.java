package io.rong.imlib;

/** Answer with the device info. The service passes it on or registers nothing; nothing is called on it. */
public interface DeviceInfoCallback {
}
