/*
 * Binds one OuQiClassifyBox into a header view and passes later data to whichever header it bound
 * last. That data covers products, ranks, records, rewards, record visibility and the tab
 * listener. Calls made before any bind have no header to reach and do nothing. Only the tab
 * listener is stored, so a newly bound header receives it. The favorite callbacks find a Box at a
 * position in the header's recommend adapter, change its flag and count, refresh that row and show
 * a toast.
 */
package app.alrofen

import com.chad.library.adapter4.BaseSingleItemAdapter
import android.content.Context
import android.view.ViewGroup
import com.pririnix.cgs.R
import com.pririnix.cgs.entity.Box
import com.pririnix.cgs.entity.OuQiClassifyBox
import com.pririnix.cgs.entity.Product
import com.pririnix.cgs.entity.enumtype.AlroFenTabType
import com.pririnix.cgs.ui.oqs.widget.AlroFenHeaderView
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.util.ToastManager

class AlroFenAdapter2 : BaseSingleItemAdapter<OuQiClassifyBox, QuickViewHolder>() {

    /**
     * Holds the view from the most recently bound holder; until a bind happens the show and set
     * calls below reach no header (a first bind hands it the box's prizes and the tab listener).
     */
    private var headerView: AlroFenHeaderView? = null
    /**
     * Stored so that a header bound later still gets a listener set before it existed.
     */
    private var tabSelectListener: ((AlroFenTabType) -> Unit)? = null

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, layoutId: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_oqi_header, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, item: OuQiClassifyBox?) {
        val previous = headerView
        // If the layout has no oqiHeader view this is null, and every forwarding call below
        // becomes a no-op.
        headerView = holder.getViewOrNull(R.id.oqiHeader) as AlroFenHeaderView?
        item?.let {
            headerView?.setData(it)
        }
        // A header bound for the first time missed what was sent before it existed (its tabs start
        // on the prizes).
        if (headerView !== previous) {
            headerView?.setrewardList(item?.products)
            headerView?.mOnTabSelectListener = tabSelectListener
        }
    }

    fun showProList(adapter: List<Product>?) {
        headerView?.setProList(adapter)
    }

    fun showYifanRanks(yifanRanks: ArrayList<*>, yifanRankEmpty: Boolean) {
        // The generic cast is unchecked, so the element types are not verified here.
        headerView?.showRanks(yifanRanks as ArrayList<Any>, yifanRankEmpty)
    }

    fun showYifanRecords(yifanRecords: List<*>, yifanRecordEmpty: Boolean) {
        headerView?.showRecords(yifanRecords as List<Any>, yifanRecordEmpty)
    }

    fun setTabSelectListener(onTabSelectListener: ((AlroFenTabType) -> Unit)?) {
        tabSelectListener = onTabSelectListener
        headerView?.mOnTabSelectListener = onTabSelectListener
    }

    fun showRewardList(rewardList: List<*>?) {
        headerView?.setrewardList(rewardList as List<Product>?)
    }

    fun updateHeaderState(hasRecord: Boolean) {
        headerView?.setRecordVisible(hasRecord)
    }

    fun onCancelFavoriteSuccess(position: Int) {
        // An out-of-range position or a non-Box item changes nothing and shows no toast.
        val data = headerView?.recommendAdapter?.items?.getOrNull(position)
        if (data is Box) {
            data.setFavorite(false)
            val favoriteCount = data.getFavorite()
            // The count never drops below zero; a missing count is reset to zero.
            favoriteCount?.let {
                // For example, a count of 3 becomes 2 and a count of 0 stays 0.
                if (it - 1 >= 0){
                    data.setFavorite(it - 1)
                }else{
                    data.setFavorite(0)
                }
            } ?: data.setFavorite(0)
            headerView?.recommendAdapter?.notifyItemChanged(position)
            ToastManager.showShortToast(context, context.getString(R.string.cancel_collection_success))
        }
    }

    /**
     * Replaces the adapter's single item through setItem, passing the payload along.
     */
    fun updateHeader(box: OuQiClassifyBox?, payload: Any?) = setItem(box, payload)

    fun onFavoriteSuccess(position: Int) {
        val data = headerView?.recommendAdapter?.items?.getOrNull(position)
        if (data is Box) {
            data.setFavorite(true)
            val favoriteCount = data.getFavorite()
            // A null count stays null here, unlike the cancel path, which resets it to zero; a
            // count of 4 becomes 5.
            favoriteCount?.let { data.setFavorite(it + 1) }
            headerView?.recommendAdapter?.notifyItemChanged(position)
            ToastManager.showShortToast(context, context.getString(R.string.collection_success))
        }
    }
}
