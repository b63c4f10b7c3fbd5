/*
 * Wraps an ArrayList of PostNew posts; as a plain class, its equality is by reference.
 */
package com.pririnix.cgs.entity

import java.util.ArrayList

class CircleContainer (val posts: ArrayList<PostNew>)
