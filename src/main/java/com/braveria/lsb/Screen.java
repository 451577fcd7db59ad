/*
 * Integer codes for the splash, login and create-account screens.
 */
package com.braveria.lsb;

public final class Screen
{
    int value;

    public static final int SPLASH = 0;
    public static final int LOGIN = 1;
    public static final int CREATE_ACCOUNT = 2;
}
