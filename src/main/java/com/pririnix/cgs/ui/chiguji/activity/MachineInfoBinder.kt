/*
 * Fills the activity's header views from one LocalMachine: title with product count, stock,
 * prices, prediction text, cover image, badge icons and record tab. It then syncs the favorite
 * toggle and the full-screen background. It is a function object taking the binding, so it can be
 * passed wherever an (ActivityCgjBinding) -> Unit is expected, and invoke only forwards to
 * bindMachine. Each badge and optional view gets its visibility set in both branches, so rerunning
 * with new data leaves no stale views shown.
 */
package com.pririnix.cgs.ui.chiguji.activity

import android.view.View
import app.ui.dp
import app.ui.hide
import app.ui.show
import app.ui.setLeftMargin
import app.util.ChannelHelper
import app.util.ImageLoader
import app.util.MoneyFormatter
import com.pririnix.cgs.databinding.ActivityCgjBinding
import com.pririnix.cgs.entity.LocalMachine
import app.util.ClickUtils

class MachineInfoBinder(
    private val machine: LocalMachine,
    private val activity: CgjActivity
) : (ActivityCgjBinding) -> Unit {

    override fun invoke(binding: ActivityCgjBinding) {
        bindMachine(binding)
    }

    private fun bindMachine(binding: ActivityCgjBinding) {
        with(binding) {
            // For example, title "A" with 12 products gives "A 共12款".
            tvTitle.text = "${machine.machine?.title} 共${machine.products?.size}款"

            // Stock shows for any non-null value of 0 or more. For example, 0 shows "库存 0", while
            // -1 or null hides the view.
            if (machine.machine?.residue_quantity != null && machine.machine!!.residue_quantity > -1) {
                tvStore.show()
                tvStore.text = "库存 ${machine.machine?.residue_quantity}"
            } else {
                tvStore.hide()
            }

            // Price goes through MoneyFormatter.formatYuan with null treated as 0, and a trailing
            // space follows the amount.
            tvAmount.text = "￥" + MoneyFormatter.formatYuan(machine.machine?.price ?: 0) + " "

            // The discounted price is written as given, without formatYuan. The same null check
            // drives ivC below.
            if (machine.machine?.discounted_price != null) {
                rlAmount.show()
                tvOriginalPrice.text = "￥${machine.machine?.discounted_price}"
            } else {
                rlAmount.hide()
                tvOriginalPrice.text = ""
            }

            // Null or empty predict_info hides the view, and its text is updated only when shown.
            if (machine.machine?.predict_info.isNullOrEmpty()) {
                tvPredictInfo.hide()
            } else {
                tvPredictInfo.text = machine.machine?.predict_info ?: ""
                tvPredictInfo.show()
            }

            // Takes the first image, or an empty string when the list is empty; it stays null when
            // the machine or images list is null.
            ImageLoader.loadFadeImage(ivContent, machine.machine?.images?.getOrElse(0) { "" })
            // Shown only when allow_sell is exactly 1 and the channel check returns false.
            ivHx.visibility = if (machine.machine?.allow_sell == 1 && !ChannelHelper.isXiaomiChannel()) View.VISIBLE else View.GONE
            ivC.visibility = if (machine.machine?.discounted_price != null) View.VISIBLE else View.GONE
            // Inverted: ivCc hides only when re_pick is true, so a null machine or flag leaves it
            // visible.
            ivCc.visibility = if (machine.machine?.re_pick == true) View.GONE else View.VISIBLE
            ivYs.visibility = if (machine.machine?.reserve == true) View.VISIBLE else View.GONE
            ivCh.visibility = if (machine.machine?.is_box == true) View.VISIBLE else View.GONE
            ivCd.visibility = if (machine.machine?.is_bag == true) View.VISIBLE else View.GONE
            val probabilityStr = machine.machine?.probability
            // The probability badge needs a non-empty string; ProbabilityClick passes this same
            // value to its popup.
            ivGl.visibility = if (probabilityStr != null && probabilityStr.isNotEmpty()) View.VISIBLE else View.GONE
            // The else-if condition is the plain negation, so exactly one branch runs. Without a
            // record, tvGoodsDetail moves to a 50dp margin and tvRecord keeps its previous margin.
            if (machine.machine?.show_record == true) {
                tvGoodsDetail.setLeftMargin(30.dp)
                tvRecord.setLeftMargin(30.dp)
                tvRecord.visibility = View.VISIBLE
            } else if (machine.machine?.show_record != true) {
                tvGoodsDetail.setLeftMargin(50.dp)
                tvRecord.visibility = View.GONE
            }
            // Runs after the record tab's visibility is set above.
            tabLayout.updateTabLayout()
            // FavoriteClick reads the same is_favorite to choose between add and delete.
            rbSc.isChecked = machine.machine?.is_favorite == true
            // Uses the same first image as ivContent, with null mapped to an empty string.
            activity.setFullBg(machine.machine?.images?.getOrElse(0) { "" } ?: "")
        }
    }
}
