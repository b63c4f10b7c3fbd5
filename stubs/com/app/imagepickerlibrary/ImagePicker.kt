// Stand-in for SSImagePicker's ImagePicker (com.github.SimformSolutionsPvtLtd:SSImagePicker, not served
// here): open(GALLERY) asks the system picker for one or several images, open(CAMERA) takes a preview
// photo, through the activity's result registry; the result goes to the ImagePickerResultListener.
package com.app.imagepickerlibrary

import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.app.imagepickerlibrary.model.PickerType
import java.io.File

class ImagePicker private constructor(
    private val activity: ComponentActivity,
    private val listener: ImagePickerResultListener
) {
    private var multiple = false
    private var maxCount = 5
    private var title: String? = null

    fun title(title: String) = apply { this.title = title }
    fun multipleSelection(isMultiple: Boolean = false, maxCount: Int = 5) = apply { multiple = isMultiple; this.maxCount = maxCount }
    /**
     * These options are ignored here, while SSImagePicker applies them to its own picker screen or
     * switches to the system picker.
     */
    fun showCountInToolBar(show: Boolean) = this
    fun showFolder(show: Boolean) = this
    fun cameraIcon(show: Boolean) = this
    fun allowCropping(allow: Boolean) = this
    fun systemPicker(system: Boolean) = this

    fun open(type: PickerType) {
        val key = "ImagePicker#" + System.nanoTime()
        val registry = activity.activityResultRegistry
        when {
            type == PickerType.CAMERA -> registry.register(key, ActivityResultContracts.TakePicturePreview()) { bitmap: Bitmap? ->
                listener.onImagePick(bitmap?.let { saveBitmap(it) })
            }.launch(null)
            multiple -> registry.register(key, ActivityResultContracts.GetMultipleContents()) { uris ->
                listener.onMultiImagePick(uris.take(maxCount))
            }.launch("image/*")
            else -> registry.register(key, ActivityResultContracts.GetContent()) { uri -> listener.onImagePick(uri) }
                .launch("image/*")
        }
    }

    private fun saveBitmap(bitmap: Bitmap): Uri {
        val file = File(activity.cacheDir, "picked_${System.currentTimeMillis()}.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    companion object {
        @JvmStatic fun build(activity: ComponentActivity, listener: ImagePickerResultListener) = ImagePicker(activity, listener)
    }
}
