/*
 * Declares a class with no fields or methods, so it stores nothing.
 */
package com.elnenia.frame.model;

public class SamGroupModule {
}
