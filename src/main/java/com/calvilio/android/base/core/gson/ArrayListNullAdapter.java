/*
 * Declares an empty class with no fields, methods or adapter logic.
 */
package com.calvilio.android.base.core.gson;

public class ArrayListNullAdapter {}
