/*
 * Maps the digits 0 to 9 to Chinese numeral characters, and gives any other int its ordinary
 * decimal text.
 */
package app.util;

public final class ChineseNumberFormatter {

    public final String toChineseNumber(int number) {
        switch (number) {
            case 0:
                return "零";
            case 1:
                return "一";
            case 2:
                return "二";
            case 3:
                return "三";
            case 4:
                return "四";
            case 5:
                return "五";
            case 6:
                return "六";
            case 7:
                return "七";
            case 8:
                return "八";
            case 9:
                return "九";
            // Values outside 0 to 9 are not converted: 12 yields "12" and -1 yields "-1".
            default:
                return String.valueOf(number);
        }
    }
}
