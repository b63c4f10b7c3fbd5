package event

/** WeChat sign-in auth code that WXEntryActivity posts on LiveEventBus key "1000". */
data class AuthCodeEvent(val code: String) {
    val authCode: String get() = code
}
