/*
 * Has no fields or methods, so an instance carries meaning only through its type.
 */
package com.valnetra.sports.baselib.entity;

public class LogoutEvent {
}
