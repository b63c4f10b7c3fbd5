/*
 * Handles the enter key in the search field. It shows a toast when the activity's field is empty,
 * otherwise it hides the keyboard and passes the field's current text to onSearch.
 */
package win.regin.base

import android.widget.Toast
import app.ui.KeyboardUtils

class SearchTextCallback(private val activity: BaseActivity, private val onSearch:((String) ->Unit)?):(String) -> Unit {
    /**
     * The p1 argument is ignored, and the text is read from the field itself.
     */
    override fun invoke(p1: String) {
        if(activity.getEtSearchView()!= null&& activity.getEtSearchView()?.text?.length==0){
            Toast.makeText(activity,"\u8bf7\u8f93\u5165\u5173\u952e\u5b57",Toast.LENGTH_SHORT).show()
            return
        }
        KeyboardUtils.hideSoftInput(activity.getEtSearchView()!!)
        onSearch?.invoke("${activity.getEtSearchView()?.text}")
    }

}
