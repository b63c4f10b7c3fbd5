/*
 * Int counts for play options: TEST_ONE is 0, while the PLAY constants are 1, 3 and 5.
 */
package com.pririnix.cgs.entity.enumtype;

public class TwistEggEnumNumber {

    public static final int TEST_ONE = 0;
    public static final int PLAY_ONE = 1;
    public static final int PLAY_THREE = 3;
    public static final int PLAY_FIVE = 5;


}
