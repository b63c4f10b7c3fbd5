/*
 * Immutable holder for a single download token that may be null.
 */
package com.pririnix.cgs.entity

data class DownToken(val download_token:String?)
