/*
 * Declares EpdPlancheck with no fields or methods, so it carries nothing.
 */
package com.elnenia.traffic.model;

public class EpdPlancheck {
}
