/*
 * Copies a List into a new typed list, casting each element with clazz.cast. A non-list gives
 * null, and a mismatched element throws ClassCastException.
 */
package com.bellatix.iaudio.utils;

import java.util.ArrayList;
import java.util.List;

public class CastObjectUtil {

    public static <T> List<T> castList(Object obj, Class<T> clazz)
    {
        List<T> result = new ArrayList<T>();
        if(obj instanceof List<?>)
        {
            for (Object o : (List<?>) obj)
            {
                result.add(clazz.cast(o));
            }
            return result;
        }
        return null;
    }
}
