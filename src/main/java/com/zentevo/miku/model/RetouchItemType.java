/*
 * Distinguishes the two kinds of RetouchOptionItem: a retouch option or a category.
 */
package com.zentevo.miku.model;

public enum RetouchItemType {
   RETOUCH_OPTION,
   CATEGORY;
}
