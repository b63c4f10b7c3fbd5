package app.util

import java.math.BigDecimal
import kotlin.math.abs

object MoneyFormatter {

    @JvmStatic
    fun formatYuan(fen: Int): String {
        return formatYuan(fen.toLong())
    }

    @JvmStatic
    fun formatYuan(fen: Long): String {
        val absFen = abs(fen)
        print("money-> $fen")
        // Trailing zeros are dropped: 1200 gives "12", 1230 gives "12.3", 1205 gives "12.05".
        return when {
            absFen % 100 == 0L -> "${if (fen < 0) "-" else ""}${absFen / 100}"
            absFen % 10 == 0L -> "${if (fen < 0) "-" else ""}${absFen / 100}.${absFen % 100 / 10}"
            else -> "${if (fen < 0) "-" else ""}${absFen / 100}.${if (absFen % 100 / 10 == 0L) "0" else ""}${absFen % 100}"
        }
    }

    @JvmStatic
    fun formatYuan(fen: BigDecimal): String {
        // Throws ArithmeticException on a fractional value or one outside Long range.
        return formatYuan(fen.longValueExact())
    }

}

/** The coin balance (in fen, as user_gold is everywhere) for a label: in yuan up to 9999.99, above that in 万 (ten thousands) with one decimal, e.g. 1234500 → "1.2w". */
fun Long.formatCount(): String =
    if (this < 1000000) MoneyFormatter.formatYuan(this) else java.math.BigDecimal(this).divide(java.math.BigDecimal(1000000), 1, java.math.RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "w"
