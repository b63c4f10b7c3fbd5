package app.util

/** Mainland mobile numbers: 11 digits starting with 1 (the only form the login screens accept). */
object PhoneValidator {
    private val MOBILE = Regex("^1\\d{10}$")

    @JvmStatic
    fun isValid(phone: String?): Boolean = phone != null && MOBILE.matches(phone)
}

/** The same check called on the number (phone.isValid()). */
fun String?.isValid(): Boolean = PhoneValidator.isValid(this)
