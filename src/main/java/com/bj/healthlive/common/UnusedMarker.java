/*
 * Declares no members; it is an empty public class.
 */
package com.bj.healthlive.common;

public class UnusedMarker {
}
