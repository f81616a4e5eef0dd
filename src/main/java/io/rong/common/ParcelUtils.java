/*
 * Writes each value into a Parcel after a presence flag and reads it back in the same order, so
 * every read must match its write one for one or the later values shift. The *ToParcel and
 * *FromParcel methods only forward to the shorter names. Strings, Parcelables and lists written as
 * null read back as null.
 */
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Null-safe parcel helpers: every value is preceded by an int flag, 1 when a value follows and 0
 * for null, so each read* consumes exactly what the matching write* wrote.
 */
public class ParcelUtils {

    private static final int EXIST = 1;
    private static final int NULL = 0;

    public static void writeString(Parcel dest, String value) {
        if (value == null) {
            dest.writeInt(NULL);
        } else {
            dest.writeInt(EXIST);
            dest.writeString(value);
        }
    }

    public static String readString(Parcel in) {
        return in.readInt() == EXIST ? in.readString() : null;
    }

    public static void writeInt(Parcel dest, Integer value) {
        if (value == null) {
            dest.writeInt(NULL);
        } else {
            dest.writeInt(EXIST);
            dest.writeInt(value);
        }
    }

    public static Integer readInt(Parcel in) {
        // A null Integer reads back as 0, not null, because only the flag was written. For
        // example, writeInt(null) then readInt gives 0, and readLong does the same for Long.
        return in.readInt() == EXIST ? in.readInt() : 0;
    }

    public static void writeLong(Parcel dest, Long value) {
        if (value == null) {
            dest.writeInt(NULL);
        } else {
            dest.writeInt(EXIST);
            dest.writeLong(value);
        }
    }

    public static Long readLong(Parcel in) {
        return in.readInt() == EXIST ? in.readLong() : 0L;
    }

    public static void writeParcelable(Parcel dest, Parcelable value) {
        if (value == null) {
            dest.writeInt(NULL);
        } else {
            dest.writeInt(EXIST);
            // The Parcelable is written with flags 0. Reading it back needs a class loader that
            // can find its concrete class.
            dest.writeParcelable(value, 0);
        }
    }

    public static <T extends Parcelable> T readParcelable(Parcel in, Class<T> cls) {
        if (in.readInt() != EXIST) {
            return null;
        }
        // The loader of cls is the one Parcel uses to rebuild the object, so cls must be a class
        // whose loader can see the written type.
        return in.readParcelable(cls.getClassLoader());
    }

    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> cls) {
        return readParcelable(in, cls);
    }

    public static void writeStringToParcel(Parcel dest, String value) {
        writeString(dest, value);
    }

    public static String readStringFromParcel(Parcel in) {
        return readString(in);
    }

    public static void writeIntToParcel(Parcel dest, Integer value) {
        writeInt(dest, value);
    }

    public static Integer readIntFromParcel(Parcel in) {
        return readInt(in);
    }

    public static void writeParcelableToParcel(Parcel dest, Parcelable value) {
        writeParcelable(dest, value);
    }

    public static void writeListToParcel(Parcel dest, java.util.List<?> list) {
        if (list == null) {
            dest.writeInt(NULL);
        } else {
            dest.writeInt(EXIST);
            // Elements go through Parcel.writeList, so each one must be a type Parcel can write.
            // readListFromParcel rebuilds them with the class loader of cls.
            dest.writeList(list);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> java.util.List<T> readListFromParcel(Parcel in, Class<T> cls) {
        if (in.readInt() != EXIST) {
            return null;
        }
        return in.readArrayList(cls.getClassLoader());
    }
}
