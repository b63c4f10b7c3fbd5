/*
 * Wraps an expiry count, which is held as a string, not a number.
 */
package com.pririnix.cgs.entity

class ExpireBean(val count: String)
