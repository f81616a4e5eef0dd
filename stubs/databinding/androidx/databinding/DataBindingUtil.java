/*
 * Stand-in for androidx.databinding.DataBindingUtil (data-binding runtime, not served). The app's mapper,
 * app.binding.LayoutDataBinderMapper, takes the place of the generated DataBinderMapperImpl, with its dependencies.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
    private static final String APP_MAPPER = "app.binding.LayoutDataBinderMapper";
    private static List<DataBinderMapper> sMappers;

    private static synchronized List<DataBinderMapper> mappers() {
        if (sMappers == null) {
            sMappers = new ArrayList<>();
            try {
                DataBinderMapper app = (DataBinderMapper) Class.forName(APP_MAPPER).newInstance();
                sMappers.add(app);
                // Only direct dependencies are added, with no duplicate check; the library merges
                // dependencies recursively.
                sMappers.addAll(app.getDependencies());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no binding mapper " + APP_MAPPER, e);
            }
        }
        return sMappers;
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (parent != null && attachToParent) {
            // Binds only the last added child, where the library binds every view the inflate
            // added, as from a merge root.
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(null, view, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }
}
