/*
 * An empty class that declares no fields, constructors or methods.
 */
package com.bj.healthlive.bean.thirdplaform;

public class QBean {
}
