/*
 * Extends TypefaceCompatApi26Impl so that typefaces are made through the framework's
 * createFromFamiliesWithDefault method, found by reflection with a (FontFamily[], String, int,
 * int) signature. The call wraps a single family in an array and passes sans-serif as the default
 * family name.
 */
package font;

import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompatApi26Impl;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class LegacyTypefaceHelper extends TypefaceCompatApi26Impl {
    @Override
    protected Method obtainCreateFromFamiliesWithDefaultMethod(Class<?> fontFamilyCls)
            throws NoSuchMethodException {
        // A one-element array is made only to get the array class, which is needed in the
        // reflective parameter list.
        Object familyArray = Array.newInstance(fontFamilyCls, 1);

        Method m = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault",
                new Class<?>[]{familyArray.getClass(), String.class, int.class, int.class});
        // The method is declared but not public, so access must be enabled before invoke.
        m.setAccessible(true);
        return m;
    }

    @Override
    protected Typeface createFromFamiliesWithDefault(Object familyOrNull) {
        try {
            // mFontFamily is the font family class prepared by the base class; the family is
            // wrapped as the only element of an array of that type.
            Object familyArray = Array.newInstance(mFontFamily, 1);
            Array.set(familyArray, 0, familyOrNull);
            return (Typeface) mCreateFromFamiliesWithDefault.invoke(null, familyArray, "sans-serif",
                    -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflective failures are rethrown unchecked to fit the overridden signature.
            throw new RuntimeException(e);
        }
    }
}
