/*
 * Declares no members, so subclasses inherit BaseFragment's behaviour unchanged.
 */
package com.valnetra.sports.common.base;

public abstract class BaseHomeFragment  extends BaseFragment{
}
