package io.rong.imlib.model;

import java.util.ArrayList;
import java.util.List;

/** The list as it is handed over the service link: a copy holding the same items. */
public class ParcelConverter {

    public static <T> List<T> convert(List<? extends T> items, Class<T> type) {
        return items == null ? new ArrayList<T>() : new ArrayList<T>(items);
    }
}
