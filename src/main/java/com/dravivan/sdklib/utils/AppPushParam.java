/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.dravivan.sdklib.utils;

public class AppPushParam {

}
