/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.bj.healthlive.bean;

public class FeedCutLineBean {
}
