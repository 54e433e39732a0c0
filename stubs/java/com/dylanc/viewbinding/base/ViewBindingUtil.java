// Stand-in for ViewBindingKTX (com.dylanc.viewbinding.base.ViewBindingUtil): inflates the ViewBinding class that the owner's class names as a generic argument.
package com.dylanc.viewbinding.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Finds the first ViewBinding class among the generic arguments of the owner's superclasses,
 * walking up from its own class, and calls that class's static inflate by reflection. With no such
 * class it throws IllegalArgumentException; an unchecked exception thrown by inflate is rethrown
 * as is, and any other is wrapped in IllegalStateException.
 */
public final class ViewBindingUtil {

    private ViewBindingUtil() {
    }

    /** Calls {@code VB.inflate(LayoutInflater)} for the binding class of the owner's generic superclass. */
    public static <VB extends ViewBinding> VB inflateWithGeneric(Object genericOwner, LayoutInflater layoutInflater) {
        return invoke(findBindingClass(genericOwner), new Class<?>[]{LayoutInflater.class}, layoutInflater);
    }

    /** Calls {@code VB.inflate(LayoutInflater, parent, false)} for the binding class of the owner's generic superclass. */
    public static <VB extends ViewBinding> VB inflateWithGeneric(Object genericOwner, ViewGroup parent) {
        return invoke(findBindingClass(genericOwner),
                new Class<?>[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                LayoutInflater.from(parent.getContext()), parent, false);
    }

    private static Class<?> findBindingClass(Object owner) {
        for (Class<?> c = owner.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        throw new IllegalArgumentException("no ViewBinding type argument on " + owner.getClass().getName());
    }

    @SuppressWarnings("unchecked")
    private static <VB extends ViewBinding> VB invoke(Class<?> bindingClass, Class<?>[] types, Object... args) {
        try {
            Method inflate = bindingClass.getMethod("inflate", types);
            return (VB) inflate.invoke(null, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
