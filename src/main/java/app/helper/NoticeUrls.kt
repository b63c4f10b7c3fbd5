/*
 * Builds absolute URLs for notice, agreement, privacy and sign-in pages by putting a host from
 * ServerEnvironment in front of a fixed path. Most getters go through buildApiUrl on the API host.
 * The sign-in page uses buildAppUrl on the frontend host instead. appendTitleParam adds a title
 * query parameter to links on the web host.
 */
package app.helper

import com.pririnix.cgs.AppGlobals
import com.pririnix.cgs.api.ServerEnvironment

object NoticeUrls {

fun appendTitleParam(url: String, title: String): String {
    // Only links on the web host get a title parameter; any other URL is returned unchanged. The
    // title is URL-encoded before it is appended.
    if (!url.contains(AppGlobals.getWebHost())) return url
    // The separator is & when the URL already has a query, so a/b?x=1 with title A B becomes
    // a/b?x=1&title=A+B; a URL without ? gets ?title= instead.
    return url + (if (url.contains("?")) "&" else "?") + "title=" + java.net.URLEncoder.encode(title, "UTF-8")
}

/**
 * Joins host and path with nothing in between, so every path passed in starts with a slash.
 */
fun buildApiUrl(path: String): String {
    return ServerEnvironment.apiUrl + path
}

fun getNotice412Url(): String {
    return buildApiUrl("/v1/notice/412")
}

fun getNotice181AppUrl(): String {
    return buildApiUrl("/v1/notice/181?app=1")
}

fun getSignInHtmlUrl(): String {
    return buildAppUrl("/signIn/index.html?app=1")
}

fun getNotice276AppUrl(): String {
    return buildApiUrl("/v1/notice/276?app=1")
}

fun getNotice262AppUrl(): String {
    return buildApiUrl("/v1/notice/262?app=1")
}

fun getNotice488AppUrl(): String {
    return buildApiUrl("/v1/notice/488?app=1")
}

fun getPrivacyPolicyUrl(): String {
    return buildApiUrl("/v1/notice/644")
}

fun getNotice547AppUrl(): String {
    return buildApiUrl("/v1/notice/547?app=1")
}

fun getNotice403AppUrl(): String {
    return buildApiUrl("/v1/notice/403?app=1")
}

fun getNotice197AppUrl(): String {
    return buildApiUrl("/v1/notice/197?app=1")
}

fun getNotice598Url(): String {
    return buildApiUrl("/v1/notice/598")
}

fun getNotice603Url(): String {
    return buildApiUrl("/v1/notice/603")
}

fun getNotice548AppUrl(): String {
    return buildApiUrl("/v1/notice/548?app=1")
}

fun getUserAgreementUrl(): String {
    return buildApiUrl("/v1/notice/529")
}

fun getNotice602AppUrl(): String {
    return buildApiUrl("/v1/notice/602?app=1")
}


fun getSignInPageUrl(): String {
    return getSignInHtmlUrl()
}

fun getNotice642Url(): String {
    return buildApiUrl("/v1/notice/642")
}


/**
 * Same joining as buildApiUrl, but on the frontend host rather than the API host.
 */
fun buildAppUrl(path: String): String {
    return ServerEnvironment.frontendUrl + path
}

fun getNotice463AppUrl(): String {
    return buildApiUrl("/v1/notice/463?app=1")
}
}
