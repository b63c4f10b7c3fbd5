package com.pririnix.cgs.ui.home.activity

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ui.hide
import app.util.ImageLoader

import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.entity.HomeTags

import common.ClickUtils
import r6.a_2

class IpGridAdapter(
    private val itemWidth: Int,
    private val activity: MoreIpActivity
): BaseQuickAdapter<HomeTags.Tags, a_2>() {
    override fun onBindViewHolder(holder: a_2, position: Int, item: HomeTags.Tags?) {
        // Every bind replaces the layout's own width with the activity's computed width, so three
        // cells fit a row.
        holder.b<ConstraintLayout>(R.id.item).layoutParams = ConstraintLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        val ivContent = holder.b<ImageView>(R.id.iv_content)
        ImageLoader.loadImage(ivContent, item?.image)
        val tvContent = holder.b<TextView>(R.id.tv_content)
        tvContent.setLines(1)
        ClickUtils.setTextSize(tvContent,14)
        holder.b<View>(R.id.ivCatClaw).hide()
        // Titles over 6 characters keep their first 5 plus "...", so an 8-character title shows 5
        // characters and the dots.
        holder.e(
            R.id.tv_content,
            (if (item != null && (item.title?.length?: 0) > 6) item.title?.substring(
                0,
                5
            ) + "..." else item?.title.toString()).toString()
        )
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): a_2 {
        return a_2(activity.layoutInflater.inflate(R.layout.item_recomd_header, parent, false))
    }
}
