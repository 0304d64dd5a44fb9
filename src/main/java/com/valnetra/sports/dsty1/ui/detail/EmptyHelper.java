/*
 * Declares a final class with no fields or methods.
 */
package com.valnetra.sports.dsty1.ui.detail;

public final class EmptyHelper {
}
