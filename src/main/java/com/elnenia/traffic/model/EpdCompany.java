/*
 * Declares EpdCompany with no fields or methods, so instances hold no data.
 */
package com.elnenia.traffic.model;

public class EpdCompany {
}
