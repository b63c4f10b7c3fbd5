package com.pririnix.cgs.entity

/** Body of recycleMyToys (/v1/cabinet/sell): the cabinet item ids. */
data class DontWantBuyRequestBean(val ids: List<Long>)
