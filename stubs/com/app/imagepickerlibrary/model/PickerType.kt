// Stand-in for SSImagePicker (com.github.SimformSolutionsPvtLtd:SSImagePicker, not served here): where to pick from.
package com.app.imagepickerlibrary.model

enum class PickerType { GALLERY, CAMERA }
