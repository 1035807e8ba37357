/*
 * Declares an empty public class holding no fields or methods.
 */
package com.authentication.been;

public class BaseData {
}
