/*
 * Finds by reflection the AndroidViewModel subclass named among the type arguments of an object's
 * direct superclass, returning null when there is none.
 */
package xa.telecom.revitalizationt.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.viewmodel.AppViewModel;

public class TypeArgumentUtils {

    private static <T> Class<T> findTypeArgument(Class<?> viewModelClass, Class<?> classType) {
        Type superclass = viewModelClass.getGenericSuperclass();
        // Only the immediate superclass is checked; a type argument declared further up the
        // hierarchy is not found.
        if (superclass != null && superclass instanceof ParameterizedType) {
            Type[] argumentTypes = ((ParameterizedType) superclass).getActualTypeArguments();
            for (Type argumentType : argumentTypes) {
                // Each argument must be a plain class; a parameterized or type-variable argument
                // makes this cast throw ClassCastException.
                Class<T> argumentClassType = (Class<T>) argumentType;
                if (classType.isAssignableFrom(argumentClassType)) {
                    return argumentClassType;
                }
            }
        }
        return null;
    }

    public static <T> Class<T> getGenericClass(Object object) {
        Class<T> genericClass = findTypeArgument(object.getClass(), androidx.lifecycle.AndroidViewModel.class);
        // If the parent is declared with AndroidViewModel or AppViewModel itself, null is returned
        // instead of that base type.
        if (genericClass != null && genericClass != androidx.lifecycle.AndroidViewModel.class && genericClass != AppViewModel.class) {
            return genericClass;
        }
        return null;
    }
}
