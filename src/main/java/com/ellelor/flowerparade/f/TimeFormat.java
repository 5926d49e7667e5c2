/*
 * Turns a count of seconds into a zero-padded minutes and seconds string: 125 gives ss 5 and mm 2,
 * so "02:05", and minutes past 99 widen the field.
 */
package com.ellelor.flowerparade.f;

import com.badlogic.gdx.math.MathUtils;

public class TimeFormat
{
    public static String formatTime(float time)
    {
        return formatTime(MathUtils.e(time));
    }

    public static String formatTime(int seconds)
    {
        int ss = seconds % 60;
        int mm = (seconds - ss) / 60;
        return String.format("%02d:%02d", mm, ss);
    }
}
