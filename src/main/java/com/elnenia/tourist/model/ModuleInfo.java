package com.elnenia.tourist.model;

/**
 * One module of the kiosk: a desktop tile or a button. The kiosk's modules carry the same members
 * as the drivers' terminal's, so the bean is that one.
 */
public class ModuleInfo extends com.elnenia.driver.model.ModuleInfo {
}
