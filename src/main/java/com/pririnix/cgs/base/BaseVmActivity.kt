/*
 * Base activity that creates its ViewModel and ViewBinding by reflection from the two generic type
 * arguments of the concrete subclass, then calls initView, createObserver and onClick in that
 * order. It listens on the event bus for "http_exception", which shows the message in one reused
 * dialog and logs out on 401. It also opens the update screen on app-update events and reloads the
 * balance view on "refreshCent". The isResume flag, set in onResume and cleared in onPause, lets
 * only the foreground activity react.
 */
package com.pririnix.cgs.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.ui.SettingsStore
import app.user.UserSession
import app.util.Logger2
import app.util.ToastManager
import com.pririnix.cgs.entity.AppVersionEntity
import com.pririnix.cgs.popup.LoadingFragment
import com.pririnix.cgs.popup.NoticePopup
import com.pririnix.cgs.widget.BalanceView
import com.jeremyliao.liveeventbus.LiveEventBus
import java.lang.reflect.ParameterizedType
import win.regin.base.BaseActivity
import win.regin.base.exception.AppException
import com.therouter.TheRouter

/**
 * describe: activity基类
 *
 */
abstract class BaseVmActivity<T : BaseViewModel, V : ViewBinding> : BaseActivity() {

    var TAG = this.javaClass.simpleName
    lateinit var mModel: T
    lateinit var mBinding: V

    private var loadingPopup: LoadingFragment? = null

    fun mBinding():V {
        return mBinding
    }

    fun mModel(): T {
        return mModel
    }

    /**
     * Starts true, so events arriving before the first onPause are handled.
     */
    private var isResume=true

    @JvmName("withBindOf")
    fun withBind(binding: V?, block: V.() -> Unit) = binding.withBind(block)

    fun V?.withBind(block: V.() -> Unit) {
        this?.let { block(it) }
    }

    private fun createViewBinding(){
        val type = javaClass.genericSuperclass
        // The cast to ParameterizedType sits outside the try, so the subclass must extend this
        // class directly with concrete type arguments, e.g. BaseVmActivity<MainVm,
        // ActivityMainBinding>, whose second argument is used here.
        if ((type as ParameterizedType).actualTypeArguments[1]::class.java.simpleName != ViewBinding::class.java.simpleName) {
            val cls = type.actualTypeArguments[1] as Class<*>
            try {
                // 反射调用生成的 bind 方法创建 ViewBinding
                val method = cls.getMethod("bind", View::class.java)
                method.isAccessible = true
                // The static bind(View) is given the first child of viewContent, which must be the
                // root of this binding's layout; on failure the error is only logged and mBinding
                // stays uninitialized, so a later read throws.
                val any = method.invoke(null, (viewContent as ViewGroup).getChildAt(0))
                mBinding = any as V
            } catch (e: Exception) {
                Logger2.error(TAG, "viewbinding实例化异常" + e.message)
            }
        }
    }
    //region viewModel 初始化相关
    private fun createViewModel() {
        // The observer is tied to this activity's lifecycle, and the progress indicator is
        // dismissed before any other check.
        LiveEventBus.get<AppException>("http_exception").observe(this) { e: AppException ->
            dismissProgress()

            // With the "is_pay_black" setting on, an error whose errorMsg is exactly "加载中..."
            // becomes a loading toast instead of the dialog.
            if (SettingsStore.getBoolean("is_pay_black")) {
                if (e.errorMsg == "加载中...") {
                    ToastManager.showLoading(e.message ?: "加载中...")
                    return@observe
                }
            }

            // Paused activities drop the error, so only the one in front shows it.
            if(!isResume){
                return@observe
            }

            if(fragmentDialog==null){
                fragmentDialog= CommentDialogFragment()
            }
                // On 401 a logged-in user is logged out with a tip and the dialog still opens;
                // with no user logged in, nothing is shown.
                if (e.errorCode == 401) {
                    if (app.user.UserSession.isLoggedIn()) {
                        UserSession.logout(showTip = true)
                    } else {
                        return@observe
                    }
                }
                showFd(e.errorMsg)
        }

        // Every activity observes the update event, stopped ones too (LiveEventBus keeps them
        // active): only the one in front opens the update screen, which takes the version once.
        LiveEventBus.get<AppVersionEntity>("OQS_APPUPDATE_VENT").observe(this) { appVersion: AppVersionEntity ->
                if (!isResume) return@observe
                TheRouter.build("oqcgs://activity/mine/app_update")
                .withObject("appVersion", appVersion)
                .navigation()
        }

        val type = javaClass.genericSuperclass
        if ((type as ParameterizedType).actualTypeArguments[0]::class.java.simpleName != BaseViewModel::class.java.simpleName) {
            try {
                val modelClass = type.actualTypeArguments[0] as Class<T>
                // ViewModelProvider scopes the model to this activity; a failure is only logged
                // and leaves mModel uninitialized.
                mModel = ViewModelProvider(this)[modelClass]
            } catch (e: Exception) {
                Logger2.error(
                    TAG,"viewModel实例化异常" +
                            e.message
                )
            }
        }
    }
    //endregion

    private var fragmentDialog: CommentDialogFragment?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The model and the bus observers exist before super.onCreate, while the binding is
        // created after it, since it reads the content view set up there.
        createViewModel()
        super.onCreate(savedInstanceState)
        createViewBinding()
        initView(savedInstanceState)
        createObserver()
        onClick()

        // Posted by refreshCent(); every activity holding a balanceView reloads it, and those
        // without one ignore the event.
        LiveEventBus.get<Boolean>("refreshCent").observe(this) { _: Boolean ->
            balanceView?.observeBalance(this) {}
        }
    }

    /**
     * 创建livedata观察者
     */
    abstract fun createObserver()

    /**
     * 初始化 view ，只会执行一次
     */
    open fun initView(savedInstanceState: Bundle?) {}

    open fun onClick() {}

    override fun dismissProgress() {
        LoadingFragment.dismissLoading()
    }

    override fun showProgress(message: String?,cancelable: Boolean) {
        LoadingFragment.showLoading(this,message,cancelable)
    }

    override fun onPause() {
        super.onPause()
        isResume=false
    }

    override fun onResume() {
        isResume=true
        super.onResume()
    }

    private fun removeF(){
        // Looks up the dialog by the "comment" tag, then dismisses and removes it; it returns at
        // once if none is attached.
        var fc= supportFragmentManager.findFragmentByTag(tagF)
        if(fc==null){
            return
        }
        if(fc is CommentDialogFragment){
            fc.dismissAllowingStateLoss()
            supportFragmentManager.beginTransaction().remove(fc).commit()
        }
    }

    private val tagF="comment"

    @SuppressLint("CommitTransaction")
    private fun showFd(content:String?){
        // show runs only while isInitDialog and isShowing() are both false, but setContent always
        // runs, so a later error just replaces the text of a dialog already open.
        if (fragmentDialog!=null&& !fragmentDialog!!.isInitDialog){
            if(fragmentDialog!=null&&!fragmentDialog!!.isShowing()){
                fragmentDialog?.show(supportFragmentManager,tagF)
            }
        }
        fragmentDialog?.setContent(content ?: "")
    }
    override fun onDestroy() {
        super.onDestroy()
    }

    fun refreshCent() {
        LiveEventBus.get<Boolean>("refreshCent").post(true)
    }
    var balanceView:BalanceView?=null
    @JvmName("balanceViewOrNull") fun getBalanceView(): BalanceView? = balanceView
    @JvmName("putBalanceView") fun setBalanceView(view: BalanceView?) { balanceView = view }
    fun showBalanceView(){
        // The view is kept in balanceView so that "refreshCent" events can reload it after the
        // title is cleared and it is placed in the toolbar.
        val view = BalanceView(this).apply {
            updateView(this@BaseVmActivity, {},
                true
            )
        }
        setTitle("")
        setToolbarRightExt(view)
        balanceView = view
    }

    fun String.tipsPopCheck(){
        // Messages containing "加载中..." show a loading toast; any other message closes progress and
        // opens a notice with an empty cancel label and a close button.
        if(this.contains("加载中...")){
            ToastManager.showLoading(this)
        }else{
            dismissProgress()
            NoticePopup(
                this@BaseVmActivity,
                "提示",
                this,
                cancelBtn = "", submitBtn = "关闭"
            ).showNotice()
        }
    }

    open fun isLogin(): Boolean{
        // Open so that subclasses can override it; by default it asks UserSession.
        return app.user.UserSession.isLoggedIn()
    }

}
