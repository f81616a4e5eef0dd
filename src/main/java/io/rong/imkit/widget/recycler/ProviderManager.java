/*
 * Keeps item providers keyed by insertion order (0, 1, 2, ...). It maps data to a view type and a
 * view type back to a provider, falling back to a default provider, which is a DefaultItemProvider
 * unless replaced.
 */
package io.rong.imkit.widget.recycler;

import androidx.collection.SparseArrayCompat;

import java.util.List;

public class ProviderManager<T> {

    private SparseArrayCompat<ItemProvider<T>> providers = new SparseArrayCompat<>();
    private ItemProvider<T> defaultProvider;

    public ProviderManager() {
        defaultProvider = new DefaultItemProvider();
    }

    public ProviderManager(List<ItemProvider<T>> providers) {
        this();
        for (ItemProvider<T> provider : providers) {
            addProvider(provider);
        }
    }

    public void addProvider(ItemProvider<T> provider) {
        // The key is the current count, so keys stay 0..n-1; a null provider is skipped and uses
        // no key.
        int number = providers.size();
        if (provider != null) {
            providers.put(number, provider);
        }
    }

    public int getProviderType(T data, int pos) {
        // Searched from the last added provider, so a later one wins when several accept the data;
        // if none accepts it, the result is -100.
        for (int i = providers.size() - 1; i >= 0; i--) {
            if (providers.valueAt(i).isForType(data)) {
                return providers.keyAt(i);
            }
        }
        return -100;
    }

    public ItemProvider<T> getProvider(int viewType) {
        ItemProvider<T> provider = providers.get(viewType);
        if (provider != null) {
            return provider;
        }

        return defaultProvider;
    }

    public ItemProvider<T> findProvider(T data) {
        // Unlike getProviderType, this searches from the first added provider.
        for (int i = 0; i < providers.size(); i++) {
            ItemProvider<T> provider = providers.valueAt(i);
            if (provider.isForType(data)) {
                return provider;
            }
        }

        return defaultProvider;
    }

    public void setDefaultProvider(ItemProvider<T> provider) {
        defaultProvider = provider;
    }
}
