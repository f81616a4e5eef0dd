/*
 * Holds one configuration value plus a flag that records whether it was set explicitly. setValue
 * raises the flag, while setLocalValue overwrites the value only as long as the flag is still
 * clear.
 */
package room.impl.config;

import android.util.Log;

public class ConfigField<T> {

    T value;
    private boolean valueSet = false;

    private ConfigField(T value) {
        this.value = value;
    }

    public static <E> ConfigField<E> of(E value) {
        return new ConfigField<>(value);
    }

    public T getValue() {
        return value;
    }

    public boolean isValueSet() {
        return valueSet;
    }

    public synchronized void setValue(T value) {
        valueSet = true;
        this.value = value;
    }

    public synchronized void setLocalValue(T value) {
        if (!valueSet) {
            this.value = value;
        } else {
            Log.w("RCConfigField", "local value has already set " + value);
        }
    }
}
