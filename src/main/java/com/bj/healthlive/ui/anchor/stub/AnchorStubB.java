/*
 * Declares an empty class with no fields or methods.
 */
package com.bj.healthlive.ui.anchor.stub;

public class AnchorStubB {
}
