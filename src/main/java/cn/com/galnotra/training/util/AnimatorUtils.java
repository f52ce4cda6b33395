/*
 * Wraps PropertyValuesHolder.ofFloat for five View float properties, naming each property through
 * the string constants at the end, so callers can combine several holders into one animator.
 */
package cn.com.galnotra.training.util;

import android.animation.PropertyValuesHolder;

/**
 * <动画工具类>
 */
public class AnimatorUtils {
    /**
     * Private so the class is used only through its static methods.
     */
    private AnimatorUtils() {
    }

    /**
     * The values are keyframes: a single value is the end value with the start taken from the
     * property, and two or more values are passed through in order.
     */
    public static PropertyValuesHolder rotation(float... values) {
        return PropertyValuesHolder.ofFloat(ROTATION, values);
    }

    public static PropertyValuesHolder translationX(float... values) {
        return PropertyValuesHolder.ofFloat(TRANSLATION_X, values);
    }

    public static PropertyValuesHolder translationY(float... values) {
        return PropertyValuesHolder.ofFloat(TRANSLATION_Y, values);
    }

    public static PropertyValuesHolder scaleX(float... values) {
        return PropertyValuesHolder.ofFloat(SCALE_X, values);
    }

    public static PropertyValuesHolder scaleY(float... values) {
        return PropertyValuesHolder.ofFloat(SCALE_Y, values);
    }

    public static final String SCALE_X = "scaleX";
    public static final String SCALE_Y = "scaleY";
    public static final String TRANSLATION_X = "translationX";
    public static final String TRANSLATION_Y = "translationY";
    public static final String ROTATION = "rotation";
}
