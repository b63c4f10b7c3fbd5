/*
 * Provides a shared activity shell. onCreate inflates a common base layout holding a toolbar, a
 * search bar, a full-screen background and a content frame, then inflates the subclass layout from
 * getLayoutId() into that frame and calls initToolBar. View references are looked up once in
 * onCreate and kept in nullable fields that every configurator below uses, so those configurators
 * only take effect when called after onCreate. setToolbarTitle picks the background mode, styles
 * the status bar through cusStatusBarStyle and then sets up either search mode or title mode. In
 * search mode, typed text reaches onSearch through either the search button or the enter key.
 */
package win.regin.base

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ActivityUtils
import app.ui.KeyboardUtils
import app.ui.hide
import app.ui.setEditorActionEnterListener
import app.ui.setTopPadding
import app.ui.setVisibleOrGone
import app.ui.show
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.therouter.TheRouter
import app.util.ClickUtils

abstract class BaseActivity : AppCompatActivity() {
    private var tvSearch: TextView? = null
    private var ivFullBg: ImageView? = null
    private var ivMaskingFullBg: ImageView? = null

    private var toolbarTitle: TextView? = null

    private var llContentView: LinearLayout? = null

    private var conTopContainer: LinearLayout? = null

    /**
     * right ext view
     */
    private var toolbarRightExt: LinearLayout? = null
    private var toolbarLeftExt: LinearLayout? = null

    private var clToolbarPv: ConstraintLayout? = null

    private var toolbarRightTitle: TextView? = null
    /**
     * Frame that receives the subclass layout in onCreate, so subclass views sit inside it rather
     * than at the window root.
     */
    var viewContent: View? = null

    //创建一个方法供子部调用
    abstract fun getLayoutId(): Int

    private var mDialog: Dialog? = null
    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mToolBar: Toolbar

    /**
     * Hides the right extension container and shows the right text instead. color is a resource id
     * resolved through resources. A drawable id of 0 leaves that side without a drawable. onClick
     * runs only when ClickUtils.checkThrottle() returns true.
     */
    open fun rightStyle(rightTitle:String="",@ColorRes color: Int= R.color.color000000,size:Int=14,@DrawableRes drawableLeft:Int=0,@DrawableRes drawableTop:Int=0,@DrawableRes drawableRight:Int=0,@DrawableRes drawableBottom:Int=0,onClick:()->Unit){
        rightExtGone()
        toolbarRightTitle?.show()
        toolbarRightTitle?.let { ext ->
            ext.setText(rightTitle)
            ClickUtils.setTextSize(ext,size)
            ext.setTextColor(ext.resources.getColor(color))
            ext.setCompoundDrawablesWithIntrinsicBounds(drawableLeft,drawableTop,drawableRight,drawableBottom)
            ext.setOnClickListener { view->
                if (!ClickUtils.checkThrottle()) return@setOnClickListener
                onClick()
            }
        }
    }

    /**
     * @param showToolbar true：显示toolbar false：不显示toolbar
     * @param searchMode true:内嵌搜索框 false:
     * @param title 标题
     * @param rightTitle 右上角文字
     * @param showBackButton 是否显示默认返回按钮
     * @param navIcon 默认返回按钮icon
     * @param onNavClick 默认返回按钮点击事件
     * @param onRightClick 右上角文字点击事件
     */
    fun setToolbarTitle(
        showToolbar:Boolean=true,
        searchMode: Boolean = false,
        useFullBg: Boolean = true,
        statusBarDark:Boolean=true,
        @ColorInt toolbarBgColor:Int= R.color.colorFFFFFF,
        @ColorInt statusBarColor:Int=R.color.colorFFFFFF,
        title: String = "",
        rightTitle: String = "",
        showBackButton: Boolean = true,
        @DrawableRes navIcon: Int = R.drawable.icon_back,
        @DrawableRes fullBgRes: Int = R.mipmap.icon_home_bg,
        contentPaddingTop:Int= ImmersionBar.getStatusBarHeight(this)+5,
        onSearch:((String) ->Unit)?=null,
        onTextEmpty:((String)->Unit)?= null,
        onClear:(()->Unit)?=null,
        onNavClick: (() -> Unit)? = null,
        onRightClick: (() -> Unit)? = null
    ) {
        // A full background forces light status bar text, whatever statusBarDark was passed.
        var internalStatusBarDark = statusBarDark
        if(useFullBg){
            mToolBar.setBackgroundColor(Color.TRANSPARENT)
            ivFullBg?.setImageResource(fullBgRes)
            // Shifts content down by contentPaddingTop. By default that is the status bar height
            // plus 5, so a 63 status bar gives 68.
            llContentView?.setTopPadding(contentPaddingTop)
            internalStatusBarDark = false
        }else{
            // Resource id 0 clears any earlier image, leaving a plain white background.
            ivFullBg?.setImageResource(0)
            ivFullBg?.setBackgroundColor(resources.getColor(R.color.colorFFFFFF))
            mToolBar.setBackgroundColor(resources.getColor(toolbarBgColor))
        }
        // Runs before the showToolbar check, so the status bar is styled even when the toolbar is
        // hidden.
        cusStatusBarStyle(internalStatusBarDark,statusBarColor)
        // Returning early leaves the search, title and navigation settings as they were.
        if(!showToolbar){
            mToolBar.visibility = View.GONE
            return
        }
        mToolBar.visibility = View.VISIBLE
        // 搜索模式下始终显示返回按钮
        val showNavIcon: Boolean
        // Search mode blanks and hides the title and the right text, and shows the top container
        // that holds the search field.
        if (searchMode) {
            conTopContainer?.show()
            toolbarRightTitle?.hide()
            toolbarTitle?.hide()
            toolbarTitle?.setText("")
            toolbarRightTitle?.setText("")
            tvSearch?.let {
                // Clicks within 1000 ms are debounced. An empty field shows a toast. Otherwise it
                // calls showProgress, hides the keyboard and hands the field's text to onSearch.
                ClickUtils.debounceClick(it, 1000L){view->
                    if(etSearch != null&& etSearch?.text?.length==0){
                        Toast.makeText(this,"\u8bf7\u8f93\u5165\u5173\u952e\u5b57",Toast.LENGTH_SHORT).show()
                    }else{
                        showProgress()
                        KeyboardUtils.hideSoftInput(etSearch!!)
                        onSearch?.invoke("${etSearch?.text}")
                    }
                }
            }
            // Keeps the clear icon visible only while the field has text, and fires onTextEmpty
            // each time the text becomes empty.
            etSearch?.addTextChangedListener(object:TextWatcher{
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    clearImg?.setVisibleOrGone(!(s==null||s.length==0))
                    if(s==null||s.length==0){
                        onTextEmpty?.invoke("$s")
                    }
                }
            })
            // Focus and the enter-key handler are applied after 300 ms. The enter key goes through
            // SearchTextCallback, which makes the same empty check as the search button.
            etSearch?.postDelayed({
                etSearch?.requestFocus()
                etSearch?.setEditorActionEnterListener(SearchTextCallback(this, onSearch))
            },300)
            // cleanContent empties the field and hides this icon before onClear runs.
            clearImg?.setOnClickListener{v->
                cleanContent()
                onClear?.invoke()
            }
            showNavIcon = true
        } else {
            conTopContainer?.hide()
            toolbarTitle?.show()
            toolbarRightTitle?.show()
            // With an empty rightTitle, the right text stays visible but gets no new text or click
            // handler. With a non-empty one, clicks reach onRightClick through ViewClickAction.
            if (rightTitle.isNotEmpty()) {
                toolbarRightTitle?.setText(rightTitle)
                toolbarRightTitle?.let { ext ->
                    ClickUtils.debounceClick(ext, onClick = ViewClickAction(onRightClick))
                }
            }
            toolbarTitle?.setText(title)
            showNavIcon = showBackButton
        }

        // Home-as-up follows showBackButton even in search mode, where the navigation icon is
        // forced on.
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(showBackButton)
        }
        // When no icon is wanted, the icon and the finish() listener set in onCreate are left
        // untouched.
        if(showNavIcon){
            mToolBar.setNavigationIcon(navIcon)
            // A null onNavClick falls back to closing the activity.
            mToolBar.setNavigationOnClickListener { view ->
                if (onNavClick == null) {
                    finish()
                } else {
                    onNavClick.invoke()
                }
            }
        }
    }

    open fun rightExtGone(){
        toolbarRightExt?.hide()
    }
    open fun rightTextGone(){
        toolbarRightTitle?.hide()
    }

    /**
     * @param darkFont 状态栏文字颜色(默认黑色)
     */
    open fun cusStatusBarStyle(darkFont: Boolean = true, @ColorRes color:Int= R.color.colorFFFFFF) {
        // Settings collect on the builder and only apply at init(). Light text also makes the
        // status bar transparent, replacing the given color.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(darkFont)
        immersionBar.statusBarColor(color)
        immersionBar.fitsSystemWindows(true)
        immersionBar.navigationBarColor(R.color.color000000)
        if (darkFont) {

        } else {
            immersionBar.transparentStatusBar()
        }
        immersionBar.init()
    }


    /**
     * Empty hook for subclasses. The search button calls it just before onSearch.
     */
    open fun showProgress(message: String? = null, cancelable: Boolean = true) {

    }

    private var etSearch: EditText? = null
    private var clearImg: ImageView? = null


    /**
     * Empty hook for subclasses to pair with showProgress.
     */
    open fun dismissProgress() {

    }

    /**
     * Called at the end of onCreate, after every view lookup and the subclass layout inflation.
     */
    open fun initToolBar() {

    }

    /**
     * Exposes the search field to SearchTextCallback, which reads its text.
     */
    @JvmName("getEtSearchView")
    fun getEtSearchView():EditText?=etSearch

    fun cleanContent() {
        etSearch?.setText("")
        clearImg?.visibility = View.GONE
    }
    public override fun onCreate(savedInstanceState: Bundle?) {
        // Clearing the bundle means super.onCreate receives no saved entries to restore.
        if (savedInstanceState != null) {
            savedInstanceState.clear()
        }
        super.onCreate(savedInstanceState)
        TheRouter.inject(this)
        setContentView(R.layout.activity_base_layout)
        // Locks every subclass to portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        mToolBar = findViewById(R.id.toolbar)
        toolbarTitle = findViewById(R.id.toolbarTitle)
        toolbarRightTitle = findViewById(R.id.toolbarRightTitle)
        toolbarRightExt = findViewById(R.id.llRightExt)
        toolbarLeftExt = findViewById(R.id.llLeftExt)
        llContentView = findViewById(R.id.llContentView)
        ivFullBg = findViewById(R.id.ivFullBg)
        ivMaskingFullBg = findViewById(R.id.ivMaskingFullBg)
        clToolbarPv = findViewById(R.id.clToolbarPv)
        // Must come before supportActionBar is read just below.
        setSupportActionBar(mToolBar)
        ivMaskingFullBg?.hide()
        supportActionBar?.let {
            //主要是添加下面这行代码来隐藏标题
            it.setDisplayShowTitleEnabled(false)
        }
        // Default back behaviour. setToolbarTitle can replace it.
        mToolBar.setNavigationOnClickListener { view -> finish() }
        ActivityUtils.addLifecycleListener(this, DefaultListener())
        viewContent = findViewById(R.id.viewContent)
        etSearch = findViewById(R.id.et_search)
        conTopContainer = findViewById(R.id.con_top_container)
        clearImg = findViewById(R.id.clearImg)
        tvSearch = findViewById(R.id.tv_search)
        // Runs after all view lookups. Passing viewContent as root attaches the inflated layout to
        // it.
        LayoutInflater.from(this).inflate(getLayoutId(), viewContent as FrameLayout?)
        initToolBar()
    }

    public override fun onDestroy() {
        super.onDestroy()
        //可以干一些页面销毁逻辑，比如存储一些数据。
        ActivityUtils.removeActivity(this)
    }

    /**
     * Replaces whatever the top container held, including in search mode.
     */
    fun setCenterViewExt(vararg v:View){
        conTopContainer?.show()
        conTopContainer?.removeAllViews()
        v.forEach {
            conTopContainer?.addView(it)
        }
    }

    //设置toolbar右边控件
    fun setToolbarRightExt(vararg v: View) {
        // Replaces the right extension's children and hides the right text, the reverse of
        // rightStyle.
        rightTextGone()
        toolbarRightExt?.removeAllViews()
        toolbarRightExt?.show()
        v.forEach {
            toolbarRightExt?.addView(it)
        }
    }

    //设置toolbar左边控件
    fun setToolbarLeftExt(vararg v: View) {
        // Children are appended without clearing, so repeated calls add more views.
        toolbarTitle?.hide()
        v.forEach {
            toolbarLeftExt?.addView(it)
        }
    }

    /**
     * Takes a color value, not a resource id as rightStyle does.
     */
    fun setToolbarPvBg(@ColorInt color:Int){
        clToolbarPv?.setBackgroundColor(color)
    }

    /**
     * Places the cursor at the end, so "abc" gives selection 3. Setting text also fires the search
     * TextWatcher if one is registered.
     */
    fun setSearchText(str:String){
        KeyboardUtils.hideSoftInput(etSearch!!)
        etSearch?.setText(str)
        etSearch?.setSelection(str.length)
        clearImg?.setVisibleOrGone(str.length>0)
    }

    fun setTitle(title: String) {
        // An empty title hides the view rather than showing a blank.
        toolbarTitle?.setVisibility(if (title.isEmpty()) View.GONE else View.VISIBLE)
        toolbarTitle?.setText(title)
    }

    /**
     * An empty url is ignored. Otherwise the mask is shown and Glide loads the url into the full
     * background.
     */
    fun setFullBg(url:String){
        if(url.length==0){
            return
        }
        ivFullBg?.let { ext->
            ivMaskingFullBg?.show()
            Glide.with(this).load(url).into(ext)
        }
    }
}
