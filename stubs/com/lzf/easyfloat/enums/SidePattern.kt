// Stand-in for EasyFloat (not served here): how a dragged float window settles against the sides.
package com.lzf.easyfloat.enums

enum class SidePattern { DEFAULT, LEFT, RIGHT, TOP, BOTTOM, RESULT_LEFT, RESULT_RIGHT, RESULT_HORIZONTAL, RESULT_VERTICAL, RESULT_SIDE }
