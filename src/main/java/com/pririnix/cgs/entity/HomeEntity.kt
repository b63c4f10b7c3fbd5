/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.pririnix.cgs.entity

class HomeEntity
