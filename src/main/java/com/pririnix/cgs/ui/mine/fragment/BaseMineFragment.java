/*
 * An abstract class with no members, so subclasses inherit nothing from it.
 */
package com.pririnix.cgs.ui.mine.fragment;

public abstract class BaseMineFragment {
}
