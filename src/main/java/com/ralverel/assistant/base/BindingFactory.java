/*
 * Turns a class into an inflated ViewBinding by reflection. The first inflate finds the binding
 * class in a subclass's generic declaration and passes it to the second. The second calls that
 * binding's static three-argument inflate with attach set to false.
 */
package com.ralverel.assistant.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Inflates a binding class through its static inflate(LayoutInflater, ViewGroup, boolean). */
final class BindingFactory {
    private BindingFactory() {
    }

    /** The binding named by the first type argument that subclass gives to base. */
    @SuppressWarnings("unchecked")
    static <VB extends ViewBinding> VB inflate(Class<?> subclass, Class<?> base, LayoutInflater inflater, ViewGroup parent) {
        Class<?> type = subclass;
        // Walks up the chain until the direct superclass is base. For X extends
        // BaseActivity<ActivityAvatarBinding> the loop does not run and the argument read is
        // ActivityAvatarBinding. base must be an ancestor, and its type argument must be a
        // concrete class for the casts to hold.
        while (type.getSuperclass() != base) {
            type = type.getSuperclass();
        }
        Type argument = ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
        return (VB) inflate((Class<? extends ViewBinding>) argument, inflater, parent);
    }

    static ViewBinding inflate(Class<? extends ViewBinding> bindingClass, LayoutInflater inflater, ViewGroup parent) {
        try {
            return (ViewBinding) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false);
        } catch (ReflectiveOperationException e) {
            // InvocationTargetException is also a ReflectiveOperationException, so failures thrown
            // inside the binding's inflate are wrapped here too.
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), e);
        }
    }
}
