/*
 * Holds the content and display options for one share action. createShare builds it from a
 * ShareData, using a fixed site name and site URL, and then copies over the mini path and the two
 * flags.
 */
package com.pririnix.cgs.entity

/**
 * The constructor parameters are plain values, not properties, so the init block copies each one
 * into its mutable field.
 */
class ShareBean(
    mShareTitle: String?,
    mShareTitleUrl: String?,
    mShareText: String?,
    mShareSite: String?,
    mShareSiteUrl: String?,
    imgUrl: String?,
    jumpUrl: String?
) {
    var mShareTitle: String? = null
    var mShareTitleUrl: String? = null
    var mShareText: String? = null
    var mShareSite: String? = null
    var mShareSiteUrl: String? = null
    var mImageUrl: String? = null
    var mJumpUrl: String? = null
    /**
     * Every instance starts as "webpage", because the constructor never sets this field.
     */
    var mShareType = "webpage"
    var mMiniPath:String? = null
    var isShowWechatAndMoments = false
    var isJustShowWechatSahare = false//仅分享给好友

    companion object {
        fun createShare(shareData: ShareData?): ShareBean {
            val shareBean = ShareBean(
                shareData?.title,
                "https://mall.shop.example/",
                shareData?.description,
                "示例商城",
                "https://mall.shop.example/",
                shareData?.cover,
                shareData?.webpage_url
            )
            shareBean.mMiniPath = shareData?.path
            shareBean.isJustShowWechatSahare = shareData?.isJustShowWechatSahare ?: false
            // This reads the source's isJustShowWechatAndMoments. If shareData is null, both flags
            // stay false and all content fields are null.
            shareBean.isShowWechatAndMoments = shareData?.isJustShowWechatAndMoments?:false
            return shareBean
        }
    }

    init {
        this.mShareTitle = mShareTitle
        this.mShareTitleUrl = mShareTitleUrl
        this.mShareText = mShareText
        this.mShareSite = mShareSite
        this.mShareSiteUrl = mShareSiteUrl
        mImageUrl = imgUrl
        mJumpUrl = jumpUrl
    }
}
