/*
 * Maps a SparseArray that describes a value type to that type's boxed zero value. It reads a Class
 * from one fixed key and returns false, 0, 0L, 0.0 or 0.0f for the boolean, int, long, double or
 * float class, whether wrapper or primitive.
 */
package app.valueset;

import android.util.SparseArray;

import java.util.function.Function;

public final class DefaultValueFunction  implements Function {
    /**
     * Both branches of apply run the same code, so the mode does not change the result.
     */
    public final int mode;

    public DefaultValueFunction(int i) {
        super();
        this.mode = i;
    }

    @Override
    public final Object apply(Object obj) {
        Object result = null;
        switch(this.mode){
            case 0:{
                // Anything other than a SparseArray, including null, yields null.
                if(!(obj instanceof SparseArray)) {
                    return result;
                }
                // A missing key gives a null type, which matches no branch and so returns null; an
                // entry that is not a Class throws ClassCastException.
                Class type = (Class)((SparseArray)obj).get(-99999985);
                if(type != Boolean.class && type != Boolean.TYPE) {
                    if(type != Integer.TYPE && type != Integer.class) {
                        if(type != Long.TYPE && type != Long.class) {
                            if(type != Double.TYPE && type != Double.class) {
                                // Float.TYPE or Float.class gives 0.0f, while String.class gives
                                // null.
                                return type == Float.TYPE || type == Float.class ? Float.valueOf(0.0f) : null;
                            }
                            return (Object)0.0;
                        }
                        return 0L;
                    }
                    return 0;
                }
                return Boolean.FALSE;
            }
            default:{
                if(!(obj instanceof SparseArray)) {
                    return result;
                }
                Class type = (Class)((SparseArray)obj).get(-99999985);
                if(type != Boolean.class && type != Boolean.TYPE) {
                    if(type != Integer.TYPE && type != Integer.class) {
                        if(type != Long.TYPE && type != Long.class) {
                            if(type != Double.TYPE && type != Double.class) {
                                return type == Float.TYPE || type == Float.class ? Float.valueOf(0.0f) : null;
                            }
                            return (Object)0.0;
                        }
                        return 0L;
                    }
                    return 0;
                }
                return Boolean.FALSE;
            }
        }
    }
}
