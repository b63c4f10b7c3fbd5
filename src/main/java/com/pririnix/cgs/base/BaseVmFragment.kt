/*
 * Base fragment that inflates the layout from getLayoutId, then builds its ViewModel and
 * ViewBinding by reflection from the subclass's two generic type arguments before running the
 * subclass hooks. onViewCreated fixes the order: model and binding first, then initView,
 * createObserver and onClick, so those hooks may call mModel() and mBinding(). The binding is
 * dropped in onDestroyView while the model stays. The progress helpers forward to LoadingFragment
 * with the host activity.
 */
package com.pririnix.cgs.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.pririnix.cgs.popup.LoadingFragment
import com.pririnix.cgs.util.FragmentType
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import app.util.Logger2

abstract class BaseVmFragment<T: BaseViewModel, V: ViewBinding> : Fragment() {
    var TAG = javaClass.simpleName
    @JvmName("tagName") fun getTAG(): String = TAG
    var mModel: T? = null
    var mBinding: V? = null

    var mFragmentType: FragmentType? = null

    /**
     * Throws instead of returning null when no model exists, for example after reflective creation
     * failed and was only logged.
     */
    fun mModel(): T {
        return mModel ?: throw NullPointerException("mModel为空")
    }

    fun mBinding(): V {
        return mBinding ?: throw NullPointerException("mBinding为空")
    }

    @JvmName("withBindOf")
    fun withBind(binding: V?, block: V.() -> Unit) = binding.withBind(block)

    /**
     * Runs the block only when the binding exists, so calls made after onDestroyView are silently
     * skipped.
     */
    fun V?.withBind(block: (V.() -> Unit)) {
        if(this!=null){
            block.invoke(this)
        }
    }

    fun showProgress(message: String? = null, cancelable: Boolean = true){
        LoadingFragment.showLoading(activity, message, cancelable)
    }

    fun dismissProgress(){
        LoadingFragment.dismissLoading()
    }



    /**
     * 布局id
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化View
     */
    open fun initView(view: View, savedInstanceState: Bundle?){}

    /**
     * 创建观察者
     */
    abstract fun createObserver()

    /**
     * 页面点击事件
     */
    open fun onClick(){}

    /**
     * 创建ViewModel+Binding
     */
    private fun createViewModelAndBinding(rootview: View) {
        // The cast requires the subclass to extend this class directly with concrete type
        // arguments; otherwise it throws, and it sits outside the try blocks.
        var genericSuperclass = javaClass.genericSuperclass
        var type = genericSuperclass as ParameterizedType
        //创建ViewModel
        if (type.actualTypeArguments[0].javaClass.simpleName != BaseViewModel::class.java.simpleName) {
            try{
                mModel = ViewModelProvider(this).get(type.actualTypeArguments[0] as Class<T>)
            }catch (e: Exception){
                Logger2.error(TAG, "viewModel实例化异常${e.message}")
            }

        }
        //创建ViewBinding
        if (type.actualTypeArguments[1].javaClass.simpleName != ViewBinding::class.java.simpleName) {
            try{
                // Calls the generated binding class's static bind(View) on the already inflated
                // root; any failure is logged and leaves mBinding null.
                val method: Method = (type.actualTypeArguments[1] as Class<*>).getMethod("bind", View::class.java)
                method.isAccessible = true
                mBinding = method.invoke(null, rootview) as V
            }catch (e: Exception){
                Logger2.error(TAG, "ViewBinding实例化异常: ${e.message}")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createViewModelAndBinding(view)
        initView(view,savedInstanceState)
        createObserver()
        onClick()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }
}
