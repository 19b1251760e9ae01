/*
 * Declares an empty class with no fields or methods.
 */
package com.bj.healthlive.receiver;

public class PushHelper {
}
