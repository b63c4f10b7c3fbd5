/*
 * Empty abstract type; XFlowLayout.FlowPlaceholder takes one as a constructor argument.
 */
package com.pririnix.cgs.widget;

public abstract class AbstractViewHolder {
}
