/*
 * Wraps a list of PropEntity records as one response object.
 */
package com.pririnix.cgs.entity

data class PropResponse(val records: ArrayList<PropEntity>)
