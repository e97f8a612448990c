// Android-Image-Cropper's CropImageOptions under its shrunken name: the same type.
package com.theartofdev.edmodo.cropper

typealias e_2 = CropImageOptions
