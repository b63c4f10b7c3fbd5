package payment

/** Pay SDK settings: the UPPay mode ("00" live) and the UnifyPay result code that means paid. */
object PayConfig {
    fun getMode(): String = "00"

    fun getSuccessCode(): String = "0000"
}
